/*
 * Binds eight views of the template_navigation_bar_8 layout under a RelativeLayout root: a
 * BasketView, two LinearLayouts, three ImageViews, a TextView and a plain View. The inflate
 * overloads create the tree and delegate to bind. bind looks up each id in field order, stops at
 * the first that is missing and throws with that id's name. When all eight are found, it builds
 * the binding, which keeps those view references for its lifetime.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.BasketView;
import com.mivivik.library.R;

public final class TemplateNavigationBar8Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BasketView basketViewNavigation;

  @NonNull
  public final LinearLayout dummyHolder;

  @NonNull
  public final ImageView lButtonAction;

  @NonNull
  public final ImageView lHamburger;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final LinearLayout separator;

  @NonNull
  public final TextView title;

  private TemplateNavigationBar8Binding(@NonNull RelativeLayout rootView,
      @NonNull BasketView basketViewNavigation, @NonNull LinearLayout dummyHolder,
      @NonNull ImageView lButtonAction, @NonNull ImageView lHamburger, @NonNull View line,
      @NonNull ImageView navigationIcon, @NonNull LinearLayout separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.basketViewNavigation = basketViewNavigation;
    this.dummyHolder = dummyHolder;
    this.lButtonAction = lButtonAction;
    this.lHamburger = lHamburger;
    this.line = line;
    this.navigationIcon = navigationIcon;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavigationBar8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationBar8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps root as the RelativeLayout the cast in bind
    // expects, while still applying parent-based layout params.
    View root = inflater.inflate(R.layout.template_navigation_bar_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationBar8Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break anywhere in this block goes to the throw, where id holds the lookup that failed. For
    // example, a missing l_hamburger is reported even if title is missing as well.
    missingId: {
      id = R.id.basket_view_navigation;
      // findChildViewById is generic, so the result is cast to BasketView at this assignment. A
      // view with this id but of another type fails here with ClassCastException rather than
      // through the null check.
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
      // Because this variable is a View, only absence of the id can fail this step, never a type
      // mismatch.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.navigation_icon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a RelativeLayout, or the
      // cast throws.
      return new TemplateNavigationBar8Binding((RelativeLayout) rootView, basketViewNavigation,
          dummyHolder, lButtonAction, lHamburger, line, navigationIcon, separator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
