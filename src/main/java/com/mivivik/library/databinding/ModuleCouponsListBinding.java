/*
 * Binds the module_coupons_list layout, a ConstraintLayout root holding a CouponFilterBar, a
 * RecyclerView, a TextView and a FrameLayout. inflate creates the tree and passes the root to
 * bind, which fetches the four children by ID in that order, casts the root and returns an
 * instance holding all five views. The first child not found stops binding with a
 * NullPointerException naming its resource.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.Coupons.filters.CouponFilterBar;
import com.mivivik.library.R;

public final class ModuleCouponsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CouponFilterBar couponFilterBar;

  @NonNull
  public final RecyclerView couponsRecycler;

  @NonNull
  public final TextView noCouponsTx;

  /**
   * Typed as FrameLayout, so the layout's view with ID progress_bar must be a FrameLayout or a
   * subclass of it. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout progressBar;

  private ModuleCouponsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CouponFilterBar couponFilterBar, @NonNull RecyclerView couponsRecycler,
      @NonNull TextView noCouponsTx, @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.couponFilterBar = couponFilterBar;
    this.couponsRecycler = couponsRecycler;
    this.noCouponsTx = noCouponsTx;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCouponsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCouponsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than parent.
    // Attaching, when asked for, is done by hand and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.module_coupons_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCouponsListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.coupon_filter_bar;
      // findChildViewById is generic, so the cast to CouponFilterBar happens at this assignment. A
      // view of another type under coupon_filter_bar throws ClassCastException rather than the
      // missing-view message.
      CouponFilterBar couponFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (couponFilterBar == null) {
        break missingId;
      }

      id = R.id.coupons_recycler;
      RecyclerView couponsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (couponsRecycler == null) {
        break missingId;
      }

      id = R.id.no_coupons_tx;
      TextView noCouponsTx = ViewBindings.findChildViewById(rootView, id);
      if (noCouponsTx == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ModuleCouponsListBinding((ConstraintLayout) rootView, couponFilterBar,
          couponsRecycler, noCouponsTx, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
