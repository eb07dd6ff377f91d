/*
 * Gives typed access to the offer list item layout that has no image, a ConstraintLayout root
 * holding texts, icons, buttons, custom price and counter views, and ConstraintLayout helpers.
 * inflate creates the tree without attaching it, adds it to parent on request, and passes it to
 * bind. bind takes the root itself as basketContent and finds every other field by id, in
 * alphabetical id order, stopping at the first id that is missing. The private constructor runs
 * only after all lookups succeed, so every field of an instance is non-null and comes from one
 * tree.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.AutoResizeTextView;
import com.mivivik.library.Custom.view.BudgetPriceEditText;
import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.R;

public final class TemplateOfferListItemNoImageBinding implements ViewBinding {

  /**
   * Same object as basketContent, because bind uses the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No lookup backs this field: bind assigns it the root view, so the root of the layout plays
   * this role.
   */
  @NonNull
  public final ConstraintLayout basketContent;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references, so setting
   * visibility on this field also affects those widgets in the layout.
   */
  @NonNull
  public final Group bonificateContainer;

  @NonNull
  public final ImageView brandIcon;

  /**
   * Declared as plain View, so any widget under buy_now binds without a type mismatch;
   * widget-specific calls need a cast by the caller.
   */
  @NonNull
  public final View buyNow;

  @NonNull
  public final Button buyNowButton;

  @NonNull
  public final CheckBox checkboxCart;

  @NonNull
  public final ImageButton deleteAction;

  /**
   * Like buyNow, typed as plain View, so the layout may use any view class for delete_click_area.
   */
  @NonNull
  public final View deleteClickArea;

  @NonNull
  public final ConstraintLayout goToShelfContainer;

  @NonNull
  public final TextView goToShelfTextView;

  @NonNull
  public final ImageView iconBzb;

  @NonNull
  public final ImageView iconCentralAssortment;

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

  /**
   * Another Group; its visibility applies to the views it references, not only to itself.
   */
  @NonNull
  public final Group itemListBasketPagePackageHolder;

  /**
   * The lookup returns this custom type only if the layout declares that class for
   * item_list_basket_page_price; another class fails in bind with ClassCastException.
   */
  @NonNull
  public final BudgetPriceEditText itemListBasketPagePrice;

  @NonNull
  public final TextView itemListBasketPagePricePackage;

  @NonNull
  public final TextView itemListBasketPageProductName;

  /**
   * As with the price field, the layout must declare this exact custom class under the id, or bind
   * fails with ClassCastException.
   */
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

  /**
   * A ConstraintLayout Barrier draws nothing; its position follows the edge of the views it
   * references, and other views are constrained to it.
   */
  @NonNull
  public final Barrier priceBound;

  @NonNull
  public final ConstraintLayout priceHolder;

  @NonNull
  public final ConstraintLayout pricesHolder;

  /**
   * Custom view type; bind checks only that a view with this id exists, and the type is enforced
   * by the assignment cast.
   */
  @NonNull
  public final ProductBudgetIcons productBudgetIcons;

  /**
   * Same rule as productBudgetIcons: the view under product_counter_view must be this class.
   */
  @NonNull
  public final ProductCounterView productCounterView;

  @NonNull
  public final LinearLayout promoWrapper;

  @NonNull
  public final TextView shelfAndRack;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout topHolder;

  @NonNull
  public final ConstraintLayout viewProductTexts;

  /**
   * Second Barrier of the layout, held for layout work like priceBound.
   */
  @NonNull
  public final Barrier youshallnotpass;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes only
   * views it has found.
   */
  private TemplateOfferListItemNoImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout basketContent, @NonNull Group bonificateContainer,
      @NonNull ImageView brandIcon, @NonNull View buyNow, @NonNull Button buyNowButton,
      @NonNull CheckBox checkboxCart, @NonNull ImageButton deleteAction,
      @NonNull View deleteClickArea, @NonNull ConstraintLayout goToShelfContainer,
      @NonNull TextView goToShelfTextView, @NonNull ImageView iconBzb,
      @NonNull ImageView iconCentralAssortment, @NonNull ImageView imgGoToShelf,
      @NonNull ImageView imgWatch, @NonNull LinearLayout imgWatchContainer, @NonNull ImageView isNew,
      @NonNull ImageView isPackage, @NonNull ImageView isPromo,
      @NonNull TextView itemListBasketPageArtsNumber,
      @NonNull TextView itemListBasketPageBonus, @NonNull TextView itemListBasketPageBonusValue,
      @NonNull ImageView itemListBasketPageDeleteIcon, @NonNull TextView itemListBasketPageNetto,
      @NonNull TextView itemListBasketPageNettoPackage,
      @NonNull Group itemListBasketPagePackageHolder,
      @NonNull BudgetPriceEditText itemListBasketPagePrice,
      @NonNull TextView itemListBasketPagePricePackage,
      @NonNull TextView itemListBasketPageProductName,
      @NonNull AutoResizeTextView itemListBasketPageProductWareId, @NonNull TextView labelView,
      @NonNull TextView ozDate, @NonNull TextView ozQuantity,
      @NonNull ImageView partnerBulletinIcon, @NonNull Barrier priceBound,
      @NonNull ConstraintLayout priceHolder, @NonNull ConstraintLayout pricesHolder,
      @NonNull ProductBudgetIcons productBudgetIcons,
      @NonNull ProductCounterView productCounterView, @NonNull LinearLayout promoWrapper,
      @NonNull TextView shelfAndRack, @NonNull ImageView statusIcon,
      @NonNull LinearLayout topHolder, @NonNull ConstraintLayout viewProductTexts,
      @NonNull Barrier youshallnotpass) {
    this.rootView = rootView;
    this.basketContent = basketContent;
    this.bonificateContainer = bonificateContainer;
    this.brandIcon = brandIcon;
    this.buyNow = buyNow;
    this.buyNowButton = buyNowButton;
    this.checkboxCart = checkboxCart;
    this.deleteAction = deleteAction;
    this.deleteClickArea = deleteClickArea;
    this.goToShelfContainer = goToShelfContainer;
    this.goToShelfTextView = goToShelfTextView;
    this.iconBzb = iconBzb;
    this.iconCentralAssortment = iconCentralAssortment;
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
    this.priceBound = priceBound;
    this.priceHolder = priceHolder;
    this.pricesHolder = pricesHolder;
    this.productBudgetIcons = productBudgetIcons;
    this.productCounterView = productCounterView;
    this.promoWrapper = promoWrapper;
    this.shelfAndRack = shelfAndRack;
    this.statusIcon = statusIcon;
    this.topHolder = topHolder;
    this.viewProductTexts = viewProductTexts;
    this.youshallnotpass = youshallnotpass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as basketContent.
    return rootView;
  }

  @NonNull
  public static TemplateOfferListItemNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateOfferListItemNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent while leaving
    // the view unattached until the check below.
    View root = inflater.inflate(R.layout.template_offer_list_item_no_image, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateOfferListItemNoImageBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view exception.
      ConstraintLayout basketContent = (ConstraintLayout) rootView;
      id = R.id.bonificate_container;
      // The lookup is generic, so the view's type comes from the declared variable. A view with
      // this id that is not a Group passes the null check but fails the assignment with
      // ClassCastException.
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
      // Typed as View, so this lookup can fail only by returning null, never by a wrong type.
      View buyNow = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.delete_action;
      ImageButton deleteAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.delete_click_area;
      // As with buy_now, plain View here, so any class of view under delete_click_area is
      // accepted.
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
      // Here the id must belong to a LinearLayout; a different layout class under
      // img_watch_container fails with ClassCastException.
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
      // Second Group; the same type rule as bonificate_container holds.
      Group itemListBasketPagePackageHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPagePackageHolder == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_price;
      // First custom view in the order. If the layout uses a plain EditText here, the assignment
      // throws ClassCastException.
      BudgetPriceEditText itemListBasketPagePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPagePrice == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_price_package;
      TextView itemListBasketPagePricePackage = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPagePricePackage == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_product_name;
      TextView itemListBasketPageProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPageProductName == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_product_ware_id;
      // The view under this id must be this custom text view class, not a plain TextView.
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

      id = R.id.price_bound;
      // Barrier lookups behave like any other: a missing barrier stops binding even though it is
      // never drawn.
      Barrier priceBound = ViewBindings.findChildViewById(rootView, id);
      if (priceBound == null) {
        break missingId;
      }

      id = R.id.price_holder;
      ConstraintLayout priceHolder = ViewBindings.findChildViewById(rootView, id);
      if (priceHolder == null) {
        break missingId;
      }

      id = R.id.prices_holder;
      ConstraintLayout pricesHolder = ViewBindings.findChildViewById(rootView, id);
      if (pricesHolder == null) {
        break missingId;
      }

      id = R.id.product_budget_icons;
      // Custom view lookup; the id must name this class in the layout.
      ProductBudgetIcons productBudgetIcons = ViewBindings.findChildViewById(rootView, id);
      if (productBudgetIcons == null) {
        break missingId;
      }

      id = R.id.product_counter_view;
      // Same rule for the counter view.
      ProductCounterView productCounterView = ViewBindings.findChildViewById(rootView, id);
      if (productCounterView == null) {
        break missingId;
      }

      id = R.id.promo_wrapper;
      LinearLayout promoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (promoWrapper == null) {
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

      id = R.id.view_product_texts;
      ConstraintLayout viewProductTexts = ViewBindings.findChildViewById(rootView, id);
      if (viewProductTexts == null) {
        break missingId;
      }

      id = R.id.youshallnotpass;
      // Last lookup in the order; getting past this check means every id was found.
      Barrier youshallnotpass = ViewBindings.findChildViewById(rootView, id);
      if (youshallnotpass == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many parameters share a
      // type such as TextView or ImageView, so swapping two compiles but binds each field to the
      // wrong view.
      return new TemplateOfferListItemNoImageBinding((ConstraintLayout) rootView, basketContent,
          bonificateContainer, brandIcon, buyNow, buyNowButton, checkboxCart, deleteAction,
          deleteClickArea, goToShelfContainer, goToShelfTextView, iconBzb, iconCentralAssortment,
          imgGoToShelf, imgWatch, imgWatchContainer, isNew, isPackage, isPromo,
          itemListBasketPageArtsNumber, itemListBasketPageBonus, itemListBasketPageBonusValue,
          itemListBasketPageDeleteIcon, itemListBasketPageNetto, itemListBasketPageNettoPackage,
          itemListBasketPagePackageHolder, itemListBasketPagePrice, itemListBasketPagePricePackage,
          itemListBasketPageProductName, itemListBasketPageProductWareId, labelView, ozDate,
          ozQuantity, partnerBulletinIcon, priceBound, priceHolder, pricesHolder,
          productBudgetIcons, productCounterView, promoWrapper, shelfAndRack, statusIcon, topHolder,
          viewProductTexts, youshallnotpass);
    }
    // Only the first missing view is reported. If both is_new and oz_date are absent, the message
    // names is_new, because the search stops there and never reaches oz_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
