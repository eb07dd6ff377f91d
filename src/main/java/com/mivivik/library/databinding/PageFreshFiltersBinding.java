/*
 * Binds the page_fresh_filters layout to typed fields. inflate builds the view tree under a
 * ConstraintLayout root and passes it to bind, which looks up nine required children one after
 * another by id and hands them to the private constructor. Each reference is kept in a public
 * final field, so callers reach the widgets without their own findViewById calls. bind either
 * returns a complete object or throws naming the first missing id, so no field is ever null.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageFreshFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterCategory;

  @NonNull
  public final ImageButton filterClearBtn;

  /**
   * A Guideline is a ConstraintLayout positioning helper. It is bound like any other child, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton searchFilterListItemFilterBy;

  @NonNull
  public final ImageButton searchFilterListItemSortBy;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final EditText searchViewNonEditable;

  @NonNull
  public final View shadow1;

  private PageFreshFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterCategory, @NonNull ImageButton filterClearBtn,
      @NonNull Guideline guideline4, @NonNull ImageView imageView,
      @NonNull ImageButton searchFilterListItemFilterBy,
      @NonNull ImageButton searchFilterListItemSortBy, @NonNull EditText searchView,
      @NonNull EditText searchViewNonEditable, @NonNull View shadow1) {
    this.rootView = rootView;
    this.filterCategory = filterCategory;
    this.filterClearBtn = filterClearBtn;
    this.guideline4 = guideline4;
    this.imageView = imageView;
    this.searchFilterListItemFilterBy = searchFilterListItemFilterBy;
    this.searchFilterListItemSortBy = searchFilterListItemSortBy;
    this.searchView = searchView;
    this.searchViewNonEditable = searchViewNonEditable;
    this.shadow1 = shadow1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFreshFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching. The returned root carries no container layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFreshFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root rather than the
    // parent. Layout params still come from parent when one is given, and a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.page_fresh_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFreshFiltersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each failure breaks out of this block with id still set to
    // the failed lookup. For example, a layout lacking filter_clear_btn stops at the second lookup
    // and the message names filter_clear_btn, even if later views are missing too.
    missingId: {
      id = R.id.filter_category;
      TextView filterCategory = ViewBindings.findChildViewById(rootView, id);
      if (filterCategory == null) {
        break missingId;
      }

      id = R.id.filter_clear_btn;
      ImageButton filterClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterClearBtn == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.search_filter_list_item_filter_by;
      ImageButton searchFilterListItemFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterListItemFilterBy == null) {
        break missingId;
      }

      id = R.id.search_filter_list_item_sort_by;
      ImageButton searchFilterListItemSortBy = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterListItemSortBy == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.search_view_non_editable;
      EditText searchViewNonEditable = ViewBindings.findChildViewById(rootView, id);
      if (searchViewNonEditable == null) {
        break missingId;
      }

      // The id name is shadow_1 while the field is shadow1. The message uses the id name, so look
      // for shadow_1 in the layout when this fails.
      id = R.id.shadow_1;
      View shadow1 = ViewBindings.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      return new PageFreshFiltersBinding((ConstraintLayout) rootView, filterCategory,
          filterClearBtn, guideline4, imageView, searchFilterListItemFilterBy,
          searchFilterListItemSortBy, searchView, searchViewNonEditable, shadow1);
    }
    // Reached only by a break. The resource name replaces the bare integer in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
