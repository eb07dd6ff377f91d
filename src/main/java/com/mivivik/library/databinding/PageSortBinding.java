/*
 * Binds the page_sort layout: a LinearLayout root holding a container, five AppCompatRadioButtons
 * and a SimpleNavigationBar, looked up by id and kept in final fields. The inflate methods build
 * the layout and hand its root to bind. Bind checks each of the seven views in order and throws
 * naming the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageSortBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, not a RadioGroup, so through this field callers get only LinearLayout
   * methods for the five buttons it holds.
   */
  @NonNull
  public final LinearLayout pageSortRadioGroup;

  @NonNull
  public final AppCompatRadioButton pageSortRbAlphabeticallyA;

  @NonNull
  public final AppCompatRadioButton pageSortRbAlphabeticallyZ;

  @NonNull
  public final AppCompatRadioButton pageSortRbDefault;

  @NonNull
  public final AppCompatRadioButton pageSortRbPriceMax;

  @NonNull
  public final AppCompatRadioButton pageSortRbPriceMin;

  @NonNull
  public final SimpleNavigationBar simpleNavBar;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is null.
   */
  private PageSortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pageSortRadioGroup,
      @NonNull AppCompatRadioButton pageSortRbAlphabeticallyA,
      @NonNull AppCompatRadioButton pageSortRbAlphabeticallyZ,
      @NonNull AppCompatRadioButton pageSortRbDefault,
      @NonNull AppCompatRadioButton pageSortRbPriceMax,
      @NonNull AppCompatRadioButton pageSortRbPriceMin,
      @NonNull SimpleNavigationBar simpleNavBar) {
    this.rootView = rootView;
    this.pageSortRadioGroup = pageSortRadioGroup;
    this.pageSortRbAlphabeticallyA = pageSortRbAlphabeticallyA;
    this.pageSortRbAlphabeticallyZ = pageSortRbAlphabeticallyZ;
    this.pageSortRbDefault = pageSortRbDefault;
    this.pageSortRbPriceMax = pageSortRbPriceMax;
    this.pageSortRbPriceMin = pageSortRbPriceMin;
    this.simpleNavBar = simpleNavBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done below so that the
    // returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.page_sort, parent, false);
    // A true flag needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSortBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns the first failed lookup into a jump to the throw, with id still set
    // to that view's id.
    missingId: {
      id = R.id.page_sort_radio_group;
      LinearLayout pageSortRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageSortRadioGroup == null) {
        break missingId;
      }

      id = R.id.page_sort_rb_alphabetically_a;
      AppCompatRadioButton pageSortRbAlphabeticallyA = ViewBindings.findChildViewById(rootView, id);
      if (pageSortRbAlphabeticallyA == null) {
        break missingId;
      }

      id = R.id.page_sort_rb_alphabetically_z;
      AppCompatRadioButton pageSortRbAlphabeticallyZ = ViewBindings.findChildViewById(rootView, id);
      if (pageSortRbAlphabeticallyZ == null) {
        break missingId;
      }

      id = R.id.page_sort_rb_default;
      AppCompatRadioButton pageSortRbDefault = ViewBindings.findChildViewById(rootView, id);
      if (pageSortRbDefault == null) {
        break missingId;
      }

      id = R.id.page_sort_rb_price_max;
      AppCompatRadioButton pageSortRbPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (pageSortRbPriceMax == null) {
        break missingId;
      }

      id = R.id.page_sort_rb_price_min;
      AppCompatRadioButton pageSortRbPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (pageSortRbPriceMin == null) {
        break missingId;
      }

      id = R.id.simple_nav_bar;
      SimpleNavigationBar simpleNavBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleNavBar == null) {
        break missingId;
      }

      // Cast last, so a missing child is reported before a wrong root type would be.
      return new PageSortBinding((LinearLayout) rootView, pageSortRadioGroup,
          pageSortRbAlphabeticallyA, pageSortRbAlphabeticallyZ, pageSortRbDefault,
          pageSortRbPriceMax, pageSortRbPriceMin, simpleNavBar);
    }
    // The message carries the resource name of the missing id, such as
    // "package:id/simple_nav_bar", rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
