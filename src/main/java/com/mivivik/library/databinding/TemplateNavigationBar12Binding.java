/*
 * Binds the template_navigation_bar_12 layout, a LinearLayout root with ten required children.
 * These are a BasketView, two titles (one an AutoResizeTextView), action and hamburger image
 * views, QR and search image buttons, a plain View named line and two LinearLayouts. inflate
 * builds the tree and optionally adds it to a parent, then bind finds every child by id in a fixed
 * order and passes them to the private constructor. A child that cannot be found ends binding with
 * a NullPointerException naming its resource, and no binding is returned.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.AutoResizeTextView;
import com.mivivik.library.Modules.NavigationBar.BasketView;
import com.mivivik.library.R;

public final class TemplateNavigationBar12Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BasketView basketViewNavigation;

  @NonNull
  public final LinearLayout dummyHolder;

  @NonNull
  public final ImageView lButtonAction;

  @NonNull
  public final ImageView lHamburger;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageButton searchFilterListItemQr;

  @NonNull
  public final ImageButton searchFilterListItemSearch;

  @NonNull
  public final LinearLayout separator;

  @NonNull
  public final AutoResizeTextView shTitle;

  @NonNull
  public final TextView title;

  private TemplateNavigationBar12Binding(@NonNull LinearLayout rootView,
      @NonNull BasketView basketViewNavigation, @NonNull LinearLayout dummyHolder,
      @NonNull ImageView lButtonAction, @NonNull ImageView lHamburger, @NonNull View line,
      @NonNull ImageButton searchFilterListItemQr, @NonNull ImageButton searchFilterListItemSearch,
      @NonNull LinearLayout separator, @NonNull AutoResizeTextView shTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.basketViewNavigation = basketViewNavigation;
    this.dummyHolder = dummyHolder;
    this.lButtonAction = lButtonAction;
    this.lHamburger = lHamburger;
    this.line = line;
    this.searchFilterListItemQr = searchFilterListItemQr;
    this.searchFilterListItemSearch = searchFilterListItemSearch;
    this.separator = separator;
    this.shTitle = shTitle;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavigationBar12Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationBar12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params to the root without attaching it. A true
    // attachToParent then attaches via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.template_navigation_bar_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationBar12Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // The ten lookups run from basket_view_navigation to title, so when several children are
    // absent the earliest in that sequence is the one named.
    missingId: {
      id = R.id.basket_view_navigation;
      // findChildViewById returns a generic type that is cast to the declared local. A view of
      // another class under this id therefore fails with ClassCastException instead of breaking
      // out.
      BasketView basketViewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (basketViewNavigation == null) {
        break missingId;
      }

      id = R.id.dummy_holder;
      LinearLayout dummyHolder = ViewBindings.findChildViewById(rootView, id);
      if (dummyHolder == null) {
        break missingId;
      }

      id = R.id.l_button_action;
      ImageView lButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (lButtonAction == null) {
        break missingId;
      }

      id = R.id.l_hamburger;
      ImageView lHamburger = ViewBindings.findChildViewById(rootView, id);
      if (lHamburger == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.search_filter_list_item_qr;
      ImageButton searchFilterListItemQr = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterListItemQr == null) {
        break missingId;
      }

      id = R.id.search_filter_list_item_search;
      ImageButton searchFilterListItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterListItemSearch == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sh_title;
      AutoResizeTextView shTitle = ViewBindings.findChildViewById(rootView, id);
      if (shTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root cast requires a LinearLayout.
      return new TemplateNavigationBar12Binding((LinearLayout) rootView, basketViewNavigation,
          dummyHolder, lButtonAction, lHamburger, line, searchFilterListItemQr,
          searchFilterListItemSearch, separator, shTitle, title);
    }
    // id still holds the failing lookup's id, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
