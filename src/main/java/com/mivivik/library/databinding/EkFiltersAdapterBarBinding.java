/*
 * Binds the ek_filters_adapter_bar layout: a ConstraintLayout root holding a text view and two
 * image views. bind exposes the root both through getRoot and as ccFiltersAdapter, then resolves
 * the three child ids in order. It throws a NullPointerException naming the first absent one.
 * inflate creates the tree, adds it to a parent when asked, and then calls bind.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class EkFiltersAdapterBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout ccFiltersAdapter;

  @NonNull
  public final TextView searchFilterListItemCategory;

  @NonNull
  public final ImageView searchFilterListItemFilterBy;

  @NonNull
  public final ImageView searchFilterListItemSortBy;

  private EkFiltersAdapterBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccFiltersAdapter,
      @NonNull TextView searchFilterListItemCategory,
      @NonNull ImageView searchFilterListItemFilterBy,
      @NonNull ImageView searchFilterListItemSortBy) {
    this.rootView = rootView;
    this.ccFiltersAdapter = ccFiltersAdapter;
    this.searchFilterListItemCategory = searchFilterListItemCategory;
    this.searchFilterListItemFilterBy = searchFilterListItemFilterBy;
    this.searchFilterListItemSortBy = searchFilterListItemSortBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EkFiltersAdapterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EkFiltersAdapterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it provides the root's layout params whether or not it attaches. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.ek_filters_adapter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EkFiltersAdapterBarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Cast rather than looked up, since findChildViewById does not match the root. A
      // non-ConstraintLayout root fails here with ClassCastException. id has no value yet, which
      // the compiler allows because the block is left only by a break that follows an assignment.
      ConstraintLayout ccFiltersAdapter = (ConstraintLayout) rootView;

      id = R.id.search_filter_list_item_category;
      TextView searchFilterListItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterListItemCategory == null) {
        break missingId;
      }

      id = R.id.search_filter_list_item_filter_by;
      ImageView searchFilterListItemFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterListItemFilterBy == null) {
        break missingId;
      }

      id = R.id.search_filter_list_item_sort_by;
      ImageView searchFilterListItemSortBy = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterListItemSortBy == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; rootView is cast again here to the same type as
      // ccFiltersAdapter.
      return new EkFiltersAdapterBarBinding((ConstraintLayout) rootView, ccFiltersAdapter,
          searchFilterListItemCategory, searchFilterListItemFilterBy, searchFilterListItemSortBy);
    }
    // Example: if the category text is found but search_filter_list_item_filter_by is not, the
    // message names filter_by and the sort_by lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
