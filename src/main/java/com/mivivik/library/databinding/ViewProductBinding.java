/*
 * Holds typed references to the root of the view_product layout and to the child views it looks up
 * by id, so callers use fields instead of repeated id lookups. Control enters through one of the
 * inflate overloads, which inflate R.layout.view_product and hand the root to bind, or directly
 * through bind for a view inflated elsewhere. bind looks up each required id under the root in a
 * fixed order. It then either builds the binding through the private constructor or throws, naming
 * the first id it could not find. Once built, the binding keeps no other state: the root and the
 * found views are final and never reassigned.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.AutoResizeTextView;
import com.mivivik.library.Custom.view.BudgetPriceEditText;
import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.R;

/**
 * Instances exist only through bind, because the constructor is private. bind refuses to construct
 * one while any lookup returned null, so every public field is non-null for the whole life of a
 * binding.
 */
public final class ViewProductBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that type. It is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws no children of its own. Setting its visibility applies that
   * visibility to the views it references, so this one field can show or hide several views
   * together.
   */
  @NonNull
  public final Group bonificateContainer;

  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final FrameLayout buyNow;

  @NonNull
  public final Button buyNowButton;

  @NonNull
  public final CheckBox checkboxCart;

  @NonNull
  public final CheckBox checkboxShoppingList;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Typed as a plain View, so bind accepts any view class under delete_click_area. Only View
   * methods are available through this field without a cast.
   */
  @NonNull
  public final View deleteClickArea;

  @NonNull
  public final ConstraintLayout goToShelfContainer;

  @NonNull
  public final TextView goToShelfTextView;

  @NonNull
  public final RelativeLayout horizontalHolder;

  @NonNull
  public final ImageView iconBzb;

  @NonNull
  public final ImageView iconCentralAssortment;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgGoToShelf;

  @NonNull
  public final ImageView imgWatch;

  @NonNull
  public final LinearLayout imgWatchContainer;

  @NonNull
  public final ImageView isNew;

  @NonNull
  public final ImageView isPackage;

  @NonNull
  public final ImageView isPromo;

  @NonNull
  public final TextView itemListBasketPageArtsNumber;

  @NonNull
  public final TextView itemListBasketPageBonus;

  @NonNull
  public final TextView itemListBasketPageBonusValue;

  @NonNull
  public final ImageView itemListBasketPageDeleteIcon;

  @NonNull
  public final TextView itemListBasketPageNetto;

  @NonNull
  public final TextView itemListBasketPageNettoPackage;

  @NonNull
  public final LinearLayout itemListBasketPagePackageHolder;

  @NonNull
  public final BudgetPriceEditText itemListBasketPagePrice;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under this id must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView itemListBasketPagePricePackage;

  @NonNull
  public final TextView itemListBasketPageProductName;

  @NonNull
  public final AutoResizeTextView itemListBasketPageProductWareId;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView ozDate;

  @NonNull
  public final TextView ozQuantity;

  @NonNull
  public final ImageView partnerBulletinIcon;

  @NonNull
  public final ConstraintLayout priceHolder;

  @NonNull
  public final ProductBudgetIcons productBudgetIcons;

  @NonNull
  public final ProductCounterView productCounterView;

  @NonNull
  public final LinearLayout promoWrapper;

  @NonNull
  public final FrameLayout regularPriceHolder;

  @NonNull
  public final TextView shelfAndRack;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout topHolder;

  @NonNull
  public final FrameLayout viewProductImageHolder;

  @NonNull
  public final ConstraintLayout viewProductTexts;

  /**
   * Stores each looked-up view as given. The parameter order follows the field order, and bind
   * passes its locals in that same order, so adding or removing a view means changing the field,
   * this parameter list, the assignment below and the call in bind together.
   */
  private ViewProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bonificateContainer, @NonNull ImageView brandIcon,
      @NonNull FrameLayout buyNow, @NonNull Button buyNowButton, @NonNull CheckBox checkboxCart,
      @NonNull CheckBox checkboxShoppingList, @NonNull ConstraintLayout containerLayout,
      @NonNull View deleteClickArea, @NonNull ConstraintLayout goToShelfContainer,
      @NonNull TextView goToShelfTextView, @NonNull RelativeLayout horizontalHolder,
      @NonNull ImageView iconBzb, @NonNull ImageView iconCentralAssortment,
      @NonNull ImageView image, @NonNull ImageView imgGoToShelf, @NonNull ImageView imgWatch,
      @NonNull LinearLayout imgWatchContainer, @NonNull ImageView isNew,
      @NonNull ImageView isPackage, @NonNull ImageView isPromo,
      @NonNull TextView itemListBasketPageArtsNumber, @NonNull TextView itemListBasketPageBonus,
      @NonNull TextView itemListBasketPageBonusValue,
      @NonNull ImageView itemListBasketPageDeleteIcon, @NonNull TextView itemListBasketPageNetto,
      @NonNull TextView itemListBasketPageNettoPackage,
      @NonNull LinearLayout itemListBasketPagePackageHolder,
      @NonNull BudgetPriceEditText itemListBasketPagePrice,
      @NonNull AppCompatTextView itemListBasketPagePricePackage,
      @NonNull TextView itemListBasketPageProductName,
      @NonNull AutoResizeTextView itemListBasketPageProductWareId, @NonNull TextView labelView,
      @NonNull TextView ozDate, @NonNull TextView ozQuantity, @NonNull ImageView partnerBulletinIcon,
      @NonNull ConstraintLayout priceHolder, @NonNull ProductBudgetIcons productBudgetIcons,
      @NonNull ProductCounterView productCounterView, @NonNull LinearLayout promoWrapper,
      @NonNull FrameLayout regularPriceHolder, @NonNull TextView shelfAndRack,
      @NonNull ImageView statusIcon, @NonNull LinearLayout topHolder,
      @NonNull FrameLayout viewProductImageHolder, @NonNull ConstraintLayout viewProductTexts) {
    this.rootView = rootView;
    this.bonificateContainer = bonificateContainer;
    this.brandIcon = brandIcon;
    this.buyNow = buyNow;
    this.buyNowButton = buyNowButton;
    this.checkboxCart = checkboxCart;
    this.checkboxShoppingList = checkboxShoppingList;
    this.containerLayout = containerLayout;
    this.deleteClickArea = deleteClickArea;
    this.goToShelfContainer = goToShelfContainer;
    this.goToShelfTextView = goToShelfTextView;
    this.horizontalHolder = horizontalHolder;
    this.iconBzb = iconBzb;
    this.iconCentralAssortment = iconCentralAssortment;
    this.image = image;
    this.imgGoToShelf = imgGoToShelf;
    this.imgWatch = imgWatch;
    this.imgWatchContainer = imgWatchContainer;
    this.isNew = isNew;
    this.isPackage = isPackage;
    this.isPromo = isPromo;
    this.itemListBasketPageArtsNumber = itemListBasketPageArtsNumber;
    this.itemListBasketPageBonus = itemListBasketPageBonus;
    this.itemListBasketPageBonusValue = itemListBasketPageBonusValue;
    this.itemListBasketPageDeleteIcon = itemListBasketPageDeleteIcon;
    this.itemListBasketPageNetto = itemListBasketPageNetto;
    this.itemListBasketPageNettoPackage = itemListBasketPageNettoPackage;
    this.itemListBasketPagePackageHolder = itemListBasketPagePackageHolder;
    this.itemListBasketPagePrice = itemListBasketPagePrice;
    this.itemListBasketPagePricePackage = itemListBasketPagePricePackage;
    this.itemListBasketPageProductName = itemListBasketPageProductName;
    this.itemListBasketPageProductWareId = itemListBasketPageProductWareId;
    this.labelView = labelView;
    this.ozDate = ozDate;
    this.ozQuantity = ozQuantity;
    this.partnerBulletinIcon = partnerBulletinIcon;
    this.priceHolder = priceHolder;
    this.productBudgetIcons = productBudgetIcons;
    this.productCounterView = productCounterView;
    this.promoWrapper = promoWrapper;
    this.regularPriceHolder = regularPriceHolder;
    this.shelfAndRack = shelfAndRack;
    this.statusIcon = statusIcon;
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
  public static ViewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must stay false here: with true, LayoutInflater returns the parent instead of
    // the inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here while attachToParent is true, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The end of this labeled block is reached only through break, because a full success returns
    // from inside it. The code after the block therefore runs only for a missing view.
    missingId: {
      id = R.id.bonificate_container;
      // findChildViewById's result is cast to the local's type at this assignment. If a view
      // exists under the id but has an incompatible class, a ClassCastException is thrown here
      // instead of reaching the null check.
      Group bonificateContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonificateContainer == null) {
        break missingId;
      }

      id = R.id.brand_icon;
      ImageView brandIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.buy_now;
      FrameLayout buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.buy_now_button;
      Button buyNowButton = ViewBindings.findChildViewById(rootView, id);
      if (buyNowButton == null) {
        break missingId;
      }

      id = R.id.checkbox_cart;
      CheckBox checkboxCart = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCart == null) {
        break missingId;
      }

      id = R.id.checkbox_shopping_list;
      CheckBox checkboxShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (checkboxShoppingList == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.delete_click_area;
      View deleteClickArea = ViewBindings.findChildViewById(rootView, id);
      if (deleteClickArea == null) {
        break missingId;
      }

      id = R.id.go_to_shelf_container;
      ConstraintLayout goToShelfContainer = ViewBindings.findChildViewById(rootView, id);
      if (goToShelfContainer == null) {
        break missingId;
      }

      id = R.id.go_to_shelf_text_view;
      TextView goToShelfTextView = ViewBindings.findChildViewById(rootView, id);
      if (goToShelfTextView == null) {
        break missingId;
      }

      id = R.id.horizontal_holder;
      RelativeLayout horizontalHolder = ViewBindings.findChildViewById(rootView, id);
      if (horizontalHolder == null) {
        break missingId;
      }

      id = R.id.icon_bzb;
      ImageView iconBzb = ViewBindings.findChildViewById(rootView, id);
      if (iconBzb == null) {
        break missingId;
      }

      id = R.id.icon_central_assortment;
      ImageView iconCentralAssortment = ViewBindings.findChildViewById(rootView, id);
      if (iconCentralAssortment == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_go_to_shelf;
      ImageView imgGoToShelf = ViewBindings.findChildViewById(rootView, id);
      if (imgGoToShelf == null) {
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

      id = R.id.is_new;
      ImageView isNew = ViewBindings.findChildViewById(rootView, id);
      if (isNew == null) {
        break missingId;
      }

      id = R.id.is_package;
      ImageView isPackage = ViewBindings.findChildViewById(rootView, id);
      if (isPackage == null) {
        break missingId;
      }

      id = R.id.is_promo;
      ImageView isPromo = ViewBindings.findChildViewById(rootView, id);
      if (isPromo == null) {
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

      id = R.id.item_list_basket_page_delete_icon;
      ImageView itemListBasketPageDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPageDeleteIcon == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_netto;
      TextView itemListBasketPageNetto = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPageNetto == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_netto_package;
      TextView itemListBasketPageNettoPackage = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPageNettoPackage == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_package_holder;
      LinearLayout itemListBasketPagePackageHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPagePackageHolder == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_price;
      BudgetPriceEditText itemListBasketPagePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPagePrice == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_price_package;
      AppCompatTextView itemListBasketPagePricePackage = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPagePricePackage == null) {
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

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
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

      id = R.id.partner_bulletin_icon;
      ImageView partnerBulletinIcon = ViewBindings.findChildViewById(rootView, id);
      if (partnerBulletinIcon == null) {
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

      id = R.id.promo_wrapper;
      LinearLayout promoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (promoWrapper == null) {
        break missingId;
      }

      id = R.id.regular_price_holder;
      FrameLayout regularPriceHolder = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceHolder == null) {
        break missingId;
      }

      id = R.id.shelf_and_rack;
      TextView shelfAndRack = ViewBindings.findChildViewById(rootView, id);
      if (shelfAndRack == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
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
      ConstraintLayout viewProductTexts = ViewBindings.findChildViewById(rootView, id);
      if (viewProductTexts == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException here, not with the missing-view
      // message.
      return new ViewProductBinding((ConstraintLayout) rootView, bonificateContainer, brandIcon,
          buyNow, buyNowButton, checkboxCart, checkboxShoppingList, containerLayout,
          deleteClickArea, goToShelfContainer, goToShelfTextView, horizontalHolder, iconBzb,
          iconCentralAssortment, image, imgGoToShelf, imgWatch, imgWatchContainer, isNew, isPackage,
          isPromo, itemListBasketPageArtsNumber, itemListBasketPageBonus,
          itemListBasketPageBonusValue, itemListBasketPageDeleteIcon, itemListBasketPageNetto,
          itemListBasketPageNettoPackage, itemListBasketPagePackageHolder, itemListBasketPagePrice,
          itemListBasketPagePricePackage, itemListBasketPageProductName,
          itemListBasketPageProductWareId, labelView, ozDate, ozQuantity, partnerBulletinIcon,
          priceHolder, productBudgetIcons, productCounterView, promoWrapper, regularPriceHolder,
          shelfAndRack, statusIcon, topHolder, viewProductImageHolder, viewProductTexts);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if rootView's resources cannot resolve the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message. Other absent ids later in the order are
    // reported one at a time, on later calls, once the earlier ones are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
