/*
 * Inflates or wraps the bargain products list page and holds typed references to its views, so
 * callers reach them as fields instead of repeated id lookups. Both inflate overloads pass the new
 * layout root to bind. bind looks up each required child by id in a fixed order, then either
 * builds the holder through the private constructor or throws an exception naming the first id it
 * cannot find. The holder keeps no state beyond these final view references, all set once in the
 * constructor, and getRoot hands back the page root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Pages.bargainZonePage.BargainZoneBanner;
import com.mivivik.library.R;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;

public final class PageBargainProductsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BargainZoneBanner bargainZoneBanner;

  @NonNull
  public final ImageView boxIcon;

  @NonNull
  public final LinearLayout boxInformationContainer;

  @NonNull
  public final TextView boxTitleView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Not found by a child lookup: it is the root view itself, so bind needs no null check for it.
   */
  @NonNull
  public final ConstraintLayout listRoot;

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

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null here.
   */
  private PageBargainProductsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BargainZoneBanner bargainZoneBanner, @NonNull ImageView boxIcon,
      @NonNull LinearLayout boxInformationContainer, @NonNull TextView boxTitleView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ConstraintLayout listRoot, @NonNull TextView noData,
      @NonNull OfferOnDemandView offerOnDemandView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SimpleNavigationBar topNavBar) {
    this.rootView = rootView;
    this.bargainZoneBanner = bargainZoneBanner;
    this.boxIcon = boxIcon;
    this.boxInformationContainer = boxInformationContainer;
    this.boxTitleView = boxTitleView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.listRoot = listRoot;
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
  public static PageBargainProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root's layout
    // attributes, so the caller must attach and size the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBargainProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that fit it. Attaching
    // stays false because an attaching inflate returns the parent, not the layout root, and bind
    // must receive the layout root.
    View root = inflater.inflate(R.layout.page_bargain_products_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBargainProductsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labeled block at once, so later views are never checked.
    // Only a run where every lookup succeeds reaches the return.
    missingId: {
      id = R.id.bargain_zone_banner;
      // findChildViewById searches below rootView, not rootView itself, and returns null rather
      // than throwing when no view has the id.
      BargainZoneBanner bargainZoneBanner = ViewBindings.findChildViewById(rootView, id);
      if (bargainZoneBanner == null) {
        break missingId;
      }

      id = R.id.box_icon;
      ImageView boxIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }

      id = R.id.box_information_container;
      LinearLayout boxInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (boxInformationContainer == null) {
        break missingId;
      }

      id = R.id.box_title_view;
      TextView boxTitleView = ViewBindings.findChildViewById(rootView, id);
      if (boxTitleView == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The root cannot be found by a child search, so it is taken by cast instead. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout listRoot = (ConstraintLayout) rootView;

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

      return new PageBargainProductsListBinding((ConstraintLayout) rootView, bargainZoneBanner,
          boxIcon, boxInformationContainer, boxTitleView, guidelineEnd, guidelineStart, listRoot,
          noData, offerOnDemandView, progressBar, recyclerView, topNavBar);
    }
    // For example, if no_data is absent, id still holds R.id.no_data and the message carries its
    // full name in package:id/no_data form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
