/*
 * Binds the view_modal_product layout: seventeen child views stored directly, plus a nested
 * binding for the included progress_container section, all under a ConstraintLayout root. inflate
 * inflates unattached, optionally adds the root to the parent, then calls bind. bind resolves each
 * id in a fixed order and builds the object only when every lookup succeeds. The
 * progress_container view goes to ViewPromotionAvailabilityBinding.bind, and the returned binding,
 * not the raw view, is stored. A missing required view ends binding with a NullPointerException
 * naming its resource.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.BudgetPriceEditText;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.R;

/**
 * Implements ViewBinding; getRoot exposes the root typed as ConstraintLayout.
 */
public final class ViewModalProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availabilityDesc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgWatch;

  @NonNull
  public final LinearLayout imgWatchContainer;

  @NonNull
  public final ProductCounterView modalProductCounterView;

  @NonNull
  public final TextView modalProductIndex;

  @NonNull
  public final TextView modalProductName;

  /**
   * The view at modal_product_price must be this library class or a subclass, or bind throws
   * ClassCastException at assignment.
   */
  @NonNull
  public final BudgetPriceEditText modalProductPrice;

  @NonNull
  public final TextView modalProductPriceLabel;

  /**
   * modal_product_promotion_availability_container, modal_product_right_container and price_holder
   * must all be ConstraintLayouts for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout modalProductPromotionAvailabilityContainer;

  @NonNull
  public final ConstraintLayout modalProductRightContainer;

  @NonNull
  public final TextView ozDate;

  @NonNull
  public final TextView ozQuantity;

  @NonNull
  public final AppCompatImageView partnerBulletinIcon;

  @NonNull
  public final TextView partnerBulletinText;

  @NonNull
  public final ConstraintLayout priceHolder;

  /**
   * A binding object rather than a View; the included section's root is reached through its
   * getRoot.
   */
  @NonNull
  public final ViewPromotionAvailabilityBinding progressContainer;

  @NonNull
  public final FrameLayout viewModalProductImageHolder;

  /**
   * Private; called only from bind after every lookup and the nested bind have succeeded.
   */
  private ViewModalProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availabilityDesc, @NonNull ImageView image, @NonNull ImageView imgWatch,
      @NonNull LinearLayout imgWatchContainer,
      @NonNull ProductCounterView modalProductCounterView, @NonNull TextView modalProductIndex,
      @NonNull TextView modalProductName, @NonNull BudgetPriceEditText modalProductPrice,
      @NonNull TextView modalProductPriceLabel,
      @NonNull ConstraintLayout modalProductPromotionAvailabilityContainer,
      @NonNull ConstraintLayout modalProductRightContainer, @NonNull TextView ozDate,
      @NonNull TextView ozQuantity, @NonNull AppCompatImageView partnerBulletinIcon,
      @NonNull TextView partnerBulletinText, @NonNull ConstraintLayout priceHolder,
      @NonNull ViewPromotionAvailabilityBinding progressContainer,
      @NonNull FrameLayout viewModalProductImageHolder) {
    this.rootView = rootView;
    this.availabilityDesc = availabilityDesc;
    this.image = image;
    this.imgWatch = imgWatch;
    this.imgWatchContainer = imgWatchContainer;
    this.modalProductCounterView = modalProductCounterView;
    this.modalProductIndex = modalProductIndex;
    this.modalProductName = modalProductName;
    this.modalProductPrice = modalProductPrice;
    this.modalProductPriceLabel = modalProductPriceLabel;
    this.modalProductPromotionAvailabilityContainer = modalProductPromotionAvailabilityContainer;
    this.modalProductRightContainer = modalProductRightContainer;
    this.ozDate = ozDate;
    this.ozQuantity = ozQuantity;
    this.partnerBulletinIcon = partnerBulletinIcon;
    this.partnerBulletinText = partnerBulletinText;
    this.priceHolder = priceHolder;
    this.progressContainer = progressContainer;
    this.viewModalProductImageHolder = viewModalProductImageHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModalProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModalProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root for bind; parent, if given, only
    // supplies layout params here. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_modal_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, so with both image and oz_date missing the message names
   * image. The nested bind for progress_container runs before view_modal_product_image_holder is
   * looked up.
   */
  @NonNull
  public static ViewModalProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.availability_desc;
      TextView availabilityDesc = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDesc == null) {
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

      id = R.id.modal_product_counter_view;
      ProductCounterView modalProductCounterView = ViewBindings.findChildViewById(rootView, id);
      if (modalProductCounterView == null) {
        break missingId;
      }

      id = R.id.modal_product_index;
      TextView modalProductIndex = ViewBindings.findChildViewById(rootView, id);
      if (modalProductIndex == null) {
        break missingId;
      }

      id = R.id.modal_product_name;
      TextView modalProductName = ViewBindings.findChildViewById(rootView, id);
      if (modalProductName == null) {
        break missingId;
      }

      id = R.id.modal_product_price;
      // findChildViewById returns null when no view under rootView has this id; a view of an
      // unrelated class throws ClassCastException instead.
      BudgetPriceEditText modalProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (modalProductPrice == null) {
        break missingId;
      }

      id = R.id.modal_product_price_label;
      TextView modalProductPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (modalProductPriceLabel == null) {
        break missingId;
      }

      id = R.id.modal_product_promotion_availability_container;
      ConstraintLayout modalProductPromotionAvailabilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalProductPromotionAvailabilityContainer == null) {
        break missingId;
      }

      id = R.id.modal_product_right_container;
      ConstraintLayout modalProductRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalProductRightContainer == null) {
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
      AppCompatImageView partnerBulletinIcon = ViewBindings.findChildViewById(rootView, id);
      if (partnerBulletinIcon == null) {
        break missingId;
      }

      id = R.id.partner_bulletin_text;
      TextView partnerBulletinText = ViewBindings.findChildViewById(rootView, id);
      if (partnerBulletinText == null) {
        break missingId;
      }

      id = R.id.price_holder;
      ConstraintLayout priceHolder = ViewBindings.findChildViewById(rootView, id);
      if (priceHolder == null) {
        break missingId;
      }

      id = R.id.progress_container;
      // Looked up as a plain View because only the nested binding is kept; null breaks out like
      // every other lookup.
      View progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }
      // Binds the included view as its own root; only the returned binding is passed to the
      // constructor.
      ViewPromotionAvailabilityBinding binding_progressContainer = ViewPromotionAvailabilityBinding.bind(progressContainer);

      // Looked up after the nested bind, so this lookup never runs if that call throws.
      id = R.id.view_modal_product_image_holder;
      FrameLayout viewModalProductImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewModalProductImageHolder == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root; otherwise ClassCastException is thrown even
      // though every child was found.
      return new ViewModalProductBinding((ConstraintLayout) rootView, availabilityDesc, image,
          imgWatch, imgWatchContainer, modalProductCounterView, modalProductIndex, modalProductName,
          modalProductPrice, modalProductPriceLabel, modalProductPromotionAvailabilityContainer,
          modalProductRightContainer, ozDate, ozQuantity, partnerBulletinIcon, partnerBulletinText,
          priceHolder, binding_progressContainer, viewModalProductImageHolder);
    }
    // id holds the last value assigned before the break. For a missing progress_container it is
    // progress_container, since the nested bind runs only after that check passes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
