/*
 * Binds the day hits promotion modal window layout to fourteen typed fields for the views inside
 * it. inflate builds the tree from the layout resource and passes the root to bind. bind checks
 * fourteen IDs one by one and only then calls the private constructor with the ConstraintLayout
 * root. Several children share a type, six TextViews, two LinearLayouts and two nested
 * ConstraintLayouts, so each field is tied to its view solely by the ID looked up for it in bind.
 * A missing child makes bind throw rather than return.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;

public final class FragmentDayHitsPromotionModalWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This ConstraintLayout is a child found by the dayHitsHolder ID. It is separate from rootView,
   * which is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout dayHitsHolder;

  @NonNull
  public final TextView dayHitsTxt;

  @NonNull
  public final ImageView imgWatch;

  @NonNull
  public final LinearLayout imgWatchContainer;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final OfferOnDemandView offerOnDemandView;

  /**
   * promotionCode, promotionDescription, promotionName and promotionTxt are all TextViews, so only
   * their IDs in bind keep them apart.
   */
  @NonNull
  public final TextView promotionCode;

  @NonNull
  public final TextView promotionDescription;

  @NonNull
  public final TextView promotionName;

  @NonNull
  public final TextView promotionTxt;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Like dayHitsHolder, top is a nested ConstraintLayout looked up by the top ID, not the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final SimpleNavigationBar topNavBar;

  /**
   * Reached only from bind, after all fourteen lookups returned views, so no field is ever null.
   */
  private FragmentDayHitsPromotionModalWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dayHitsHolder, @NonNull TextView dayHitsTxt,
      @NonNull ImageView imgWatch, @NonNull LinearLayout imgWatchContainer,
      @NonNull LinearLayout modulesBottom, @NonNull TextView noDataText,
      @NonNull OfferOnDemandView offerOnDemandView, @NonNull TextView promotionCode,
      @NonNull TextView promotionDescription, @NonNull TextView promotionName,
      @NonNull TextView promotionTxt, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout top, @NonNull SimpleNavigationBar topNavBar) {
    this.rootView = rootView;
    this.dayHitsHolder = dayHitsHolder;
    this.dayHitsTxt = dayHitsTxt;
    this.imgWatch = imgWatch;
    this.imgWatchContainer = imgWatchContainer;
    this.modulesBottom = modulesBottom;
    this.noDataText = noDataText;
    this.offerOnDemandView = offerOnDemandView;
    this.promotionCode = promotionCode;
    this.promotionDescription = promotionDescription;
    this.promotionName = promotionName;
    this.promotionTxt = promotionTxt;
    this.recyclerView = recyclerView;
    this.top = top;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayHitsPromotionModalWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayHitsPromotionModalWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so inflate returns the layout's root itself. With true
    // it would return parent, and bind would receive parent instead.
    View root = inflater.inflate(R.layout.fragment_day_hits_promotion_modal_window, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayHitsPromotionModalWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // IDs are checked in the listed order, dayHitsHolder first and topNavBar last. With both
    // img_watch and promotionCode absent, only img_watch is reported, because the break comes
    // before promotionCode is tried.
    missingId: {
      id = R.id.dayHitsHolder;
      ConstraintLayout dayHitsHolder = ViewBindings.findChildViewById(rootView, id);
      if (dayHitsHolder == null) {
        break missingId;
      }

      id = R.id.dayHitsTxt;
      TextView dayHitsTxt = ViewBindings.findChildViewById(rootView, id);
      if (dayHitsTxt == null) {
        break missingId;
      }

      id = R.id.img_watch;
      ImageView imgWatch = ViewBindings.findChildViewById(rootView, id);
      if (imgWatch == null) {
        break missingId;
      }

      id = R.id.img_watch_container;
      LinearLayout imgWatchContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgWatchContainer == null) {
        break missingId;
      }

      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.offer_on_demand_view;
      OfferOnDemandView offerOnDemandView = ViewBindings.findChildViewById(rootView, id);
      if (offerOnDemandView == null) {
        break missingId;
      }

      id = R.id.promotionCode;
      TextView promotionCode = ViewBindings.findChildViewById(rootView, id);
      if (promotionCode == null) {
        break missingId;
      }

      id = R.id.promotionDescription;
      TextView promotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (promotionDescription == null) {
        break missingId;
      }

      id = R.id.promotionName;
      TextView promotionName = ViewBindings.findChildViewById(rootView, id);
      if (promotionName == null) {
        break missingId;
      }

      id = R.id.promotionTxt;
      TextView promotionTxt = ViewBindings.findChildViewById(rootView, id);
      if (promotionTxt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topNavBar;
      SimpleNavigationBar topNavBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavBar == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException,
      // even though all lookups have already succeeded.
      return new FragmentDayHitsPromotionModalWindowBinding((ConstraintLayout) rootView,
          dayHitsHolder, dayHitsTxt, imgWatch, imgWatchContainer, modulesBottom, noDataText,
          offerOnDemandView, promotionCode, promotionDescription, promotionName, promotionTxt,
          recyclerView, top, topNavBar);
    }
    // For example, a layout without topNavBar passes the first thirteen checks, so id holds the
    // topNavBar ID and the thrown message ends with id/topNavBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
