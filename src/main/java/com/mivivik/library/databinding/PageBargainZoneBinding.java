/*
 * Inflates or wraps the bargain zone page and exposes its six required child views as final
 * fields. Both inflate overloads hand the layout root to bind. bind checks the children in a fixed
 * order and either builds the holder or throws an exception naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Pages.bargainZonePage.BargainZoneBanner;
import com.mivivik.library.R;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;

public final class PageBargainZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BargainZoneBanner bargainZoneBanner;

  @NonNull
  public final TextView noData;

  @NonNull
  public final OfferOnDemandView offerOnDemandView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleNavigationBar topNavBar;

  private PageBargainZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull BargainZoneBanner bargainZoneBanner, @NonNull TextView noData,
      @NonNull OfferOnDemandView offerOnDemandView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SimpleNavigationBar topNavBar) {
    this.rootView = rootView;
    this.bargainZoneBanner = bargainZoneBanner;
    this.noData = noData;
    this.offerOnDemandView = offerOnDemandView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBargainZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes without layout params, so the caller must
    // add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBargainZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside the inflater would return the parent instead of the layout root. Attachment
    // is therefore done afterwards with addView, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.page_bargain_zone, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBargainZoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out here and the later ids go unchecked, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.bargain_zone_banner;
      BargainZoneBanner bargainZoneBanner = ViewBindings.findChildViewById(rootView, id);
      if (bargainZoneBanner == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Reached only when every lookup returned a view, which keeps each @NonNull field non-null.
      return new PageBargainZoneBinding((ConstraintLayout) rootView, bargainZoneBanner, noData,
          offerOnDemandView, progressBar, recyclerView, topNavBar);
    }
    // Turns the numeric id into its resource name, so a missing recycler_view gives a message
    // ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
