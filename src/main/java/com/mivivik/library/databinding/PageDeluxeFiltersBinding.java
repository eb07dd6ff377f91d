/*
 * Maps the views of the page_deluxe_filters layout onto typed, final fields, so callers can reach
 * them without their own id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind also serves a tree that was inflated elsewhere: it finds each required child
 * and fails rather than returning a partial result. The private constructor only stores what bind
 * found, so every field of a finished instance is non-null and never changes.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PageDeluxeFiltersBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to ConstraintLayout, so a
   * layout with any other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterCategory;

  @NonNull
  public final ImageButton filterClearBtn;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton searchFilterListItemFilterBy;

  @NonNull
  public final ImageButton searchFilterListItemSortBy;

  @NonNull
  public final TextView searchView;

  @NonNull
  public final View shadow1;

  private PageDeluxeFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterCategory, @NonNull ImageButton filterClearBtn,
      @NonNull Guideline guideline4, @NonNull ImageView imageView,
      @NonNull ImageButton searchFilterListItemFilterBy,
      @NonNull ImageButton searchFilterListItemSortBy, @NonNull TextView searchView,
      @NonNull View shadow1) {
    this.rootView = rootView;
    this.filterCategory = filterCategory;
    this.filterClearBtn = filterClearBtn;
    this.guideline4 = guideline4;
    this.imageView = imageView;
    this.searchFilterListItemFilterBy = searchFilterListItemFilterBy;
    this.searchFilterListItemSortBy = searchFilterListItemSortBy;
    this.searchView = searchView;
    this.shadow1 = shadow1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDeluxeFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes are not applied until a container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDeluxeFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can use it for layout
    // parameters without adding the view. The add happens below only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.page_deluxe_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDeluxeFiltersBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after any break it
    // still holds the id that was not found.
    int id;
    // Lookups run in a fixed order and the first missing view ends the block: with both
    // filter_category and shadow_1 absent, only filter_category is reported.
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
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shadow_1;
      View shadow1 = ViewBindings.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      return new PageDeluxeFiltersBinding((ConstraintLayout) rootView, filterCategory,
          filterClearBtn, guideline4, imageView, searchFilterListItemFilterBy,
          searchFilterListItemSortBy, searchView, shadow1);
    }
    // getResourceName turns the int id into its full package:id/entry name, so a missing
    // filter_clear_btn gives a message ending in id/filter_clear_btn rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
