/*
 * Binds the page_fresh_details layout to typed references. inflate builds the view tree and hands
 * its root to bind. bind looks up eight required children by id and passes them, with the root, to
 * the private constructor. The object keeps these references in final fields and exposes the root
 * through getRoot. A missing child makes bind throw before any object exists, so a constructed
 * instance never has a null field.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.Fresh.details.header.FreshDetailsHeader;
import com.mivivik.library.Modules.Fresh.list.FreshFiltersView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageFreshDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View deluxeBottom;

  @NonNull
  public final RecyclerView detailsRecyclerView;

  @NonNull
  public final FreshDetailsHeader freshDetailsHeader;

  @NonNull
  public final FreshFiltersView freshDetailsSearchBar;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SimpleNavigationBar topBar;

  private PageFreshDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull View deluxeBottom,
      @NonNull RecyclerView detailsRecyclerView, @NonNull FreshDetailsHeader freshDetailsHeader,
      @NonNull FreshFiltersView freshDetailsSearchBar, @NonNull TextView noDataText,
      @NonNull ProgressBar progressBar, @NonNull SimpleNavigationBar topBar) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.deluxeBottom = deluxeBottom;
    this.detailsRecyclerView = detailsRecyclerView;
    this.freshDetailsHeader = freshDetailsHeader;
    this.freshDetailsSearchBar = freshDetailsSearchBar;
    this.noDataText = noDataText;
    this.progressBar = progressBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFreshDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and stays unattached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFreshDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent. The parent,
    // when given, only supplies layout params, and addView below does the attaching. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.page_fresh_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFreshDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single error path below. id always holds
    // the lookup just tried, so the error names the first missing view in check order. For
    // example, if deluxe_bottom and top_bar are both absent, only deluxe_bottom is reported.
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.deluxe_bottom;
      View deluxeBottom = ViewBindings.findChildViewById(rootView, id);
      if (deluxeBottom == null) {
        break missingId;
      }

      id = R.id.details_recycler_view;
      RecyclerView detailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fresh_details_header;
      FreshDetailsHeader freshDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (freshDetailsHeader == null) {
        break missingId;
      }

      id = R.id.fresh_details_search_bar;
      FreshFiltersView freshDetailsSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (freshDetailsSearchBar == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new PageFreshDetailsBinding((ConstraintLayout) rootView, coordinator, deluxeBottom,
          detailsRecyclerView, freshDetailsHeader, freshDetailsSearchBar, noDataText, progressBar,
          topBar);
    }
    // getResourceName turns the int id into readable package:id/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
