/*
 * Binds the view_offer_on_demand layout, a ConstraintLayout root holding two image views, two
 * nested ConstraintLayouts and four text views, to typed final fields. inflate builds the tree
 * from that layout and passes it to bind, which finds each child by id and creates the instance
 * through the private constructor. bind can also wrap a tree inflated elsewhere, provided every id
 * is present.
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

public final class ViewOfferOnDemandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the descendant that bind found under the id matching its name, and none
   * is null. The two ConstraintLayout fields are looked up like any other child, so only the root
   * is subject to bind's cast.
   */
  @NonNull
  public final ImageView getOffer;

  @NonNull
  public final ConstraintLayout noOfferHolder;

  @NonNull
  public final ConstraintLayout noOfferHolderProgress;

  @NonNull
  public final TextView noOfferTxt;

  @NonNull
  public final TextView noOfferTxtDesc1;

  @NonNull
  public final TextView noOfferTxtDesc2;

  @NonNull
  public final ImageView offerProgress;

  @NonNull
  public final TextView offerProgressTitle;

  private ViewOfferOnDemandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView getOffer, @NonNull ConstraintLayout noOfferHolder,
      @NonNull ConstraintLayout noOfferHolderProgress, @NonNull TextView noOfferTxt,
      @NonNull TextView noOfferTxtDesc1, @NonNull TextView noOfferTxtDesc2,
      @NonNull ImageView offerProgress, @NonNull TextView offerProgressTitle) {
    this.rootView = rootView;
    this.getOffer = getOffer;
    this.noOfferHolder = noOfferHolder;
    this.noOfferHolderProgress = noOfferHolderProgress;
    this.noOfferTxt = noOfferTxt;
    this.noOfferTxtDesc1 = noOfferTxtDesc1;
    this.noOfferTxtDesc2 = noOfferTxtDesc2;
    this.offerProgress = offerProgress;
    this.offerProgressTitle = offerProgressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller attaches getRoot to a view tree itself.
   */
  @NonNull
  public static ViewOfferOnDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfferOnDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even when not attaching. A true attachToParent with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_offer_on_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfferOnDemandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // Lookups stop at the first missing view. If no_offer_holder_progress is absent, id holds
    // R.id.no_offer_holder_progress at the break, the message names it, and the five lookups after
    // it never run.
    missingId: {
      id = R.id.get_offer;
      ImageView getOffer = ViewBindings.findChildViewById(rootView, id);
      if (getOffer == null) {
        break missingId;
      }

      id = R.id.no_offer_holder;
      ConstraintLayout noOfferHolder = ViewBindings.findChildViewById(rootView, id);
      if (noOfferHolder == null) {
        break missingId;
      }

      id = R.id.no_offer_holder_progress;
      ConstraintLayout noOfferHolderProgress = ViewBindings.findChildViewById(rootView, id);
      if (noOfferHolderProgress == null) {
        break missingId;
      }

      id = R.id.no_offer_txt;
      TextView noOfferTxt = ViewBindings.findChildViewById(rootView, id);
      if (noOfferTxt == null) {
        break missingId;
      }

      id = R.id.no_offer_txt_desc1;
      TextView noOfferTxtDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (noOfferTxtDesc1 == null) {
        break missingId;
      }

      id = R.id.no_offer_txt_desc2;
      TextView noOfferTxtDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (noOfferTxtDesc2 == null) {
        break missingId;
      }

      id = R.id.offer_progress;
      ImageView offerProgress = ViewBindings.findChildViewById(rootView, id);
      if (offerProgress == null) {
        break missingId;
      }

      id = R.id.offer_progress_title;
      TextView offerProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerProgressTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ViewOfferOnDemandBinding((ConstraintLayout) rootView, getOffer, noOfferHolder,
          noOfferHolderProgress, noOfferTxt, noOfferTxtDesc1, noOfferTxtDesc2, offerProgress,
          offerProgressTitle);
    }
    // The numeric id is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
