/*
 * Binds the item_bargain_view_pager_coupon layout, whose root is a CouponItemView exposed both by
 * getRoot and by the couponBoxContainer field. inflate creates the tree and optionally attaches
 * it. bind does no child lookups; it rejects a null root and casts it.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.Modules.Coupons.CouponItemView;
import com.mivivik.library.R;

public final class ItemBargainViewPagerCouponBinding implements ViewBinding {
  @NonNull
  private final CouponItemView rootView;

  @NonNull
  public final CouponItemView couponBoxContainer;

  private ItemBargainViewPagerCouponBinding(@NonNull CouponItemView rootView,
      @NonNull CouponItemView couponBoxContainer) {
    this.rootView = rootView;
    this.couponBoxContainer = couponBoxContainer;
  }

  @Override
  @NonNull
  public CouponItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBargainViewPagerCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBargainViewPagerCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_bargain_view_pager_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBargainViewPagerCouponBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root, cast once more; a root that is not a CouponItemView throws
    // ClassCastException here.
    CouponItemView couponBoxContainer = (CouponItemView) rootView;

    return new ItemBargainViewPagerCouponBinding((CouponItemView) rootView, couponBoxContainer);
  }
}
