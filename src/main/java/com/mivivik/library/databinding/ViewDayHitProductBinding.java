/*
 * Gives typed access to the views of the day-hit product layout. inflate builds the layout from
 * R.layout.view_day_hit_product, optionally adds it to a parent, and always hands the inflated
 * root to bind. bind looks up each required child by id, one after another, and stops at the first
 * one that is absent, throwing an exception that names its resource. If every lookup succeeds, the
 * found views are stored once, through the private constructor, in public final fields, and
 * getRoot returns the root. No state changes after construction, so callers can read the fields
 * without looking the views up again.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.AutoResizeTextView;
import com.mivivik.library.Custom.view.BudgetPriceEditText;
import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.R;

public final class ViewDayHitProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * whose id it references in the layout, so callers can show or hide that whole set with one
   * call.
   */
  @NonNull
  public final Group bonificateContainer;

  @NonNull
  public final RelativeLayout horizontalHolder;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgWatch;

  @NonNull
  public final LinearLayout imgWatchContainer;

  @NonNull
  public final TextView itemListBasketPageArtsNumber;

  @NonNull
  public final TextView itemListBasketPageBonus;

  @NonNull
  public final TextView itemListBasketPageBonusValue;

  @NonNull
  public final TextView itemListBasketPageNetto;

  @NonNull
  public final BudgetPriceEditText itemListBasketPagePrice;

  @NonNull
  public final TextView itemListBasketPageProductName;

  @NonNull
  public final AutoResizeTextView itemListBasketPageProductWareId;

  @NonNull
  public final TextView oldDayHitsPrice;

  @NonNull
  public final TextView ozDate;

  @NonNull
  public final TextView ozQuantity;

  @NonNull
  public final ConstraintLayout priceHolder;

  @NonNull
  public final ProductBudgetIcons productBudgetIcons;

  @NonNull
  public final ProductCounterView productCounterView;

  @NonNull
  public final FrameLayout regularPriceHolder;

  @NonNull
  public final LinearLayout topHolder;

  @NonNull
  public final FrameLayout viewProductImageHolder;

  @NonNull
  public final LinearLayout viewProductTexts;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every field after
   * checking each lookup.
   */
  private ViewDayHitProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bonificateContainer, @NonNull RelativeLayout horizontalHolder,
      @NonNull ImageView image, @NonNull ImageView imgWatch,
      @NonNull LinearLayout imgWatchContainer, @NonNull TextView itemListBasketPageArtsNumber,
      @NonNull TextView itemListBasketPageBonus, @NonNull TextView itemListBasketPageBonusValue,
      @NonNull TextView itemListBasketPageNetto, @NonNull BudgetPriceEditText itemListBasketPagePrice,
      @NonNull TextView itemListBasketPageProductName,
      @NonNull AutoResizeTextView itemListBasketPageProductWareId,
      @NonNull TextView oldDayHitsPrice, @NonNull TextView ozDate, @NonNull TextView ozQuantity,
      @NonNull ConstraintLayout priceHolder, @NonNull ProductBudgetIcons productBudgetIcons,
      @NonNull ProductCounterView productCounterView, @NonNull FrameLayout regularPriceHolder,
      @NonNull LinearLayout topHolder, @NonNull FrameLayout viewProductImageHolder,
      @NonNull LinearLayout viewProductTexts) {
    this.rootView = rootView;
    this.bonificateContainer = bonificateContainer;
    this.horizontalHolder = horizontalHolder;
    this.image = image;
    this.imgWatch = imgWatch;
    this.imgWatchContainer = imgWatchContainer;
    this.itemListBasketPageArtsNumber = itemListBasketPageArtsNumber;
    this.itemListBasketPageBonus = itemListBasketPageBonus;
    this.itemListBasketPageBonusValue = itemListBasketPageBonusValue;
    this.itemListBasketPageNetto = itemListBasketPageNetto;
    this.itemListBasketPagePrice = itemListBasketPagePrice;
    this.itemListBasketPageProductName = itemListBasketPageProductName;
    this.itemListBasketPageProductWareId = itemListBasketPageProductWareId;
    this.oldDayHitsPrice = oldDayHitsPrice;
    this.ozDate = ozDate;
    this.ozQuantity = ozQuantity;
    this.priceHolder = priceHolder;
    this.productBudgetIcons = productBudgetIcons;
    this.productCounterView = productCounterView;
    this.regularPriceHolder = regularPriceHolder;
    this.topHolder = topHolder;
    this.viewProductImageHolder = viewProductImageHolder;
    this.viewProductTexts = viewProductTexts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDayHitProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build layout params from, so the
    // root's layout_ attributes are not turned into LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDayHitProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams; attaching stays
    // false here and is done below with addView, so bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.view_day_hit_product, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or a ConstraintLayout holding every required id; a
   * root of any other type fails at the cast when the binding is built.
   */
  @NonNull
  public static ViewDayHitProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup either continues or breaks out of this labeled block, and the return is reached
    // only when all of them succeed. Example: if img_watch is absent, the block exits with id set
    // to R.id.img_watch, the constructor is skipped, and the code after the block reports that id.
    missingId: {
      id = R.id.bonificate_container;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. Its result is assigned to the declared type, so a view of another class carrying
      // that id fails with ClassCastException instead.
      Group bonificateContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonificateContainer == null) {
        break missingId;
      }

      // The ids are checked in this fixed order, so when several are missing only the first one in
      // this sequence is reported.
      id = R.id.horizontal_holder;
      RelativeLayout horizontalHolder = ViewBindings.findChildViewById(rootView, id);
      if (horizontalHolder == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.item_list_basket_page_arts_number;
      TextView itemListBasketPageArtsNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPageArtsNumber == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_bonus;
      TextView itemListBasketPageBonus = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPageBonus == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_bonus_value;
      TextView itemListBasketPageBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPageBonusValue == null) {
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

      id = R.id.item_list_basket_page_product_name;
      TextView itemListBasketPageProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPageProductName == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_product_ware_id;
      AutoResizeTextView itemListBasketPageProductWareId = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPageProductWareId == null) {
        break missingId;
      }

      id = R.id.oldDayHitsPrice;
      TextView oldDayHitsPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldDayHitsPrice == null) {
        break missingId;
      }

      id = R.id.oz_date;
      TextView ozDate = ViewBindings.findChildViewById(rootView, id);
      if (ozDate == null) {
        break missingId;
      }

      id = R.id.oz_quantity;
      TextView ozQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ozQuantity == null) {
        break missingId;
      }

      id = R.id.price_holder;
      ConstraintLayout priceHolder = ViewBindings.findChildViewById(rootView, id);
      if (priceHolder == null) {
        break missingId;
      }

      id = R.id.product_budget_icons;
      ProductBudgetIcons productBudgetIcons = ViewBindings.findChildViewById(rootView, id);
      if (productBudgetIcons == null) {
        break missingId;
      }

      id = R.id.product_counter_view;
      ProductCounterView productCounterView = ViewBindings.findChildViewById(rootView, id);
      if (productCounterView == null) {
        break missingId;
      }

      id = R.id.regular_price_holder;
      FrameLayout regularPriceHolder = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceHolder == null) {
        break missingId;
      }

      id = R.id.top_holder;
      LinearLayout topHolder = ViewBindings.findChildViewById(rootView, id);
      if (topHolder == null) {
        break missingId;
      }

      id = R.id.view_product_image_holder;
      FrameLayout viewProductImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewProductImageHolder == null) {
        break missingId;
      }

      id = R.id.view_product_texts;
      LinearLayout viewProductTexts = ViewBindings.findChildViewById(rootView, id);
      if (viewProductTexts == null) {
        break missingId;
      }

      // This cast is the only check on the root's own type; the children were matched by id alone.
      return new ViewDayHitProductBinding((ConstraintLayout) rootView, bonificateContainer,
          horizontalHolder, image, imgWatch, imgWatchContainer, itemListBasketPageArtsNumber,
          itemListBasketPageBonus, itemListBasketPageBonusValue, itemListBasketPageNetto,
          itemListBasketPagePrice, itemListBasketPageProductName, itemListBasketPageProductWareId,
          oldDayHitsPrice, ozDate, ozQuantity, priceHolder, productBudgetIcons,
          productCounterView, regularPriceHolder, topHolder, viewProductImageHolder,
          viewProductTexts);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means both inflate overloads also fail with this
    // exception when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
