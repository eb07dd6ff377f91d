/*
 * Binds the page_deluxe_offer_item layout to typed fields, including three custom widget classes
 * from the app's own view packages. Callers either inflate through one of the two inflate
 * overloads or pass an existing root to bind, and both paths end in bind. bind resolves sixteen
 * child ids in a fixed order and builds the binding only when all of them are found. Otherwise it
 * throws a NullPointerException naming the first id that is missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.AutoResizeTextView;
import com.mivivik.library.Custom.view.BudgetPriceEditText;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.R;

/**
 * Only bind can create an instance, so every public field is non-null whenever an object exists.
 */
public final class PageDeluxeOfferItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandIcon;

  /**
   * The two guideline fields are typed as plain View, so only View methods are available on them,
   * and any element type in the layout satisfies the lookup.
   */
  @NonNull
  public final View guidelineQ1Image;

  @NonNull
  public final View guidelineQ2BaseInfo;

  @NonNull
  public final ConstraintLayout horizontalHolder;

  @NonNull
  public final ImageView iconCentralAssortment;

  @NonNull
  public final FrameLayout iconCentralAssortmentWrapper;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView itemListBasketPageArtsNumber;

  @NonNull
  public final TextView itemListBasketPageBonus;

  @NonNull
  public final TextView itemListBasketPageBonusValue;

  @NonNull
  public final TextView itemListBasketPageNetto;

  /**
   * The element with id item_list_basket_page_price must be a BudgetPriceEditText, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final BudgetPriceEditText itemListBasketPagePrice;

  @NonNull
  public final TextView itemListBasketPageProductName;

  /**
   * As with the price field, the element with id item_list_basket_page_product_ware_id must be an
   * AutoResizeTextView.
   */
  @NonNull
  public final AutoResizeTextView itemListBasketPageProductWareId;

  /**
   * The element with id product_counter_view must be a ProductCounterView for bind to succeed.
   */
  @NonNull
  public final ProductCounterView productCounterView;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Takes the already checked views from bind and only stores them.
   */
  private PageDeluxeOfferItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandIcon, @NonNull View guidelineQ1Image,
      @NonNull View guidelineQ2BaseInfo, @NonNull ConstraintLayout horizontalHolder,
      @NonNull ImageView iconCentralAssortment,
      @NonNull FrameLayout iconCentralAssortmentWrapper, @NonNull ImageView image,
      @NonNull TextView itemListBasketPageArtsNumber,
      @NonNull TextView itemListBasketPageBonus, @NonNull TextView itemListBasketPageBonusValue,
      @NonNull TextView itemListBasketPageNetto,
      @NonNull BudgetPriceEditText itemListBasketPagePrice,
      @NonNull TextView itemListBasketPageProductName,
      @NonNull AutoResizeTextView itemListBasketPageProductWareId,
      @NonNull ProductCounterView productCounterView, @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.brandIcon = brandIcon;
    this.guidelineQ1Image = guidelineQ1Image;
    this.guidelineQ2BaseInfo = guidelineQ2BaseInfo;
    this.horizontalHolder = horizontalHolder;
    this.iconCentralAssortment = iconCentralAssortment;
    this.iconCentralAssortmentWrapper = iconCentralAssortmentWrapper;
    this.image = image;
    this.itemListBasketPageArtsNumber = itemListBasketPageArtsNumber;
    this.itemListBasketPageBonus = itemListBasketPageBonus;
    this.itemListBasketPageBonusValue = itemListBasketPageBonusValue;
    this.itemListBasketPageNetto = itemListBasketPageNetto;
    this.itemListBasketPagePrice = itemListBasketPagePrice;
    this.itemListBasketPageProductName = itemListBasketPageProductName;
    this.itemListBasketPageProductWareId = itemListBasketPageProductWareId;
    this.productCounterView = productCounterView;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top-level ConstraintLayout that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static PageDeluxeOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDeluxeOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root rather than the
    // parent. bind depends on that to cast the root and search under it.
    View root = inflater.inflate(R.layout.page_deluxe_offer_item, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, and it adds the root after
      // inflation in place of the inflater attaching it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDeluxeOfferItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order written, and any failure exits this block with id set to the failed
    // id. If image and status_icon are both missing, the error names image, because image is
    // checked first.
    missingId: {
      id = R.id.brand_icon;
      ImageView brandIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.guideline_q1_image;
      // A plain View type here means the only failure for this lookup is a missing id, never a
      // class mismatch.
      View guidelineQ1Image = ViewBindings.findChildViewById(rootView, id);
      if (guidelineQ1Image == null) {
        break missingId;
      }

      id = R.id.guideline_q2_base_info;
      View guidelineQ2BaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineQ2BaseInfo == null) {
        break missingId;
      }

      id = R.id.horizontal_holder;
      ConstraintLayout horizontalHolder = ViewBindings.findChildViewById(rootView, id);
      if (horizontalHolder == null) {
        break missingId;
      }

      id = R.id.icon_central_assortment;
      ImageView iconCentralAssortment = ViewBindings.findChildViewById(rootView, id);
      if (iconCentralAssortment == null) {
        break missingId;
      }

      id = R.id.icon_central_assortment_wrapper;
      FrameLayout iconCentralAssortmentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconCentralAssortmentWrapper == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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
      // The generic lookup infers BudgetPriceEditText from this variable, so a view of another
      // class fails at this assignment rather than later.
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

      id = R.id.product_counter_view;
      ProductCounterView productCounterView = ViewBindings.findChildViewById(rootView, id);
      if (productCounterView == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen child lookups succeed, so a root that is not a
      // ConstraintLayout raises ClassCastException at this point.
      return new PageDeluxeOfferItemBinding((ConstraintLayout) rootView, brandIcon,
          guidelineQ1Image, guidelineQ2BaseInfo, horizontalHolder, iconCentralAssortment,
          iconCentralAssortmentWrapper, image, itemListBasketPageArtsNumber, itemListBasketPageBonus,
          itemListBasketPageBonusValue, itemListBasketPageNetto, itemListBasketPagePrice,
          itemListBasketPageProductName, itemListBasketPageProductWareId, productCounterView,
          statusIcon);
    }
    // getResourceName converts the id into package:type/entry form, so the message shows the
    // view's id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the error at bind time keeps a half-built binding from ever reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
