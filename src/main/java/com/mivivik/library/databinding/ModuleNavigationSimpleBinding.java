/*
 * Wraps a navigation bar built from module_navigation_simple. Inflate builds the tree, and bind
 * looks up eight child views by ID, among them a BasketView, a back ImageButton, two ImageViews, a
 * title TextView and two LinearLayouts. It stores them with the RelativeLayout root in public
 * final fields. Instances come only from bind, so one exists only when all eight views were found.
 * The first ID that cannot be found ends bind with a NullPointerException naming that resource.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class ModuleNavigationSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the library's BasketView, so a view of another class under basket_view_impl fails
   * with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final BasketView basketViewImpl;

  @NonNull
  public final ImageButton goBackImage;

  @NonNull
  public final ImageView lButtonActionSearch;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout moduleNavigationSimpleBasketWrapper;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final TextView navigationTitle;

  @NonNull
  public final LinearLayout separator;

  private ModuleNavigationSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull BasketView basketViewImpl, @NonNull ImageButton goBackImage,
      @NonNull ImageView lButtonActionSearch, @NonNull View line,
      @NonNull LinearLayout moduleNavigationSimpleBasketWrapper, @NonNull ImageView navigationIcon,
      @NonNull TextView navigationTitle, @NonNull LinearLayout separator) {
    this.rootView = rootView;
    this.basketViewImpl = basketViewImpl;
    this.goBackImage = goBackImage;
    this.lButtonActionSearch = lButtonActionSearch;
    this.line = line;
    this.moduleNavigationSimpleBasketWrapper = moduleNavigationSimpleBasketWrapper;
    this.navigationIcon = navigationIcon;
    this.navigationTitle = navigationTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNavigationSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNavigationSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind casts, while
    // parent still supplies layout parameters. The later addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_navigation_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNavigationSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eight steps stores its ID in id, searches the views under rootView, and breaks
    // out on null. Reordering these steps changes which ID is reported when several are absent.
    missingId: {
      id = R.id.basket_view_impl;
      BasketView basketViewImpl = ViewBindings.findChildViewById(rootView, id);
      if (basketViewImpl == null) {
        break missingId;
      }

      id = R.id.go_back_image;
      ImageButton goBackImage = ViewBindings.findChildViewById(rootView, id);
      if (goBackImage == null) {
        break missingId;
      }

      id = R.id.l_button_action_search;
      ImageView lButtonActionSearch = ViewBindings.findChildViewById(rootView, id);
      if (lButtonActionSearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.module_navigation_simple_basket_wrapper;
      LinearLayout moduleNavigationSimpleBasketWrapper = ViewBindings.findChildViewById(rootView, id);
      if (moduleNavigationSimpleBasketWrapper == null) {
        break missingId;
      }

      id = R.id.navigation_icon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Several arguments share a type: two are ImageViews and two are LinearLayouts. The order
      // here must therefore match the constructor exactly, because a swap would still compile but
      // bind the wrong views.
      return new ModuleNavigationSimpleBinding((RelativeLayout) rootView, basketViewImpl,
          goBackImage, lButtonActionSearch, line, moduleNavigationSimpleBasketWrapper, navigationIcon,
          navigationTitle, separator);
    }
    // Resolves the numeric ID left in id to its resource name, so a tree lacking navigation_title,
    // for example, produces a message ending in id/navigation_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
