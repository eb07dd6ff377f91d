/*
 * Holds typed references to twenty views of a deal-details list element whose root is a
 * ConstraintLayout. They are a RecyclerView, twelve TextViews, a RelativeLayout, five
 * LinearLayouts and a DealCounterView. Either inflate overload builds the layout and hands its
 * root to bind, which resolves each view by ID in a fixed order. The binding is constructed only
 * when all twenty lookups succeed. Every field is final and set once in the private constructor,
 * so a binding cannot be re-pointed; new views need a new binding.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemDealsDetailsElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to deals_details_key_value. The binding holds only the reference, so the caller must
   * attach any adapter or layout manager.
   */
  @NonNull
  public final RecyclerView dealsDetailsKeyValue;

  @NonNull
  public final TextView dealsDetailsPrice;

  /**
   * The eight fresh fields form netto and brutto pairs of a label view and a value view. Each is
   * bound to the snake-case ID of the same name, for example freshBruttoPriceValue to
   * fresh_brutto_price_value.
   */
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
  public final TextView indexDealDetails;

  /**
   * Spelled as its ID item_deal_deatils_name, which bind looks up under that exact name.
   */
  @NonNull
  public final TextView itemDealDeatilsName;

  @NonNull
  public final RelativeLayout itemFreshDetailsInfoLayout;

  @NonNull
  public final TextView itemListBasketPageNetto;

  @NonNull
  public final LinearLayout itemListBasketPagePackageHolder;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * A custom view type whose cast is implied by findChildViewById's generic return. A view with
   * this ID of another class makes bind throw ClassCastException rather than report a missing ID.
   */
  @NonNull
  public final DealCounterView productCounterView;

  @NonNull
  public final LinearLayout promoWrapper;

  @NonNull
  public final LinearLayout topHolder;

  @NonNull
  public final LinearLayout viewProductTexts;

  /**
   * Private, so construction goes only through bind, which has already checked every argument for
   * null. The argument order in bind must match this list. Most parameters share the TextView
   * type, so a swap there would still compile but wire fields to the wrong views.
   */
  private ItemDealsDetailsElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dealsDetailsKeyValue, @NonNull TextView dealsDetailsPrice,
      @NonNull TextView freshBruttoPriceTextView, @NonNull TextView freshBruttoPriceValue,
      @NonNull TextView freshBruttoValue, @NonNull TextView freshBruttoValueTextView,
      @NonNull TextView freshNettoPriceTextView, @NonNull TextView freshNettoPriceValue,
      @NonNull TextView freshNettoValue, @NonNull TextView freshNettoValueTextView,
      @NonNull TextView indexDealDetails, @NonNull TextView itemDealDeatilsName,
      @NonNull RelativeLayout itemFreshDetailsInfoLayout, @NonNull TextView itemListBasketPageNetto,
      @NonNull LinearLayout itemListBasketPagePackageHolder, @NonNull LinearLayout linearLayout2,
      @NonNull DealCounterView productCounterView, @NonNull LinearLayout promoWrapper,
      @NonNull LinearLayout topHolder, @NonNull LinearLayout viewProductTexts) {
    this.rootView = rootView;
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
    this.indexDealDetails = indexDealDetails;
    this.itemDealDeatilsName = itemDealDeatilsName;
    this.itemFreshDetailsInfoLayout = itemFreshDetailsInfoLayout;
    this.itemListBasketPageNetto = itemListBasketPageNetto;
    this.itemListBasketPagePackageHolder = itemListBasketPagePackageHolder;
    this.linearLayout2 = linearLayout2;
    this.productCounterView = productCounterView;
    this.promoWrapper = promoWrapper;
    this.topHolder = topHolder;
    this.viewProductTexts = viewProductTexts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealsDetailsElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealsDetailsElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching is left to the conditional below.
    View root = inflater.inflate(R.layout.item_deals_details_element, parent, false);
    if (attachToParent) {
      // Attaching on request requires a non-null parent even though the parameter is marked
      // nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealsDetailsElementBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Each step stores the ID before looking it up, so when a lookup returns null the break
      // leaves id naming exactly that view.
      id = R.id.deals_details_key_value;
      RecyclerView dealsDetailsKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsKeyValue == null) {
        break missingId;
      }

      // Example: if deals_details_key_value is found but deals_details_price is not, id holds
      // R.id.deals_details_price. The break then skips the eighteen later lookups, and the
      // exception names that ID alone.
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

      id = R.id.index_deal_details;
      TextView indexDealDetails = ViewBindings.findChildViewById(rootView, id);
      if (indexDealDetails == null) {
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

      id = R.id.item_list_basket_page_package_holder;
      LinearLayout itemListBasketPagePackageHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPagePackageHolder == null) {
        break missingId;
      }

      // Lookups follow alphabetical order of ID, so when several views are absent, only the first
      // by that order is reported.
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

      id = R.id.top_holder;
      LinearLayout topHolder = ViewBindings.findChildViewById(rootView, id);
      if (topHolder == null) {
        break missingId;
      }

      // This is the last check. Getting past it means all twenty views were found under the root.
      id = R.id.view_product_texts;
      LinearLayout viewProductTexts = ViewBindings.findChildViewById(rootView, id);
      if (viewProductTexts == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException, not the missing-view message.
      return new ItemDealsDetailsElementBinding((ConstraintLayout) rootView, dealsDetailsKeyValue,
          dealsDetailsPrice, freshBruttoPriceTextView, freshBruttoPriceValue, freshBruttoValue,
          freshBruttoValueTextView, freshNettoPriceTextView, freshNettoPriceValue, freshNettoValue,
          freshNettoValueTextView, indexDealDetails, itemDealDeatilsName, itemFreshDetailsInfoLayout,
          itemListBasketPageNetto, itemListBasketPagePackageHolder, linearLayout2,
          productCounterView, promoWrapper, topHolder, viewProductTexts);
    }
    // Reached only through a break. getResourceName renders the ID as package:id/name, and the
    // exception carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
