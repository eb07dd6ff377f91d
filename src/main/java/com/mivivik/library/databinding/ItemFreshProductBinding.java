/*
 * Wraps the item_fresh_product layout: a ConstraintLayout root with sixteen required children,
 * namely a Button, eight TextViews, four BudgetPriceEditText fields, a nested ConstraintLayout and
 * two plain Views. bind resolves them one by one in declaration order and stops at the first
 * missing one with a NullPointerException that names its resource ID. The inflate overloads only
 * produce the root view and hand it to bind, so a caller gets either a binding with every field
 * set or an exception, never a partial binding.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.BudgetPriceEditText;
import com.mivivik.library.R;

public final class ItemFreshProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button freshPlaceDeclaration;

  @NonNull
  public final TextView freshProductBruttoValueLabel;

  /**
   * Typed as BudgetPriceEditText, so the generic lookup in bind assigns it without an explicit
   * cast. If the layout holds a different class at this ID, the mismatch surfaces in bind as a
   * ClassCastException.
   */
  @NonNull
  public final BudgetPriceEditText freshProductBruttoValuePrice;

  @NonNull
  public final TextView freshProductDesc1;

  @NonNull
  public final TextView freshProductDesc2;

  @NonNull
  public final TextView freshProductIndex;

  @NonNull
  public final TextView freshProductName;

  @NonNull
  public final TextView freshProductValueLabel;

  @NonNull
  public final BudgetPriceEditText freshProductValuePrice;

  /**
   * This is a nested ConstraintLayout. Its own children are still looked up from rootView like
   * every other field, not from this holder.
   */
  @NonNull
  public final ConstraintLayout horizontalHolder;

  @NonNull
  public final TextView itemListBasketPageBrutto;

  @NonNull
  public final TextView itemListBasketPageNetto;

  @NonNull
  public final BudgetPriceEditText itemListBasketPagePrice;

  @NonNull
  public final BudgetPriceEditText itemListBasketPagePriceBrutto;

  /**
   * Plain View, so the lookup accepts whatever view class the layout has under separator.
   */
  @NonNull
  public final View separator;

  /**
   * Also a plain View, which matches any class the layout puts under view3.
   */
  @NonNull
  public final View view3;

  /**
   * Private, and called only by bind after every lookup has returned non-null, so all sixteen
   * fields are set.
   */
  private ItemFreshProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button freshPlaceDeclaration, @NonNull TextView freshProductBruttoValueLabel,
      @NonNull BudgetPriceEditText freshProductBruttoValuePrice,
      @NonNull TextView freshProductDesc1, @NonNull TextView freshProductDesc2,
      @NonNull TextView freshProductIndex, @NonNull TextView freshProductName,
      @NonNull TextView freshProductValueLabel,
      @NonNull BudgetPriceEditText freshProductValuePrice,
      @NonNull ConstraintLayout horizontalHolder, @NonNull TextView itemListBasketPageBrutto,
      @NonNull TextView itemListBasketPageNetto,
      @NonNull BudgetPriceEditText itemListBasketPagePrice,
      @NonNull BudgetPriceEditText itemListBasketPagePriceBrutto, @NonNull View separator,
      @NonNull View view3) {
    this.rootView = rootView;
    this.freshPlaceDeclaration = freshPlaceDeclaration;
    this.freshProductBruttoValueLabel = freshProductBruttoValueLabel;
    this.freshProductBruttoValuePrice = freshProductBruttoValuePrice;
    this.freshProductDesc1 = freshProductDesc1;
    this.freshProductDesc2 = freshProductDesc2;
    this.freshProductIndex = freshProductIndex;
    this.freshProductName = freshProductName;
    this.freshProductValueLabel = freshProductValueLabel;
    this.freshProductValuePrice = freshProductValuePrice;
    this.horizontalHolder = horizontalHolder;
    this.itemListBasketPageBrutto = itemListBasketPageBrutto;
    this.itemListBasketPageNetto = itemListBasketPageNetto;
    this.itemListBasketPagePrice = itemListBasketPagePrice;
    this.itemListBasketPagePriceBrutto = itemListBasketPagePriceBrutto;
    this.separator = separator;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreshProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so no container layout params are applied to the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreshProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's own ConstraintLayout. With
    // true, inflate would return the parent, and bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.item_fresh_product, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreshProductBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a break exits the labelled block, id names the
    // child that was not found.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. When several children are missing, the
      // message names the earliest, so fresh_place_declaration is reported before view3.
      id = R.id.fresh_place_declaration;
      Button freshPlaceDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (freshPlaceDeclaration == null) {
        break missingId;
      }

      id = R.id.fresh_product_brutto_value_label;
      TextView freshProductBruttoValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (freshProductBruttoValueLabel == null) {
        break missingId;
      }

      id = R.id.fresh_product_brutto_value_price;
      BudgetPriceEditText freshProductBruttoValuePrice = ViewBindings.findChildViewById(rootView, id);
      if (freshProductBruttoValuePrice == null) {
        break missingId;
      }

      id = R.id.fresh_product_desc1;
      TextView freshProductDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (freshProductDesc1 == null) {
        break missingId;
      }

      id = R.id.fresh_product_desc2;
      TextView freshProductDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (freshProductDesc2 == null) {
        break missingId;
      }

      id = R.id.fresh_product_index;
      TextView freshProductIndex = ViewBindings.findChildViewById(rootView, id);
      if (freshProductIndex == null) {
        break missingId;
      }

      id = R.id.fresh_product_name;
      TextView freshProductName = ViewBindings.findChildViewById(rootView, id);
      if (freshProductName == null) {
        break missingId;
      }

      id = R.id.fresh_product_value_label;
      TextView freshProductValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (freshProductValueLabel == null) {
        break missingId;
      }

      id = R.id.fresh_product_value_price;
      BudgetPriceEditText freshProductValuePrice = ViewBindings.findChildViewById(rootView, id);
      if (freshProductValuePrice == null) {
        break missingId;
      }

      id = R.id.horizontal_holder;
      ConstraintLayout horizontalHolder = ViewBindings.findChildViewById(rootView, id);
      if (horizontalHolder == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_brutto;
      // The netto and brutto TextViews and the two basket-page price fields are four separate
      // required children. Removing any one of them from the layout makes bind throw rather than
      // leave a field null.
      TextView itemListBasketPageBrutto = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPageBrutto == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_netto;
      TextView itemListBasketPageNetto = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPageNetto == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_price;
      BudgetPriceEditText itemListBasketPagePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPagePrice == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_price_brutto;
      BudgetPriceEditText itemListBasketPagePriceBrutto = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPagePriceBrutto == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The unchecked cast to ConstraintLayout runs only after all sixteen lookups succeed. A root
      // of another class therefore reports missing IDs first, and throws ClassCastException only
      // when none are missing.
      return new ItemFreshProductBinding((ConstraintLayout) rootView, freshPlaceDeclaration,
          freshProductBruttoValueLabel, freshProductBruttoValuePrice, freshProductDesc1,
          freshProductDesc2, freshProductIndex, freshProductName, freshProductValueLabel,
          freshProductValuePrice, horizontalHolder, itemListBasketPageBrutto,
          itemListBasketPageNetto, itemListBasketPagePrice, itemListBasketPagePriceBrutto,
          separator, view3);
    }
    // Reached only through a break. id then holds the failed lookup's ID, which getResourceName
    // renders as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
