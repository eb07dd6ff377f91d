/*
 * Binds the inflated view_coupon_item_active layout to typed references: a ConstraintLayout root
 * holding three buttons, nine text views, one plain View and a Guideline. Both inflate overloads
 * end in bind. bind looks up every child by id in a fixed order and calls the private constructor
 * only after all of them are found, so a built instance never holds a null field. The first absent
 * id stops binding with a NullPointerException that names that id's resource.
 * ViewCouponItemBinding calls bind on its coupon_active child, so this binding also appears nested
 * inside that one.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewCouponItemActiveBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same view object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button couponActivate;

  @NonNull
  public final TextView couponBuyN;

  @NonNull
  public final TextView couponConfirm;

  @NonNull
  public final TextView couponGetMoney;

  @NonNull
  public final TextView couponGetMoneyValue;

  @NonNull
  public final TextView couponInFormOf;

  @NonNull
  public final TextView couponLeft;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final Button couponNo;

  @NonNull
  public final View couponSemiTransparentOverlay;

  @NonNull
  public final TextView couponValidTo;

  @NonNull
  public final TextView couponValueInCart;

  @NonNull
  public final Button couponYes;

  @NonNull
  public final Guideline guidelineMarginLeft;

  private ViewCouponItemActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button couponActivate, @NonNull TextView couponBuyN, @NonNull TextView couponConfirm,
      @NonNull TextView couponGetMoney, @NonNull TextView couponGetMoneyValue,
      @NonNull TextView couponInFormOf, @NonNull TextView couponLeft, @NonNull TextView couponName,
      @NonNull Button couponNo, @NonNull View couponSemiTransparentOverlay,
      @NonNull TextView couponValidTo, @NonNull TextView couponValueInCart,
      @NonNull Button couponYes, @NonNull Guideline guidelineMarginLeft) {
    this.rootView = rootView;
    this.couponActivate = couponActivate;
    this.couponBuyN = couponBuyN;
    this.couponConfirm = couponConfirm;
    this.couponGetMoney = couponGetMoney;
    this.couponGetMoneyValue = couponGetMoneyValue;
    this.couponInFormOf = couponInFormOf;
    this.couponLeft = couponLeft;
    this.couponName = couponName;
    this.couponNo = couponNo;
    this.couponSemiTransparentOverlay = couponSemiTransparentOverlay;
    this.couponValidTo = couponValidTo;
    this.couponValueInCart = couponValueInCart;
    this.couponYes = couponYes;
    this.guidelineMarginLeft = guidelineMarginLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller has to
   * attach the returned root itself.
   */
  @NonNull
  public static ViewCouponItemActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it only to build the root's layout params; the
   * actual attach is done below with addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ViewCouponItemActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.view_coupon_item_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException;
   * ViewBindings.findChildViewById searches only beneath rootView, so the root's own id is never
   * matched.
   */
  @NonNull
  public static ViewCouponItemActiveBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block, keeping its id for the error message.
    int id;
    // id is reassigned before each lookup, so at a break it holds the id that failed: with
    // coupon_activate present but coupon_buy_n absent, id equals R.id.coupon_buy_n and the later
    // eleven lookups are skipped.
    missingId: {
      id = R.id.coupon_activate;
      Button couponActivate = ViewBindings.findChildViewById(rootView, id);
      if (couponActivate == null) {
        break missingId;
      }

      id = R.id.coupon_buy_n;
      TextView couponBuyN = ViewBindings.findChildViewById(rootView, id);
      if (couponBuyN == null) {
        break missingId;
      }

      id = R.id.coupon_confirm;
      TextView couponConfirm = ViewBindings.findChildViewById(rootView, id);
      if (couponConfirm == null) {
        break missingId;
      }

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

      id = R.id.coupon_name;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.coupon_no;
      Button couponNo = ViewBindings.findChildViewById(rootView, id);
      if (couponNo == null) {
        break missingId;
      }

      id = R.id.coupon_semi_transparent_overlay;
      View couponSemiTransparentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (couponSemiTransparentOverlay == null) {
        break missingId;
      }

      id = R.id.coupon_valid_to;
      TextView couponValidTo = ViewBindings.findChildViewById(rootView, id);
      if (couponValidTo == null) {
        break missingId;
      }

      id = R.id.coupon_value_in_cart;
      TextView couponValueInCart = ViewBindings.findChildViewById(rootView, id);
      if (couponValueInCart == null) {
        break missingId;
      }

      id = R.id.coupon_yes;
      Button couponYes = ViewBindings.findChildViewById(rootView, id);
      if (couponYes == null) {
        break missingId;
      }

      id = R.id.guideline_margin_left;
      Guideline guidelineMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMarginLeft == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root is cast here, after the
      // lookups, so a missing child is reported before a wrong root type would be.
      return new ViewCouponItemActiveBinding((ConstraintLayout) rootView, couponActivate,
          couponBuyN, couponConfirm, couponGetMoney, couponGetMoneyValue, couponInFormOf, couponLeft,
          couponName, couponNo, couponSemiTransparentOverlay, couponValidTo, couponValueInCart,
          couponYes, guidelineMarginLeft);
    }
    // getResourceName returns the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/coupon_buy_n".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
