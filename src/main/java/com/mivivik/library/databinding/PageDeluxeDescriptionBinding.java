/*
 * Binds the deluxe description page layout, whose root is a ConstraintLayout, to nine child views.
 * These are a navigation bar, a coordinator layout, a progress bar, a recycler view and five
 * custom views from the deluxe details views package. inflate builds the tree and passes it to
 * bind. bind resolves each id in a fixed order and either constructs the binding with all nine or
 * throws, naming the first id it could not find. Fields are final and non-null once built, so a
 * holder reads them directly without null checks.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Pages.Deluxe.details.views.DeluxeBottomInfoView;
import com.mivivik.library.Pages.Deluxe.details.views.DeluxeFiltersView;
import com.mivivik.library.Pages.Deluxe.details.views.DeluxeFulfillmentView;
import com.mivivik.library.Pages.Deluxe.details.views.DeluxeHeaderView;
import com.mivivik.library.Pages.Deluxe.details.views.DeluxePromotionFulfilledView;
import com.mivivik.library.R;

public final class PageDeluxeDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DeluxeBottomInfoView deluxeBottom;

  @NonNull
  public final DeluxeFiltersView deluxeFilters;

  /**
   * The element with this id must be a DeluxePromotionFulfilledView; any other type makes the
   * lookup assignment in bind throw ClassCastException.
   */
  @NonNull
  public final DeluxePromotionFulfilledView deluxePromotionFulfilledDialog;

  @NonNull
  public final DeluxeHeaderView deluxeTab1Info;

  @NonNull
  public final DeluxeFulfillmentView deluxeTab2Progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleNavigationBar topBar;

  private PageDeluxeDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull DeluxeBottomInfoView deluxeBottom,
      @NonNull DeluxeFiltersView deluxeFilters,
      @NonNull DeluxePromotionFulfilledView deluxePromotionFulfilledDialog,
      @NonNull DeluxeHeaderView deluxeTab1Info, @NonNull DeluxeFulfillmentView deluxeTab2Progress,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SimpleNavigationBar topBar) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.deluxeBottom = deluxeBottom;
    this.deluxeFilters = deluxeFilters;
    this.deluxePromotionFulfilledDialog = deluxePromotionFulfilledDialog;
    this.deluxeTab1Info = deluxeTab1Info;
    this.deluxeTab2Progress = deluxeTab2Progress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  /**
   * Returns the ConstraintLayout type, so callers can use ConstraintLayout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDeluxeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDeluxeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.page_deluxe_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nine lookups. A failure at any step leaves the remaining views unsearched, and no binding
   * is created.
   */
  @NonNull
  public static PageDeluxeDescriptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // An example of the order: with deluxe_filters and progress_bar both absent, the third
      // lookup fails and the error names deluxe_filters.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.deluxe_bottom;
      DeluxeBottomInfoView deluxeBottom = ViewBindings.findChildViewById(rootView, id);
      if (deluxeBottom == null) {
        break missingId;
      }

      id = R.id.deluxe_filters;
      DeluxeFiltersView deluxeFilters = ViewBindings.findChildViewById(rootView, id);
      if (deluxeFilters == null) {
        break missingId;
      }

      id = R.id.deluxe_promotion_fulfilled_dialog;
      DeluxePromotionFulfilledView deluxePromotionFulfilledDialog = ViewBindings.findChildViewById(rootView, id);
      if (deluxePromotionFulfilledDialog == null) {
        break missingId;
      }

      id = R.id.deluxe_tab1_info;
      DeluxeHeaderView deluxeTab1Info = ViewBindings.findChildViewById(rootView, id);
      if (deluxeTab1Info == null) {
        break missingId;
      }

      id = R.id.deluxe_tab2_progress;
      DeluxeFulfillmentView deluxeTab2Progress = ViewBindings.findChildViewById(rootView, id);
      if (deluxeTab2Progress == null) {
        break missingId;
      }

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

      // top_bar is the last lookup, so its absence is reported only when the other eight ids were
      // all found.
      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast runs after every lookup, so a wrong root type surfaces only when all nine
      // children are present.
      return new PageDeluxeDescriptionBinding((ConstraintLayout) rootView, coordinator, deluxeBottom,
          deluxeFilters, deluxePromotionFulfilledDialog, deluxeTab1Info, deluxeTab2Progress,
          progressBar, recyclerView, topBar);
    }
    // getResourceName gives a package:type/entry string; for example, the name ends in
    // id/recyclerView when the recycler view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
