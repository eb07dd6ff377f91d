/*
 * Binds the coupons list page of the bargain zone. It inflates or accepts the layout root, looks
 * up eleven child views by id, and stores them with the root in final fields. Either inflate
 * overload ends in bind, which walks the ids in the order the fields are declared. bind then
 * either calls the private constructor or throws an exception naming the first id that has no
 * view.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class PageBargainZoneCouponsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BargainZoneBanner bargainZoneBanner;

  @NonNull
  public final ImageView couponImg;

  /**
   * A ConstraintLayout found among the root's descendants, so it is never the root itself.
   */
  @NonNull
  public final ConstraintLayout couponsTitleContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView noData;

  @NonNull
  public final OfferOnDemandView offerOnDemandView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final SimpleNavigationBar topNavBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PageBargainZoneCouponsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BargainZoneBanner bargainZoneBanner, @NonNull ImageView couponImg,
      @NonNull ConstraintLayout couponsTitleContainer, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView noData,
      @NonNull OfferOnDemandView offerOnDemandView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull SimpleNavigationBar topNavBar) {
    this.rootView = rootView;
    this.bargainZoneBanner = bargainZoneBanner;
    this.couponImg = couponImg;
    this.couponsTitleContainer = couponsTitleContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.noData = noData;
    this.offerOnDemandView = offerOnDemandView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.title = title;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBargainZoneCouponsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes get no layout params until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBargainZoneCouponsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because an attaching inflate returns the parent
    // and bind would then look for the ids under the wrong view.
    View root = inflater.inflate(R.layout.page_bargain_zone_coupons_list, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBargainZoneCouponsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup leaves the block and skips every later one. Only a run with all eleven
    // views found reaches the return inside.
    missingId: {
      id = R.id.bargain_zone_banner;
      BargainZoneBanner bargainZoneBanner = ViewBindings.findChildViewById(rootView, id);
      if (bargainZoneBanner == null) {
        break missingId;
      }

      id = R.id.coupon_img;
      ImageView couponImg = ViewBindings.findChildViewById(rootView, id);
      if (couponImg == null) {
        break missingId;
      }

      id = R.id.coupons_title_container;
      // The lookup's return type is inferred from this variable, so a view with this id but
      // another class fails with ClassCastException at the assignment instead of yielding null.
      ConstraintLayout couponsTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponsTitleContainer == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topNavBar;
      SimpleNavigationBar topNavBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavBar == null) {
        break missingId;
      }

      // Every local here has passed its null check, so the constructor receives only non-null
      // views.
      return new PageBargainZoneCouponsListBinding((ConstraintLayout) rootView, bargainZoneBanner,
          couponImg, couponsTitleContainer, guidelineEnd, guidelineStart, noData, offerOnDemandView,
          progressBar, recyclerView, title, topNavBar);
    }
    // For example, if the title view is absent, id still holds R.id.title and the message names it
    // in package:id/title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
