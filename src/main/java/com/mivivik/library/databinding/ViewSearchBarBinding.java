/*
 * Binds the view_search_bar layout, a LinearLayout root holding two included layouts. bind finds
 * each include by id and hands it, in turn, to FilterCategoryViewBinding.bind and
 * IncludeFiltersBinding.bind. The nested views are reached through categoryBar and filtersBar
 * rather than as fields of this class. A missing include id ends binding with a
 * NullPointerException naming it.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterCategoryViewBinding categoryBar;

  @NonNull
  public final IncludeFiltersBinding filtersBar;

  private ViewSearchBarBinding(@NonNull LinearLayout rootView,
      @NonNull FilterCategoryViewBinding categoryBar, @NonNull IncludeFiltersBinding filtersBar) {
    this.rootView = rootView;
    this.categoryBar = categoryBar;
    this.filtersBar = filtersBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.category_bar;
      View categoryBar = ViewBindings.findChildViewById(rootView, id);
      if (categoryBar == null) {
        break missingId;
      }
      // This nested bind runs before filters_bar is searched, so any exception it throws
      // propagates first and the second include is not checked.
      FilterCategoryViewBinding binding_categoryBar = FilterCategoryViewBinding.bind(categoryBar);

      id = R.id.filters_bar;
      View filtersBar = ViewBindings.findChildViewById(rootView, id);
      if (filtersBar == null) {
        break missingId;
      }
      IncludeFiltersBinding binding_filtersBar = IncludeFiltersBinding.bind(filtersBar);

      // getRoot returns the outer LinearLayout; each include's views are reached through its own
      // nested binding.
      return new ViewSearchBarBinding((LinearLayout) rootView, binding_categoryBar, binding_filtersBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
