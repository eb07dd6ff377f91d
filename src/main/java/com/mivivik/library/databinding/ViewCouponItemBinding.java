/*
 * Binds the inflated view_coupon_item layout: a ConstraintLayout root with price, VAT, image,
 * background, guideline and progress views, plus two nested bindings. The nested bindings are
 * built by ViewCouponItemActiveBinding.bind and ViewCouponItemUsedBinding.bind on the
 * coupon_active and coupon_used children. Inflation leads to bind, which checks each child in
 * order before the private constructor runs. Each nested bind searches only inside its own root,
 * so ids that both nested layouts use, such as coupon_get_money, resolve to separate views. A
 * missing view at either level ends binding with a NullPointerException naming the absent id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewCouponItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding, not a view; the coupon_active container itself is couponActive.getRoot().
   */
  @NonNull
  public final ViewCouponItemActiveBinding couponActive;

  @NonNull
  public final FrameLayout couponBackground;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final View couponOverlayImage;

  @NonNull
  public final AppCompatTextView couponPrice;

  @NonNull
  public final TextView couponPriceType;

  /**
   * Also a nested binding; its container is couponUsed.getRoot(), and its children are separate
   * from the same-named ones in couponActive.
   */
  @NonNull
  public final ViewCouponItemUsedBinding couponUsed;

  @NonNull
  public final TextView couponVat;

  @NonNull
  public final Guideline guidelineQ1Image;

  @NonNull
  public final ProgressBar lProgress;

  @NonNull
  public final View leftBackground;

  @NonNull
  public final LinearLayout priceHolder;

  @NonNull
  public final FrameLayout progressBar;

  /**
   * Only bind calls this, after every view and both nested bindings exist, so none of the fields
   * can be null.
   */
  private ViewCouponItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCouponItemActiveBinding couponActive,
      @NonNull FrameLayout couponBackground, @NonNull ImageView couponImage,
      @NonNull View couponOverlayImage, @NonNull AppCompatTextView couponPrice,
      @NonNull TextView couponPriceType, @NonNull ViewCouponItemUsedBinding couponUsed,
      @NonNull TextView couponVat, @NonNull Guideline guidelineQ1Image,
      @NonNull ProgressBar lProgress, @NonNull View leftBackground,
      @NonNull LinearLayout priceHolder, @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.couponActive = couponActive;
    this.couponBackground = couponBackground;
    this.couponImage = couponImage;
    this.couponOverlayImage = couponOverlayImage;
    this.couponPrice = couponPrice;
    this.couponPriceType = couponPriceType;
    this.couponUsed = couponUsed;
    this.couponVat = couponVat;
    this.guidelineQ1Image = guidelineQ1Image;
    this.lProgress = lProgress;
    this.leftBackground = leftBackground;
    this.priceHolder = priceHolder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached item with no parent layout params, for callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item's own root; the attach, when asked for, is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout for the final cast, and each nested container must satisfy
   * its own binding's bind, which casts it to ConstraintLayout too.
   */
  @NonNull
  public static ViewCouponItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block, keeping its id for the error message.
    int id;
    // id records the last id tried, so on a break it names the outer view that was missing.
    missingId: {
      id = R.id.coupon_active;
      View couponActive = ViewBindings.findChildViewById(rootView, id);
      if (couponActive == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, before coupon_background is
      // searched; if a view inside the active layout is missing, that bind throws with the inner
      // id, and no later outer lookup happens.
      ViewCouponItemActiveBinding binding_couponActive = ViewCouponItemActiveBinding.bind(couponActive);

      id = R.id.coupon_background;
      FrameLayout couponBackground = ViewBindings.findChildViewById(rootView, id);
      if (couponBackground == null) {
        break missingId;
      }

      id = R.id.coupon_image;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.coupon_overlay_image;
      View couponOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (couponOverlayImage == null) {
        break missingId;
      }

      id = R.id.coupon_price;
      AppCompatTextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.coupon_price_type;
      TextView couponPriceType = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceType == null) {
        break missingId;
      }

      id = R.id.coupon_used;
      View couponUsed = ViewBindings.findChildViewById(rootView, id);
      if (couponUsed == null) {
        break missingId;
      }
      // Because of this order, the active layout is fully checked before the used one, and both
      // before coupon_vat and the views after it.
      ViewCouponItemUsedBinding binding_couponUsed = ViewCouponItemUsedBinding.bind(couponUsed);

      id = R.id.coupon_vat;
      TextView couponVat = ViewBindings.findChildViewById(rootView, id);
      if (couponVat == null) {
        break missingId;
      }

      id = R.id.guideline_q1_image;
      Guideline guidelineQ1Image = ViewBindings.findChildViewById(rootView, id);
      if (guidelineQ1Image == null) {
        break missingId;
      }

      id = R.id.l_progress;
      ProgressBar lProgress = ViewBindings.findChildViewById(rootView, id);
      if (lProgress == null) {
        break missingId;
      }

      id = R.id.left_background;
      View leftBackground = ViewBindings.findChildViewById(rootView, id);
      if (leftBackground == null) {
        break missingId;
      }

      id = R.id.price_holder;
      LinearLayout priceHolder = ViewBindings.findChildViewById(rootView, id);
      if (priceHolder == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups and both nested binds have succeeded.
      return new ViewCouponItemBinding((ConstraintLayout) rootView, binding_couponActive,
          couponBackground, couponImage, couponOverlayImage, couponPrice, couponPriceType,
          binding_couponUsed, couponVat, guidelineQ1Image, lProgress, leftBackground, priceHolder,
          progressBar);
    }
    // Only outer misses reach here; nested misses have already thrown from their own bind with the
    // inner view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
