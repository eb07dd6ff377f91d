/*
 * Gives typed access to the views of the page_deal_fresh_header layout, so callers need no lookups
 * of their own. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds twelve required views under that root and passes them, with the root, to the private
 * constructor. bind can also be called directly on a tree that is already inflated. If any of the
 * twelve views is absent, no binding is made and bind throws, naming the first view it could not
 * find.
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

public final class PageDealFreshHeaderBinding implements ViewBinding {
  /**
   * Holds the exact view that was passed to bind, cast to ConstraintLayout, and is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dealCode;

  @NonNull
  public final TextView dealDeclarationTo;

  @NonNull
  public final TextView dealDelivery;

  @NonNull
  public final TextView dealDeliveryDesc;

  @NonNull
  public final TextView dealFruitDesc;

  /**
   * Found by id among the root's descendants rather than taken from rootView, so it is a separate
   * field even though it shares the root's type.
   */
  @NonNull
  public final ConstraintLayout dealHeaderHolder;

  @NonNull
  public final TextView dealInfo1;

  @NonNull
  public final TextView dealInfo2;

  @NonNull
  public final TextView dealLimit;

  @NonNull
  public final TextView dealStatus;

  @NonNull
  public final ImageView deluxeToggleDesc;

  @NonNull
  public final ImageView truck;

  /**
   * Private, so bind is the only way to create an instance; bind checks every argument for null
   * before it calls this.
   */
  private PageDealFreshHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dealCode,
      @NonNull TextView dealDeclarationTo, @NonNull TextView dealDelivery,
      @NonNull TextView dealDeliveryDesc, @NonNull TextView dealFruitDesc,
      @NonNull ConstraintLayout dealHeaderHolder, @NonNull TextView dealInfo1,
      @NonNull TextView dealInfo2, @NonNull TextView dealLimit, @NonNull TextView dealStatus,
      @NonNull ImageView deluxeToggleDesc, @NonNull ImageView truck) {
    this.rootView = rootView;
    this.dealCode = dealCode;
    this.dealDeclarationTo = dealDeclarationTo;
    this.dealDelivery = dealDelivery;
    this.dealDeliveryDesc = dealDeliveryDesc;
    this.dealFruitDesc = dealFruitDesc;
    this.dealHeaderHolder = dealHeaderHolder;
    this.dealInfo1 = dealInfo1;
    this.dealInfo2 = dealInfo2;
    this.dealLimit = dealLimit;
    this.dealStatus = dealStatus;
    this.deluxeToggleDesc = deluxeToggleDesc;
    this.truck = truck;
  }

  /**
   * Declares the narrower ConstraintLayout return type instead of View, so callers can use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static PageDealFreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDealFreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.page_deal_fresh_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDealFreshHeaderBinding bind(@NonNull View rootView) {
    // Still holds the id of the view being looked up when a check breaks out, which lets the code
    // after the block report exactly that view.
    int id;
    // The first lookup that returns null leaves this labeled block, skipping the remaining lookups
    // and the constructor call.
    missingId: {
      id = R.id.deal_code;
      // findChildViewById returns null when no view beneath rootView has this id; if a view of
      // another class has the id, the assignment throws ClassCastException instead.
      TextView dealCode = ViewBindings.findChildViewById(rootView, id);
      if (dealCode == null) {
        break missingId;
      }

      id = R.id.deal_declaration_to;
      TextView dealDeclarationTo = ViewBindings.findChildViewById(rootView, id);
      if (dealDeclarationTo == null) {
        break missingId;
      }

      id = R.id.deal_delivery;
      TextView dealDelivery = ViewBindings.findChildViewById(rootView, id);
      if (dealDelivery == null) {
        break missingId;
      }

      id = R.id.deal_delivery_desc;
      TextView dealDeliveryDesc = ViewBindings.findChildViewById(rootView, id);
      if (dealDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.deal_fruit_desc;
      TextView dealFruitDesc = ViewBindings.findChildViewById(rootView, id);
      if (dealFruitDesc == null) {
        break missingId;
      }

      id = R.id.deal_header_holder;
      ConstraintLayout dealHeaderHolder = ViewBindings.findChildViewById(rootView, id);
      if (dealHeaderHolder == null) {
        break missingId;
      }

      id = R.id.deal_info1;
      TextView dealInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (dealInfo1 == null) {
        break missingId;
      }

      id = R.id.deal_info2;
      TextView dealInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (dealInfo2 == null) {
        break missingId;
      }

      id = R.id.deal_limit;
      TextView dealLimit = ViewBindings.findChildViewById(rootView, id);
      if (dealLimit == null) {
        break missingId;
      }

      id = R.id.deal_status;
      TextView dealStatus = ViewBindings.findChildViewById(rootView, id);
      if (dealStatus == null) {
        break missingId;
      }

      id = R.id.deluxe_toggle_desc;
      ImageView deluxeToggleDesc = ViewBindings.findChildViewById(rootView, id);
      if (deluxeToggleDesc == null) {
        break missingId;
      }

      id = R.id.truck;
      ImageView truck = ViewBindings.findChildViewById(rootView, id);
      if (truck == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // twelve lookups have passed.
      return new PageDealFreshHeaderBinding((ConstraintLayout) rootView, dealCode,
          dealDeclarationTo, dealDelivery, dealDeliveryDesc, dealFruitDesc, dealHeaderHolder,
          dealInfo1, dealInfo2, dealLimit, dealStatus, deluxeToggleDesc, truck);
    }
    // Example: if deal_code and deal_declaration_to are found but deal_delivery is not, id still
    // equals R.id.deal_delivery, and getResourceName turns it into a package:type/entry name
    // ending in id/deal_delivery.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException, so any handler must catch that type; the
    // message carries the resource name, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
