/*
 * Wraps the view_product_temporary_not_in_offer layout as typed view references. The inflate
 * overloads build the view tree from that layout and pass it to bind. bind looks up each of the
 * eight required child views by id, casts the root to ConstraintLayout and hands them all to the
 * private constructor. The resulting object keeps the views in final public fields, so callers
 * reach them without lookups of their own. If a child id cannot be found, binding stops with a
 * NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.AutoResizeTextView;
import com.mivivik.library.R;

public final class ViewProductTemporaryNotInOfferBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot; the children are the public fields
   * below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView itemProductDesc;

  @NonNull
  public final TextView itemProductName;

  @NonNull
  public final AutoResizeTextView itemProductWareId;

  @NonNull
  public final TextView shelfAndRack;

  @NonNull
  public final LinearLayout topHolder;

  @NonNull
  public final FrameLayout viewProductImageHolder;

  @NonNull
  public final LinearLayout viewProductTexts;

  /**
   * Private, so bind is the only way to get an instance, and every field holds a view that bind
   * has already checked is non-null.
   */
  private ViewProductTemporaryNotInOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView itemProductDesc,
      @NonNull TextView itemProductName, @NonNull AutoResizeTextView itemProductWareId,
      @NonNull TextView shelfAndRack, @NonNull LinearLayout topHolder,
      @NonNull FrameLayout viewProductImageHolder, @NonNull LinearLayout viewProductTexts) {
    this.rootView = rootView;
    this.image = image;
    this.itemProductDesc = itemProductDesc;
    this.itemProductName = itemProductName;
    this.itemProductWareId = itemProductWareId;
    this.shelfAndRack = shelfAndRack;
    this.topHolder = topHolder;
    this.viewProductImageHolder = viewProductImageHolder;
    this.viewProductTexts = viewProductTexts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductTemporaryNotInOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from. The
    // view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductTemporaryNotInOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attaching is done by hand below, so parent only supplies
    // layout params here. parent must be non-null whenever attachToParent is true, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.view_product_temporary_not_in_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductTemporaryNotInOfferBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    // A break leaves this labeled block, skipping the return and landing on the throw below.
    // Lookups therefore stop at the first missing view, and the ids after it are not checked.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_product_desc;
      TextView itemProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemProductDesc == null) {
        break missingId;
      }

      id = R.id.item_product_name;
      TextView itemProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemProductName == null) {
        break missingId;
      }

      id = R.id.item_product_ware_id;
      AutoResizeTextView itemProductWareId = ViewBindings.findChildViewById(rootView, id);
      if (itemProductWareId == null) {
        break missingId;
      }

      id = R.id.shelf_and_rack;
      TextView shelfAndRack = ViewBindings.findChildViewById(rootView, id);
      if (shelfAndRack == null) {
        break missingId;
      }

      id = R.id.top_holder;
      LinearLayout topHolder = ViewBindings.findChildViewById(rootView, id);
      if (topHolder == null) {
        break missingId;
      }

      id = R.id.view_product_image_holder;
      FrameLayout viewProductImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewProductImageHolder == null) {
        break missingId;
      }

      id = R.id.view_product_texts;
      LinearLayout viewProductTexts = ViewBindings.findChildViewById(rootView, id);
      if (viewProductTexts == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new ViewProductTemporaryNotInOfferBinding((ConstraintLayout) rootView, image,
          itemProductDesc, itemProductName, itemProductWareId, shelfAndRack, topHolder,
          viewProductImageHolder, viewProductTexts);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, a
    // layout without shelf_and_rack yields "Missing required view with ID:
    // <package>:id/shelf_and_rack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
