/*
 * Binds view_coupon_item_used: a ConstraintLayout root with five text views and one image view.
 * Inflation leads to bind, which checks each child in a fixed order before the private constructor
 * runs. ViewCouponItemBinding binds this layout on its coupon_used child. Ids such as
 * coupon_get_money and coupon_valid_to are shared with the active layout, but each binding
 * searches only under its own root, so the two never pick up each other's views.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewCouponItemUsedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponGetMoney;

  @NonNull
  public final TextView couponGetMoneyValue;

  @NonNull
  public final TextView couponInFormOf;

  @NonNull
  public final TextView couponLeft;

  @NonNull
  public final ImageView couponThumb;

  @NonNull
  public final TextView couponValidTo;

  /**
   * Only bind calls this, after all six lookups have succeeded, which is what keeps every field
   * non-null.
   */
  private ViewCouponItemUsedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponGetMoney, @NonNull TextView couponGetMoneyValue,
      @NonNull TextView couponInFormOf, @NonNull TextView couponLeft, @NonNull ImageView couponThumb,
      @NonNull TextView couponValidTo) {
    this.rootView = rootView;
    this.couponGetMoney = couponGetMoney;
    this.couponGetMoneyValue = couponGetMoneyValue;
    this.couponInFormOf = couponInFormOf;
    this.couponLeft = couponLeft;
    this.couponThumb = couponThumb;
    this.couponValidTo = couponValidTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached binding whose root has no layout params from a container.
   */
  @NonNull
  public static ViewCouponItemUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponItemUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout root as the returned view; attaching is left to addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_coupon_item_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs directly when ViewCouponItemBinding binds coupon_used; in that case rootView is that
   * container, which must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ViewCouponItemUsedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block, keeping its id for the error message.
    int id;
    // id is updated before each lookup; if coupon_thumb is absent, id holds R.id.coupon_thumb at
    // the break and coupon_valid_to is never searched.
    missingId: {
      id = R.id.coupon_get_money;
      TextView couponGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (couponGetMoney == null) {
        break missingId;
      }

      id = R.id.coupon_get_money_value;
      TextView couponGetMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (couponGetMoneyValue == null) {
        break missingId;
      }

      id = R.id.coupon_in_form_of;
      TextView couponInFormOf = ViewBindings.findChildViewById(rootView, id);
      if (couponInFormOf == null) {
        break missingId;
      }

      id = R.id.coupon_left;
      TextView couponLeft = ViewBindings.findChildViewById(rootView, id);
      if (couponLeft == null) {
        break missingId;
      }

      id = R.id.coupon_thumb;
      ImageView couponThumb = ViewBindings.findChildViewById(rootView, id);
      if (couponThumb == null) {
        break missingId;
      }

      id = R.id.coupon_valid_to;
      TextView couponValidTo = ViewBindings.findChildViewById(rootView, id);
      if (couponValidTo == null) {
        break missingId;
      }

      // Reached only when every one of the six children was found.
      return new ViewCouponItemUsedBinding((ConstraintLayout) rootView, couponGetMoney,
          couponGetMoneyValue, couponInFormOf, couponLeft, couponThumb, couponValidTo);
    }
    // The thrown message carries the full resource name, which tells a maintainer which layout
    // file lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
