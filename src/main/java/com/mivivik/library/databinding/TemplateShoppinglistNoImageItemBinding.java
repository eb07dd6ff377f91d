/*
 * Wraps one inflated shopping-list row layout, template_shoppinglist_no_image_item, and gives
 * typed access to its ConstraintLayout root and twenty-nine child views. Either inflate overload
 * builds the view tree and passes its root to bind. A caller that already has the inflated view
 * can call bind directly instead. bind resolves every child id in a fixed order and calls the
 * private constructor only after all twenty-nine were found, so an instance never holds a null
 * view. The object keeps no state beyond these final references and does no work after
 * construction, so callers set text, listeners and visibility straight on the public fields.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Implementing ViewBinding lets generic code reach this row through getRoot() without knowing any
 * of its children.
 */
public final class TemplateShoppinglistNoImageItemBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot(). It is the same object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor. Because bind refuses to build
   * the object when any lookup returns null, callers can use these fields without null checks.
   */
  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final CheckBox checkboxShoppingList;

  @NonNull
  public final ConstraintLayout goToShelfContainer;

  @NonNull
  public final TextView goToShelfTextView;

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

  @NonNull
  public final LinearLayout itemListBasketPagePackageHolder;

  /**
   * Typed as the library's BudgetPriceEditText rather than a plain EditText, so callers reach its
   * own methods without a cast.
   */
  @NonNull
  public final BudgetPriceEditText itemListBasketPagePrice;

  @NonNull
  public final TextView itemListBasketPagePricePackage;

  @NonNull
  public final TextView itemListBasketPageProductName;

  /**
   * Declared as AutoResizeTextView, so the view found under item_list_basket_page_product_ware_id
   * must be of that class or bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView itemListBasketPageProductWareId;

  @NonNull
  public final ConstraintLayout priceHolder;

  /**
   * Same rule as the other custom-typed fields: bind's generic lookup assigns the found view to a
   * ProductCounterView local, so a view of another class under this id throws a ClassCastException
   * there.
   */
  @NonNull
  public final ProductCounterView productCounterView;

  @NonNull
  public final LinearLayout promoWrapper;

  @NonNull
  public final RelativeLayout rebateHolder;

  @NonNull
  public final TextView shelfAndRack;

  @NonNull
  public final LinearLayout topHolder;

  @NonNull
  public final LinearLayout viewProductTexts;

  /**
   * Private, so the only way to get an instance is bind, either directly or through inflate. It
   * does no lookups or checks itself and relies on bind to pass non-null views in parameter order.
   */
  private TemplateShoppinglistNoImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandIcon, @NonNull CheckBox checkboxShoppingList,
      @NonNull ConstraintLayout goToShelfContainer, @NonNull TextView goToShelfTextView,
      @NonNull ImageView iconCentralAssortment, @NonNull ImageView imgGoToShelf,
      @NonNull ImageView imgWatch, @NonNull LinearLayout imgWatchContainer,
      @NonNull ImageView isNew, @NonNull ImageView isPackage, @NonNull ImageView isPromo,
      @NonNull TextView itemListBasketPageArtsNumber, @NonNull TextView itemListBasketPageBonus,
      @NonNull TextView itemListBasketPageBonusValue,
      @NonNull ImageView itemListBasketPageDeleteIcon, @NonNull TextView itemListBasketPageNetto,
      @NonNull TextView itemListBasketPageNettoPackage,
      @NonNull LinearLayout itemListBasketPagePackageHolder,
      @NonNull BudgetPriceEditText itemListBasketPagePrice,
      @NonNull TextView itemListBasketPagePricePackage,
      @NonNull TextView itemListBasketPageProductName,
      @NonNull AutoResizeTextView itemListBasketPageProductWareId,
      @NonNull ConstraintLayout priceHolder, @NonNull ProductCounterView productCounterView,
      @NonNull LinearLayout promoWrapper, @NonNull RelativeLayout rebateHolder,
      @NonNull TextView shelfAndRack, @NonNull LinearLayout topHolder,
      @NonNull LinearLayout viewProductTexts) {
    this.rootView = rootView;
    this.brandIcon = brandIcon;
    this.checkboxShoppingList = checkboxShoppingList;
    this.goToShelfContainer = goToShelfContainer;
    this.goToShelfTextView = goToShelfTextView;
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
    this.priceHolder = priceHolder;
    this.productCounterView = productCounterView;
    this.promoWrapper = promoWrapper;
    this.rebateHolder = rebateHolder;
    this.shelfAndRack = shelfAndRack;
    this.topHolder = topHolder;
    this.viewProductTexts = viewProductTexts;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout and returns the same root on every
   * call. This is the view a caller attaches to the screen or hands to a list.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout width and height attributes are not turned
   * into LayoutParams. Suited to callers that attach the view themselves later.
   */
  @NonNull
  public static TemplateShoppinglistNoImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout attributes are resolved against it,
   * always with attachToRoot false. That keeps the inflater's return value the row itself rather
   * than the parent.
   */
  @NonNull
  public static TemplateShoppinglistNoImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_shoppinglist_no_image_item, parent, false);
    // Attachment, when asked for, happens here through addView. With attachToParent true and a
    // null parent, this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If an id is then missing, the exception is thrown
    // while the row is already inside parent.
    return bind(root);
  }

  /**
   * id always holds the id currently being checked, so when a lookup returns null and the block is
   * left, id still names that view. rootView must be a ConstraintLayout, or the cast at the
   * constructor call throws a ClassCastException.
   */
  @NonNull
  public static TemplateShoppinglistNoImageItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id so the error can name it.
    int id;
    // The block always ends in return when every lookup succeeds. Falling out of it therefore
    // happens only through a break, which leads straight to the throw below.
    missingId: {
      // Order matters only for reporting. If brand_icon and shelf_and_rack are both absent, the
      // error names brand_icon because it is checked first.
      id = R.id.brand_icon;
      ImageView brandIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.checkbox_shopping_list;
      CheckBox checkboxShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (checkboxShoppingList == null) {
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

      // Besides presence, this assignment checks the class. findChildViewById is generic, so a
      // view of another class under this id fails with a ClassCastException instead of the
      // missing-view error.
      id = R.id.item_list_basket_page_price;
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
      AutoResizeTextView itemListBasketPageProductWareId = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPageProductWareId == null) {
        break missingId;
      }

      id = R.id.price_holder;
      ConstraintLayout priceHolder = ViewBindings.findChildViewById(rootView, id);
      if (priceHolder == null) {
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

      id = R.id.rebate_holder;
      RelativeLayout rebateHolder = ViewBindings.findChildViewById(rootView, id);
      if (rebateHolder == null) {
        break missingId;
      }

      id = R.id.shelf_and_rack;
      TextView shelfAndRack = ViewBindings.findChildViewById(rootView, id);
      if (shelfAndRack == null) {
        break missingId;
      }

      id = R.id.top_holder;
      LinearLayout topHolder = ViewBindings.findChildViewById(rootView, id);
      if (topHolder == null) {
        break missingId;
      }

      id = R.id.view_product_texts;
      LinearLayout viewProductTexts = ViewBindings.findChildViewById(rootView, id);
      if (viewProductTexts == null) {
        break missingId;
      }

      // All lookups succeeded, so every argument is non-null. The cast still requires the layout
      // root to be a ConstraintLayout and throws a ClassCastException otherwise.
      return new TemplateShoppinglistNoImageItemBinding((ConstraintLayout) rootView, brandIcon,
          checkboxShoppingList, goToShelfContainer, goToShelfTextView, iconCentralAssortment,
          imgGoToShelf, imgWatch, imgWatchContainer, isNew, isPackage, isPromo,
          itemListBasketPageArtsNumber, itemListBasketPageBonus, itemListBasketPageBonusValue,
          itemListBasketPageDeleteIcon, itemListBasketPageNetto, itemListBasketPageNettoPackage,
          itemListBasketPagePackageHolder, itemListBasketPagePrice, itemListBasketPagePricePackage,
          itemListBasketPageProductName, itemListBasketPageProductWareId, priceHolder,
          productCounterView, promoWrapper, rebateHolder, shelfAndRack, topHolder, viewProductTexts);
    }
    // Converts the numeric id into its resource name in package:type/entry form. For example, a
    // missing checkbox_shopping_list leaves id at R.id.checkbox_shopping_list, giving a name
    // ending in id/checkbox_shopping_list. getResourceName throws Resources.NotFoundException if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException even though nothing was dereferenced,
    // so callers that guard bind must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
