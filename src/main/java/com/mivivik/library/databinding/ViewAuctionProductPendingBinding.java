/*
 * Wraps an inflated view_auction_product_pending layout and gives callers its 25 named children as
 * typed, non-null fields. Both inflate overloads lead to bind. bind looks up each child under the
 * given root and passes the results to the private constructor, so bind is the only way an
 * instance is created. If any child is absent, bind throws rather than returning a partly filled
 * object, so code holding a binding can use every field without null checks. The object holds no
 * state beyond these final view references.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.mivivik.library.Utility.custom_views.ValidationEditText;

/**
 * Implements ViewBinding so generic code can reach the layout's root through getRoot. Every public
 * field is final and assigned once, so a binding always refers to the views found when it was
 * built.
 */
public final class ViewAuctionProductPendingBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root it receives to that class; kept private and
   * exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button auctionProductBid;

  @NonNull
  public final Button auctionProductBidConstantValue;

  @NonNull
  public final TextView auctionProductCurrentPricePacket;

  @NonNull
  public final CheckBox auctionProductFollow;

  @NonNull
  public final LinearLayout auctionProductFollowHolder;

  @NonNull
  public final RelativeLayout auctionProductInputView;

  @NonNull
  public final ImageView auctionProductLeadImage;

  @NonNull
  public final TextView auctionProductLeadInfo;

  @NonNull
  public final TextView auctionProductLeadLead;

  @NonNull
  public final RelativeLayout auctionProductLeadView;

  @NonNull
  public final TextView auctionProductName;

  @NonNull
  public final LinearLayout auctionProductPendingContentHolder;

  @NonNull
  public final ImageView auctionProductPendingImage;

  @NonNull
  public final FrameLayout auctionProductPendingImageHolder;

  @NonNull
  public final TextView auctionProductPendingParticipantsCount;

  @NonNull
  public final LinearLayout auctionProductPendingParticipantsInfoHolder;

  @NonNull
  public final ProgressBar auctionProductPendingProgressBar;

  @NonNull
  public final TextView auctionProductPendingWinner;

  @NonNull
  public final TextView auctionProductPrice;

  @NonNull
  public final TextView auctionProductPriceUnit;

  @NonNull
  public final ProgressBar auctionProductProgressBar;

  @NonNull
  public final TextView auctionProductTimer;

  @NonNull
  public final TextView auctionProductYourPrice;

  /**
   * Typed as the app's own ValidationEditText, so the view declared under this id must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ValidationEditText auctionProductYourPriceInput;

  @NonNull
  public final TextView maxBidValue;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null; it just stores the references.
   */
  private ViewAuctionProductPendingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button auctionProductBid, @NonNull Button auctionProductBidConstantValue,
      @NonNull TextView auctionProductCurrentPricePacket, @NonNull CheckBox auctionProductFollow,
      @NonNull LinearLayout auctionProductFollowHolder,
      @NonNull RelativeLayout auctionProductInputView, @NonNull ImageView auctionProductLeadImage,
      @NonNull TextView auctionProductLeadInfo, @NonNull TextView auctionProductLeadLead,
      @NonNull RelativeLayout auctionProductLeadView, @NonNull TextView auctionProductName,
      @NonNull LinearLayout auctionProductPendingContentHolder,
      @NonNull ImageView auctionProductPendingImage,
      @NonNull FrameLayout auctionProductPendingImageHolder,
      @NonNull TextView auctionProductPendingParticipantsCount,
      @NonNull LinearLayout auctionProductPendingParticipantsInfoHolder,
      @NonNull ProgressBar auctionProductPendingProgressBar,
      @NonNull TextView auctionProductPendingWinner, @NonNull TextView auctionProductPrice,
      @NonNull TextView auctionProductPriceUnit, @NonNull ProgressBar auctionProductProgressBar,
      @NonNull TextView auctionProductTimer, @NonNull TextView auctionProductYourPrice,
      @NonNull ValidationEditText auctionProductYourPriceInput, @NonNull TextView maxBidValue) {
    this.rootView = rootView;
    this.auctionProductBid = auctionProductBid;
    this.auctionProductBidConstantValue = auctionProductBidConstantValue;
    this.auctionProductCurrentPricePacket = auctionProductCurrentPricePacket;
    this.auctionProductFollow = auctionProductFollow;
    this.auctionProductFollowHolder = auctionProductFollowHolder;
    this.auctionProductInputView = auctionProductInputView;
    this.auctionProductLeadImage = auctionProductLeadImage;
    this.auctionProductLeadInfo = auctionProductLeadInfo;
    this.auctionProductLeadLead = auctionProductLeadLead;
    this.auctionProductLeadView = auctionProductLeadView;
    this.auctionProductName = auctionProductName;
    this.auctionProductPendingContentHolder = auctionProductPendingContentHolder;
    this.auctionProductPendingImage = auctionProductPendingImage;
    this.auctionProductPendingImageHolder = auctionProductPendingImageHolder;
    this.auctionProductPendingParticipantsCount = auctionProductPendingParticipantsCount;
    this.auctionProductPendingParticipantsInfoHolder = auctionProductPendingParticipantsInfoHolder;
    this.auctionProductPendingProgressBar = auctionProductPendingProgressBar;
    this.auctionProductPendingWinner = auctionProductPendingWinner;
    this.auctionProductPrice = auctionProductPrice;
    this.auctionProductPriceUnit = auctionProductPriceUnit;
    this.auctionProductProgressBar = auctionProductProgressBar;
    this.auctionProductTimer = auctionProductTimer;
    this.auctionProductYourPrice = auctionProductYourPrice;
    this.auctionProductYourPriceInput = auctionProductYourPriceInput;
    this.maxBidValue = maxBidValue;
  }

  /**
   * Returns the stored root itself, not a copy, so attaching it elsewhere moves the same views
   * that the public fields point to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the caller must add getRoot()
   * to a hierarchy itself.
   */
  @NonNull
  public static ViewAuctionProductPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it.
   */
  @NonNull
  public static ViewAuctionProductPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted. The inflater then only uses parent for layout
    // parameters and returns the layout's own root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.view_auction_product_pending, parent, false);
    // Attaching by hand after inflation has the same end result as letting the inflater attach,
    // while root keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one made by inflate, as long as it is a
   * RelativeLayout holding all 25 ids. Otherwise it throws NullPointerException for a missing id
   * or ClassCastException for a wrong type.
   */
  @NonNull
  public static ViewAuctionProductPendingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup failed, which the code after the block turns into a name.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the reported one is the
      // earliest here. For example, if only auction_product_follow and max_bid_value were missing,
      // the first three lookups succeed, the fourth breaks out, and the message names
      // auction_product_follow.
      id = R.id.auction_product_bid;
      Button auctionProductBid = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductBid == null) {
        break missingId;
      }

      id = R.id.auction_product_bid_constant_value;
      Button auctionProductBidConstantValue = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductBidConstantValue == null) {
        break missingId;
      }

      id = R.id.auction_product_current_price_packet;
      TextView auctionProductCurrentPricePacket = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductCurrentPricePacket == null) {
        break missingId;
      }

      id = R.id.auction_product_follow;
      CheckBox auctionProductFollow = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductFollow == null) {
        break missingId;
      }

      id = R.id.auction_product_follow_holder;
      LinearLayout auctionProductFollowHolder = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductFollowHolder == null) {
        break missingId;
      }

      id = R.id.auction_product_input_view;
      RelativeLayout auctionProductInputView = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductInputView == null) {
        break missingId;
      }

      id = R.id.auction_product_lead_image;
      ImageView auctionProductLeadImage = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductLeadImage == null) {
        break missingId;
      }

      id = R.id.auction_product_lead_info;
      TextView auctionProductLeadInfo = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductLeadInfo == null) {
        break missingId;
      }

      id = R.id.auction_product_lead_lead;
      TextView auctionProductLeadLead = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductLeadLead == null) {
        break missingId;
      }

      id = R.id.auction_product_lead_view;
      RelativeLayout auctionProductLeadView = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductLeadView == null) {
        break missingId;
      }

      id = R.id.auction_product_name;
      TextView auctionProductName = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductName == null) {
        break missingId;
      }

      id = R.id.auction_product_pending_content_holder;
      LinearLayout auctionProductPendingContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductPendingContentHolder == null) {
        break missingId;
      }

      id = R.id.auction_product_pending_image;
      ImageView auctionProductPendingImage = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductPendingImage == null) {
        break missingId;
      }

      id = R.id.auction_product_pending_image_holder;
      FrameLayout auctionProductPendingImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductPendingImageHolder == null) {
        break missingId;
      }

      id = R.id.auction_product_pending_participants_count;
      TextView auctionProductPendingParticipantsCount = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductPendingParticipantsCount == null) {
        break missingId;
      }

      id = R.id.auction_product_pending_participants_info_holder;
      LinearLayout auctionProductPendingParticipantsInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductPendingParticipantsInfoHolder == null) {
        break missingId;
      }

      // This ProgressBar and the one under auction_product_progress_bar use separate ids, so both
      // must exist in the layout; either one missing stops the bind.
      id = R.id.auction_product_pending_progress_bar;
      ProgressBar auctionProductPendingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductPendingProgressBar == null) {
        break missingId;
      }

      id = R.id.auction_product_pending_winner;
      TextView auctionProductPendingWinner = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductPendingWinner == null) {
        break missingId;
      }

      id = R.id.auction_product_price;
      TextView auctionProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductPrice == null) {
        break missingId;
      }

      id = R.id.auction_product_price_unit;
      TextView auctionProductPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductPriceUnit == null) {
        break missingId;
      }

      id = R.id.auction_product_progress_bar;
      ProgressBar auctionProductProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductProgressBar == null) {
        break missingId;
      }

      id = R.id.auction_product_timer;
      TextView auctionProductTimer = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductTimer == null) {
        break missingId;
      }

      id = R.id.auction_product_your_price;
      TextView auctionProductYourPrice = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductYourPrice == null) {
        break missingId;
      }

      // The generic result is cast to ValidationEditText on assignment, so a plain EditText under
      // this id fails here with ClassCastException rather than with the missing-view message.
      id = R.id.auction_product_your_price_input;
      ValidationEditText auctionProductYourPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductYourPriceInput == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 25 views were found.
      id = R.id.max_bid_value;
      TextView maxBidValue = ViewBindings.findChildViewById(rootView, id);
      if (maxBidValue == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout; every child argument
      // is already known to be non-null.
      return new ViewAuctionProductPendingBinding((RelativeLayout) rootView, auctionProductBid,
          auctionProductBidConstantValue, auctionProductCurrentPricePacket, auctionProductFollow,
          auctionProductFollowHolder, auctionProductInputView, auctionProductLeadImage,
          auctionProductLeadInfo, auctionProductLeadLead, auctionProductLeadView,
          auctionProductName, auctionProductPendingContentHolder, auctionProductPendingImage,
          auctionProductPendingImageHolder, auctionProductPendingParticipantsCount,
          auctionProductPendingParticipantsInfoHolder, auctionProductPendingProgressBar,
          auctionProductPendingWinner, auctionProductPrice, auctionProductPriceUnit,
          auctionProductProgressBar, auctionProductTimer, auctionProductYourPrice,
          auctionProductYourPriceInput, maxBidValue);
    }
    // Only reached through a break. getResourceName gives the full resource name of the failed id,
    // so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
