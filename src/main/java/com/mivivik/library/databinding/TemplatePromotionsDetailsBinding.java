/*
 * Gathers the views of the template_promotions_details layout into one object of final fields: a
 * RecyclerView, a custom OfferOnDemandView, several TextViews, and a nested ConditionsViewBinding.
 * inflate builds the tree from the layout and passes its root to bind. bind checks each required
 * id in a fixed order, stops at the first one that is missing and reports it, and otherwise builds
 * the instance, whose getRoot returns the FrameLayout at the top. The conditions block is not
 * stored as a raw view; it is wrapped by its own binding, so callers reach its children through
 * promotionConditionsVh.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;

public final class TemplatePromotionsDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView associatedProducts;

  @NonNull
  public final ImageView markedImg;

  @NonNull
  public final OfferOnDemandView offerOnDemandView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView promotionCodeLabelTxt;

  @NonNull
  public final TextView promotionCodeValueTxt;

  /**
   * Holds the binding built from the view found at promotion_conditions_vh, not that view itself.
   */
  @NonNull
  public final ConditionsViewBinding promotionConditionsVh;

  @NonNull
  public final TextView promotionDescription;

  @NonNull
  public final LinearLayout promotionLayoutWrapper;

  @NonNull
  public final TextView promotionTypeLabel;

  @NonNull
  public final TextView validFromTo;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private TemplatePromotionsDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView associatedProducts, @NonNull ImageView markedImg,
      @NonNull OfferOnDemandView offerOnDemandView, @NonNull TextView productName,
      @NonNull TextView promotionCodeLabelTxt, @NonNull TextView promotionCodeValueTxt,
      @NonNull ConditionsViewBinding promotionConditionsVh, @NonNull TextView promotionDescription,
      @NonNull LinearLayout promotionLayoutWrapper, @NonNull TextView promotionTypeLabel,
      @NonNull TextView validFromTo) {
    this.rootView = rootView;
    this.associatedProducts = associatedProducts;
    this.markedImg = markedImg;
    this.offerOnDemandView = offerOnDemandView;
    this.productName = productName;
    this.promotionCodeLabelTxt = promotionCodeLabelTxt;
    this.promotionCodeValueTxt = promotionCodeValueTxt;
    this.promotionConditionsVh = promotionConditionsVh;
    this.promotionDescription = promotionDescription;
    this.promotionLayoutWrapper = promotionLayoutWrapper;
    this.promotionTypeLabel = promotionTypeLabel;
    this.validFromTo = validFromTo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePromotionsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only so the root gets matching layout parameters during inflation;
   * attaching is a separate addView call, which needs parent to be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static TemplatePromotionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_promotions_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePromotionsDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order; when several ids are absent, only the first is reported, for
      // example associated_products ahead of marked_img.
      id = R.id.associated_products;
      RecyclerView associatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (associatedProducts == null) {
        break missingId;
      }

      id = R.id.marked_img;
      ImageView markedImg = ViewBindings.findChildViewById(rootView, id);
      if (markedImg == null) {
        break missingId;
      }

      id = R.id.offer_on_demand_view;
      OfferOnDemandView offerOnDemandView = ViewBindings.findChildViewById(rootView, id);
      if (offerOnDemandView == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.promotion_code_label_txt;
      TextView promotionCodeLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeLabelTxt == null) {
        break missingId;
      }

      id = R.id.promotion_code_value_txt;
      TextView promotionCodeValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeValueTxt == null) {
        break missingId;
      }

      id = R.id.promotion_conditions_vh;
      // Typed as a plain View because it is handed to ConditionsViewBinding.bind below instead of
      // being stored directly.
      View promotionConditionsVh = ViewBindings.findChildViewById(rootView, id);
      if (promotionConditionsVh == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so an exception it throws surfaces
      // before any check on promotion_description or the ids after it.
      ConditionsViewBinding binding_promotionConditionsVh = ConditionsViewBinding.bind(promotionConditionsVh);

      id = R.id.promotion_description;
      TextView promotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (promotionDescription == null) {
        break missingId;
      }

      id = R.id.promotion_layout_wrapper;
      LinearLayout promotionLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (promotionLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.promotion_type_label;
      TextView promotionTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (promotionTypeLabel == null) {
        break missingId;
      }

      id = R.id.valid_from_to;
      TextView validFromTo = ViewBindings.findChildViewById(rootView, id);
      if (validFromTo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup has succeeded; a root of another
      // type throws a ClassCastException here even though all the children were found.
      return new TemplatePromotionsDetailsBinding((FrameLayout) rootView, associatedProducts,
          markedImg, offerOnDemandView, productName, promotionCodeLabelTxt, promotionCodeValueTxt,
          binding_promotionConditionsVh, promotionDescription, promotionLayoutWrapper,
          promotionTypeLabel, validFromTo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
