/*
 * Binds view_coupon_item_frame: a FrameLayout root holding a CardView and a CouponItemView from
 * the Coupons module. Inflation leads to bind, which finds both children by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.Coupons.CouponItemView;
import com.mivivik.library.R;

public final class ViewCouponItemFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView contentHolder;

  /**
   * The lookup result is assigned to CouponItemView, so a coupon_view of any other class fails
   * with ClassCastException at that assignment rather than returning null.
   */
  @NonNull
  public final CouponItemView couponView;

  private ViewCouponItemFrameBinding(@NonNull FrameLayout rootView,
      @NonNull CardView contentHolder, @NonNull CouponItemView couponView) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.couponView = couponView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponItemFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; with attachToParent true it must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ViewCouponItemFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_coupon_item_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout for the cast in the return, and both ids are searched below it,
   * not on it.
   */
  @NonNull
  public static ViewCouponItemFrameBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.content_holder;
      CardView contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.coupon_view;
      CouponItemView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported first.
      return new ViewCouponItemFrameBinding((FrameLayout) rootView, contentHolder, couponView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
