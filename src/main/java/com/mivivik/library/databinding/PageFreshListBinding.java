/*
 * Binds the page_fresh_list layout. inflate builds it, bind fetches the four required children by
 * id, and the private constructor stores them with the ConstraintLayout root. A missing child
 * makes bind throw, so a returned binding has every field set.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.Fresh.list.FreshFiltersView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageFreshListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FreshFiltersView freshListFilters;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleNavigationBar topBar;

  private PageFreshListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FreshFiltersView freshListFilters, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SimpleNavigationBar topBar) {
    this.rootView = rootView;
    this.freshListFilters = freshListFilters;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root rather than parent, which is
    // what bind expects. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.page_fresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first missing id. Checking starts with fresh_list_filters, so an
      // absent filters view is reported before the other three.
      id = R.id.fresh_list_filters;
      FreshFiltersView freshListFilters = ViewBindings.findChildViewById(rootView, id);
      if (freshListFilters == null) {
        break missingId;
      }

      // progress_bar and top_bar are also used by page_fresh_details. The lookup is limited to
      // this rootView's descendants, so the shared id cannot pick up a view from another tree.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new PageFreshListBinding((ConstraintLayout) rootView, freshListFilters, progressBar,
          recyclerView, topBar);
    }
    // id holds whichever lookup failed, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
