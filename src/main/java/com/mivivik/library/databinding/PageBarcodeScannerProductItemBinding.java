/*
 * Binds the page_barcode_scanner_product_item layout to an object with a typed, non-null field for
 * each required view. inflate builds the tree and passes its root to bind.
 * PageBarcodeScannerBinding also calls bind directly on the view it found under
 * scanned_product_info, so the same checks run whether the item stands alone or sits inside the
 * scanner page. bind looks up 25 IDs in a fixed order, stops at the first one that is absent, and
 * throws with that ID's resource name. Otherwise the private constructor stores every reference
 * once, and getRoot exposes the LinearLayout root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.BudgetPriceEditText;
import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons;
import com.mivivik.library.Custom.view.product_counter_view.ScannerProductCounterView;
import com.mivivik.library.Modules.Product.BadgeTextView;
import com.mivivik.library.R;

/**
 * Implementing ViewBinding lets the enclosing scanner binding and other generic code reach this
 * item's root through getRoot.
 */
public final class PageBarcodeScannerProductItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts its argument to that class; when used nested, the
   * view under scanned_product_info must therefore be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeTextView bestseller;

  @NonNull
  public final ProductBudgetIcons budgetIcons;

  @NonNull
  public final ImageView discountImage;

  @NonNull
  public final BadgeTextView discountLabel;

  @NonNull
  public final AppCompatImageView iconCentralAssortment;

  @NonNull
  public final AppCompatImageView iconOwnBrand;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgWatch;

  @NonNull
  public final LinearLayout imgWatchContainer;

  @NonNull
  public final AppCompatImageView isCoupon;

  @NonNull
  public final AppCompatImageView isFair;

  @NonNull
  public final AppCompatImageView isPackage;

  @NonNull
  public final AppCompatImageView isPromo;

  @NonNull
  public final BudgetPriceEditText lPrice;

  @NonNull
  public final TextView lPriceLabel;

  @NonNull
  public final TextView legend;

  @NonNull
  public final TextView ozDate;

  @NonNull
  public final ConstraintLayout ozLabel;

  @NonNull
  public final TextView ozQuantity;

  @NonNull
  public final AppCompatImageView partnerBulletinIcon;

  @NonNull
  public final ConstraintLayout priceHolder;

  @NonNull
  public final ScannerProductCounterView productCounterView;

  @NonNull
  public final ConstraintLayout productInfoHolder;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor, after confirming every argument is non-null, so each public
   * field stays non-null for the life of the instance.
   */
  private PageBarcodeScannerProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeTextView bestseller, @NonNull ProductBudgetIcons budgetIcons,
      @NonNull ImageView discountImage, @NonNull BadgeTextView discountLabel,
      @NonNull AppCompatImageView iconCentralAssortment, @NonNull AppCompatImageView iconOwnBrand,
      @NonNull ImageView image, @NonNull ImageView imgWatch, @NonNull LinearLayout imgWatchContainer,
      @NonNull AppCompatImageView isCoupon, @NonNull AppCompatImageView isFair,
      @NonNull AppCompatImageView isPackage, @NonNull AppCompatImageView isPromo,
      @NonNull BudgetPriceEditText lPrice, @NonNull TextView lPriceLabel, @NonNull TextView legend,
      @NonNull TextView ozDate, @NonNull ConstraintLayout ozLabel, @NonNull TextView ozQuantity,
      @NonNull AppCompatImageView partnerBulletinIcon, @NonNull ConstraintLayout priceHolder,
      @NonNull ScannerProductCounterView productCounterView,
      @NonNull ConstraintLayout productInfoHolder, @NonNull AppCompatImageView statusIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bestseller = bestseller;
    this.budgetIcons = budgetIcons;
    this.discountImage = discountImage;
    this.discountLabel = discountLabel;
    this.iconCentralAssortment = iconCentralAssortment;
    this.iconOwnBrand = iconOwnBrand;
    this.image = image;
    this.imgWatch = imgWatch;
    this.imgWatchContainer = imgWatchContainer;
    this.isCoupon = isCoupon;
    this.isFair = isFair;
    this.isPackage = isPackage;
    this.isPromo = isPromo;
    this.lPrice = lPrice;
    this.lPriceLabel = lPriceLabel;
    this.legend = legend;
    this.ozDate = ozDate;
    this.ozLabel = ozLabel;
    this.ozQuantity = ozQuantity;
    this.partnerBulletinIcon = partnerBulletinIcon;
    this.priceHolder = priceHolder;
    this.productCounterView = productCounterView;
    this.productInfoHolder = productInfoHolder;
    this.statusIcon = statusIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBarcodeScannerProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and no layout parameters are derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBarcodeScannerProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens in the next
    // step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.page_barcode_scanner_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView may be the item's own inflated root or, when called from PageBarcodeScannerBinding,
   * the included view. In both cases lookups search only beneath it, so a view with a required ID
   * elsewhere in the enclosing page does not satisfy a lookup here.
   */
  @NonNull
  public static PageBarcodeScannerProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out to the code after this block with id left at the failing value.
    // For example, if is_coupon is missing, the nine lookups before it succeed, id ends as
    // R.id.is_coupon, and the 15 lookups from is_fair to title are skipped.
    missingId: {
      id = R.id.bestseller;
      // The generic lookup casts its result to the declared type at this assignment, so a view
      // with this ID but a different class causes a ClassCastException instead of the missing-view
      // error.
      BadgeTextView bestseller = ViewBindings.findChildViewById(rootView, id);
      if (bestseller == null) {
        break missingId;
      }

      id = R.id.budget_icons;
      ProductBudgetIcons budgetIcons = ViewBindings.findChildViewById(rootView, id);
      if (budgetIcons == null) {
        break missingId;
      }

      id = R.id.discount_image;
      ImageView discountImage = ViewBindings.findChildViewById(rootView, id);
      if (discountImage == null) {
        break missingId;
      }

      id = R.id.discount_label;
      BadgeTextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.icon_central_assortment;
      AppCompatImageView iconCentralAssortment = ViewBindings.findChildViewById(rootView, id);
      if (iconCentralAssortment == null) {
        break missingId;
      }

      id = R.id.icon_own_brand;
      AppCompatImageView iconOwnBrand = ViewBindings.findChildViewById(rootView, id);
      if (iconOwnBrand == null) {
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

      id = R.id.is_coupon;
      AppCompatImageView isCoupon = ViewBindings.findChildViewById(rootView, id);
      if (isCoupon == null) {
        break missingId;
      }

      id = R.id.is_fair;
      AppCompatImageView isFair = ViewBindings.findChildViewById(rootView, id);
      if (isFair == null) {
        break missingId;
      }

      id = R.id.is_package;
      AppCompatImageView isPackage = ViewBindings.findChildViewById(rootView, id);
      if (isPackage == null) {
        break missingId;
      }

      id = R.id.is_promo;
      AppCompatImageView isPromo = ViewBindings.findChildViewById(rootView, id);
      if (isPromo == null) {
        break missingId;
      }

      id = R.id.l_price;
      // The same generic cast applies to custom classes such as BudgetPriceEditText; the layout
      // must declare this class or a subclass of it at l_price.
      BudgetPriceEditText lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.l_price_label;
      TextView lPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (lPriceLabel == null) {
        break missingId;
      }

      id = R.id.legend;
      TextView legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.oz_date;
      TextView ozDate = ViewBindings.findChildViewById(rootView, id);
      if (ozDate == null) {
        break missingId;
      }

      id = R.id.oz_label;
      ConstraintLayout ozLabel = ViewBindings.findChildViewById(rootView, id);
      if (ozLabel == null) {
        break missingId;
      }

      id = R.id.oz_quantity;
      TextView ozQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ozQuantity == null) {
        break missingId;
      }

      id = R.id.partner_bulletin_icon;
      AppCompatImageView partnerBulletinIcon = ViewBindings.findChildViewById(rootView, id);
      if (partnerBulletinIcon == null) {
        break missingId;
      }

      id = R.id.price_holder;
      ConstraintLayout priceHolder = ViewBindings.findChildViewById(rootView, id);
      if (priceHolder == null) {
        break missingId;
      }

      id = R.id.product_counter_view;
      ScannerProductCounterView productCounterView = ViewBindings.findChildViewById(rootView, id);
      if (productCounterView == null) {
        break missingId;
      }

      id = R.id.product_info_holder;
      ConstraintLayout productInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (productInfoHolder == null) {
        break missingId;
      }

      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only if all 25 lookups returned non-null; the root cast is the one remaining type
      // check.
      return new PageBarcodeScannerProductItemBinding((LinearLayout) rootView, bestseller,
          budgetIcons, discountImage, discountLabel, iconCentralAssortment, iconOwnBrand, image,
          imgWatch, imgWatchContainer, isCoupon, isFair, isPackage, isPromo, lPrice, lPriceLabel,
          legend, ozDate, ozLabel, ozQuantity, partnerBulletinIcon, priceHolder, productCounterView,
          productInfoHolder, statusIcon, title);
    }
    // Converts the integer ID into its package:type/entry resource name so the exception text
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: the method either returns a complete instance above or throws
    // here. When called from the scanner page, this exception propagates out of that page's bind
    // too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
