/*
 * Binds the page_modal_promotion layout: a ConstraintLayout root with a dark overlay view, a
 * progress bar, a ModalProductView, a bottom LinearLayout, a no-data text, an OfferOnDemandView, a
 * RecyclerView and a SimpleNavigationBar. inflate produces the root and passes it to bind, which
 * resolves the eight children in a fixed order and constructs the binding only when all exist. The
 * custom view types are found and cast the same way as the platform views.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Pages.ModalPromotionPage.views.ModalProductView;
import com.mivivik.library.R;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;

public final class PageModalPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only what View offers, such as visibility, alpha and click
   * listeners.
   */
  @NonNull
  public final View darkView;

  @NonNull
  public final ProgressBar dataProgressBar;

  @NonNull
  public final ModalProductView modalProductView;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final TextView noData;

  @NonNull
  public final OfferOnDemandView offerOnDemandView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleNavigationBar topNavBar;

  private PageModalPromotionBinding(@NonNull ConstraintLayout rootView, @NonNull View darkView,
      @NonNull ProgressBar dataProgressBar, @NonNull ModalProductView modalProductView,
      @NonNull LinearLayout modulesBottom, @NonNull TextView noData,
      @NonNull OfferOnDemandView offerOnDemandView, @NonNull RecyclerView recyclerView,
      @NonNull SimpleNavigationBar topNavBar) {
    this.rootView = rootView;
    this.darkView = darkView;
    this.dataProgressBar = dataProgressBar;
    this.modalProductView = modalProductView;
    this.modulesBottom = modulesBottom;
    this.noData = noData;
    this.offerOnDemandView = offerOnDemandView;
    this.recyclerView = recyclerView;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageModalPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageModalPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the right layout params, while false defers attaching
    // to the addView call below.
    View root = inflater.inflate(R.layout.page_modal_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageModalPromotionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With eight lookups, a layout missing both modules_bottom and topNavBar reports only
    // modules_bottom; once that one is present the next run reports topNavBar.
    missingId: {
      id = R.id.dark_view;
      View darkView = ViewBindings.findChildViewById(rootView, id);
      if (darkView == null) {
        break missingId;
      }

      id = R.id.data_progress_bar;
      // findChildViewById is generic, so the assignment casts to the declared type; a view with
      // this id but a different class throws ClassCastException here rather than breaking out.
      ProgressBar dataProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dataProgressBar == null) {
        break missingId;
      }

      id = R.id.modal_product_view;
      ModalProductView modalProductView = ViewBindings.findChildViewById(rootView, id);
      if (modalProductView == null) {
        break missingId;
      }

      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.offer_on_demand_view;
      OfferOnDemandView offerOnDemandView = ViewBindings.findChildViewById(rootView, id);
      if (offerOnDemandView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topNavBar;
      SimpleNavigationBar topNavBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavBar == null) {
        break missingId;
      }

      // Reached only after all eight checks pass, so every @NonNull field holds a real view.
      return new PageModalPromotionBinding((ConstraintLayout) rootView, darkView, dataProgressBar,
          modalProductView, modulesBottom, noData, offerOnDemandView, recyclerView, topNavBar);
    }
    // The message carries the resource name, such as com.mivivik.library:id/recycler_view, not the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
