/*
 * Binds the views of one deals-details item layout, whose root is a ConstraintLayout, to typed
 * fields so callers need no findViewById calls of their own. Control runs inflate, then bind:
 * inflate builds the view tree from R.layout.item_deals_details_element_image, and bind looks up
 * each of the 25 child ids in a fixed order. It builds an instance only when every lookup
 * succeeds, so every public field holds a live view of the tree returned by getRoot. A missing id
 * stops the search at once and is reported by resource name in a NullPointerException.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.Deals.detailsFresh.dialogs.DealCounterView;
import com.mivivik.library.R;

/**
 * A view binding for the `item_deals_details_element_image` layout file.
 */
public final class ItemDealsDetailsElementImageBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the root of the tree and returned by getRoot; none of the
   * public fields refers to it, since child lookups skip the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView dealsDetailsKeyValue;

  @NonNull
  public final TextView dealsDetailsPrice;

  @NonNull
  public final TextView freshBruttoPriceTextView;

  @NonNull
  public final TextView freshBruttoPriceValue;

  @NonNull
  public final TextView freshBruttoValue;

  @NonNull
  public final TextView freshBruttoValueTextView;

  @NonNull
  public final TextView freshNettoPriceTextView;

  @NonNull
  public final TextView freshNettoPriceValue;

  @NonNull
  public final TextView freshNettoValue;

  @NonNull
  public final TextView freshNettoValueTextView;

  @NonNull
  public final ImageView imageDeals;

  @NonNull
  public final TextView indexDealDetails;

  @NonNull
  public final RelativeLayout itemDealDeatilsInfoLayout;

  @NonNull
  public final TextView itemDealDeatilsName;

  @NonNull
  public final RelativeLayout itemFreshDetailsInfoLayout;

  @NonNull
  public final TextView itemListBasketPageNetto;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * A custom view class; if the layout puts a view of another class under this id, the cast on
   * assignment in bind throws ClassCastException rather than the NullPointerException used for
   * missing ids.
   */
  @NonNull
  public final DealCounterView productCounterView;

  @NonNull
  public final LinearLayout promoWrapper;

  @NonNull
  public final ImageView topDealFrame;

  @NonNull
  public final LinearLayout topHolder;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final View viewImageForClick;

  @NonNull
  public final LinearLayout viewProductTexts;

  /**
   * Private, so bind is the only way to build an instance, and it passes the constructor a view
   * for every field only after all lookups succeed.
   */
  private ItemDealsDetailsElementImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView dealsDetailsKeyValue,
      @NonNull TextView dealsDetailsPrice, @NonNull TextView freshBruttoPriceTextView,
      @NonNull TextView freshBruttoPriceValue, @NonNull TextView freshBruttoValue,
      @NonNull TextView freshBruttoValueTextView, @NonNull TextView freshNettoPriceTextView,
      @NonNull TextView freshNettoPriceValue, @NonNull TextView freshNettoValue,
      @NonNull TextView freshNettoValueTextView, @NonNull ImageView imageDeals,
      @NonNull TextView indexDealDetails, @NonNull RelativeLayout itemDealDeatilsInfoLayout,
      @NonNull TextView itemDealDeatilsName, @NonNull RelativeLayout itemFreshDetailsInfoLayout,
      @NonNull TextView itemListBasketPageNetto, @NonNull LinearLayout linearLayout2,
      @NonNull DealCounterView productCounterView, @NonNull LinearLayout promoWrapper,
      @NonNull ImageView topDealFrame, @NonNull LinearLayout topHolder, @NonNull View view5,
      @NonNull View viewImageForClick, @NonNull LinearLayout viewProductTexts) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dealsDetailsKeyValue = dealsDetailsKeyValue;
    this.dealsDetailsPrice = dealsDetailsPrice;
    this.freshBruttoPriceTextView = freshBruttoPriceTextView;
    this.freshBruttoPriceValue = freshBruttoPriceValue;
    this.freshBruttoValue = freshBruttoValue;
    this.freshBruttoValueTextView = freshBruttoValueTextView;
    this.freshNettoPriceTextView = freshNettoPriceTextView;
    this.freshNettoPriceValue = freshNettoPriceValue;
    this.freshNettoValue = freshNettoValue;
    this.freshNettoValueTextView = freshNettoValueTextView;
    this.imageDeals = imageDeals;
    this.indexDealDetails = indexDealDetails;
    this.itemDealDeatilsInfoLayout = itemDealDeatilsInfoLayout;
    this.itemDealDeatilsName = itemDealDeatilsName;
    this.itemFreshDetailsInfoLayout = itemFreshDetailsInfoLayout;
    this.itemListBasketPageNetto = itemListBasketPageNetto;
    this.linearLayout2 = linearLayout2;
    this.productCounterView = productCounterView;
    this.promoWrapper = promoWrapper;
    this.topDealFrame = topDealFrame;
    this.topHolder = topHolder;
    this.view5 = view5;
    this.viewImageForClick = viewImageForClick;
    this.viewProductTexts = viewProductTexts;
  }

  /**
   * Returns the same view that bind received, cast to ConstraintLayout, which is the view callers
   * attach or hand to a list holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root is created without a container to base its layout
   * parameters on and stays detached.
   */
  @NonNull
  public static ItemDealsDetailsElementImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the parent is used directly to add the
   * root.
   */
  @NonNull
  public static ItemDealsDetailsElementImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item's own root rather than the
    // parent, which bind needs; the parent is still passed so the root gets layout parameters that
    // fit it, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_deals_details_element_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout: each lookup searches its descendants, and the
   * final cast expects a ConstraintLayout.
   */
  @NonNull
  public static ItemDealsDetailsElementImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the lookup that failed, so only the first missing view is reported.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.deals_details_key_value;
      RecyclerView dealsDetailsKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsKeyValue == null) {
        break missingId;
      }

      id = R.id.deals_details_price;
      TextView dealsDetailsPrice = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsPrice == null) {
        break missingId;
      }

      id = R.id.fresh_brutto_price_text_view;
      TextView freshBruttoPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (freshBruttoPriceTextView == null) {
        break missingId;
      }

      id = R.id.fresh_brutto_price_value;
      TextView freshBruttoPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (freshBruttoPriceValue == null) {
        break missingId;
      }

      id = R.id.fresh_brutto_value;
      TextView freshBruttoValue = ViewBindings.findChildViewById(rootView, id);
      if (freshBruttoValue == null) {
        break missingId;
      }

      id = R.id.fresh_brutto_value_text_view;
      TextView freshBruttoValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (freshBruttoValueTextView == null) {
        break missingId;
      }

      id = R.id.fresh_netto_price_text_view;
      TextView freshNettoPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (freshNettoPriceTextView == null) {
        break missingId;
      }

      id = R.id.fresh_netto_price_value;
      TextView freshNettoPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (freshNettoPriceValue == null) {
        break missingId;
      }

      id = R.id.fresh_netto_value;
      TextView freshNettoValue = ViewBindings.findChildViewById(rootView, id);
      if (freshNettoValue == null) {
        break missingId;
      }

      id = R.id.fresh_netto_value_text_view;
      TextView freshNettoValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (freshNettoValueTextView == null) {
        break missingId;
      }

      id = R.id.image_deals;
      ImageView imageDeals = ViewBindings.findChildViewById(rootView, id);
      if (imageDeals == null) {
        break missingId;
      }

      id = R.id.index_deal_details;
      TextView indexDealDetails = ViewBindings.findChildViewById(rootView, id);
      if (indexDealDetails == null) {
        break missingId;
      }

      id = R.id.item_deal_deatils_info_layout;
      RelativeLayout itemDealDeatilsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDealDeatilsInfoLayout == null) {
        break missingId;
      }

      id = R.id.item_deal_deatils_name;
      TextView itemDealDeatilsName = ViewBindings.findChildViewById(rootView, id);
      if (itemDealDeatilsName == null) {
        break missingId;
      }

      id = R.id.item_fresh_details_info_layout;
      RelativeLayout itemFreshDetailsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFreshDetailsInfoLayout == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_netto;
      TextView itemListBasketPageNetto = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPageNetto == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.product_counter_view;
      DealCounterView productCounterView = ViewBindings.findChildViewById(rootView, id);
      if (productCounterView == null) {
        break missingId;
      }

      id = R.id.promo_wrapper;
      LinearLayout promoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (promoWrapper == null) {
        break missingId;
      }

      id = R.id.top_deal_frame;
      ImageView topDealFrame = ViewBindings.findChildViewById(rootView, id);
      if (topDealFrame == null) {
        break missingId;
      }

      id = R.id.top_holder;
      LinearLayout topHolder = ViewBindings.findChildViewById(rootView, id);
      if (topHolder == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_image_for_click;
      View viewImageForClick = ViewBindings.findChildViewById(rootView, id);
      if (viewImageForClick == null) {
        break missingId;
      }

      id = R.id.view_product_texts;
      LinearLayout viewProductTexts = ViewBindings.findChildViewById(rootView, id);
      if (viewProductTexts == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemDealsDetailsElementImageBinding((ConstraintLayout) rootView, constraintLayout,
          dealsDetailsKeyValue, dealsDetailsPrice, freshBruttoPriceTextView, freshBruttoPriceValue,
          freshBruttoValue, freshBruttoValueTextView, freshNettoPriceTextView, freshNettoPriceValue,
          freshNettoValue, freshNettoValueTextView, imageDeals, indexDealDetails,
          itemDealDeatilsInfoLayout, itemDealDeatilsName, itemFreshDetailsInfoLayout,
          itemListBasketPageNetto, linearLayout2, productCounterView, promoWrapper, topDealFrame,
          topHolder, view5, viewImageForClick, viewProductTexts);
    }
    // Turns the numeric id into its full resource name in package:type/entry form; for example, if
    // the deals_details_price lookup returned null, id holds R.id.deals_details_price and the
    // message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers get either a fully bound instance or
    // an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
