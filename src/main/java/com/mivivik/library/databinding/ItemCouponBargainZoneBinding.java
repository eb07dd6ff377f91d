/*
 * Binds a coupon list item, a FrameLayout wrapping one CouponItemView, to a typed holder. Both
 * inflate overloads create the views and hand the root to bind. bind resolves the coupon view by
 * ID, then returns a holder whose fields are final and non-null, or throws with the missing ID's
 * name.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.Coupons.CouponItemView;
import com.mivivik.library.R;

public final class ItemCouponBargainZoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CouponItemView couponView;

  private ItemCouponBargainZoneBinding(@NonNull FrameLayout rootView,
      @NonNull CouponItemView couponView) {
    this.rootView = rootView;
    this.couponView = couponView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBargainZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBargainZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Whether the root is added to it depends on
    // attachToParent below, and adding requires a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_bargain_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBargainZoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.coupon_view;
      // The CouponItemView cast is implied by the generic return, so a view with this ID of
      // another class fails with ClassCastException rather than the missing-view message.
      CouponItemView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a FrameLayout. A root of any other
      // type throws ClassCastException at this point.
      return new ItemCouponBargainZoneBinding((FrameLayout) rootView, couponView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
