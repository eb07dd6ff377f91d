/*
 * Binds the root and four child views of the view_product_not_in_offer layout into final fields,
 * with the same flow as ViewProductBinding. inflate produces the root and passes it to bind. bind
 * looks up image, image_holder, item_product_desc and shelf_and_rack in that order, and either
 * constructs the binding or throws naming the first id not found.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewProductNotInOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageHolder;

  @NonNull
  public final TextView itemProductDesc;

  @NonNull
  public final TextView shelfAndRack;

  private ViewProductNotInOfferBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout imageHolder, @NonNull TextView itemProductDesc,
      @NonNull TextView shelfAndRack) {
    this.rootView = rootView;
    this.image = image;
    this.imageHolder = imageHolder;
    this.itemProductDesc = itemProductDesc;
    this.shelfAndRack = shelfAndRack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductNotInOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductNotInOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root bind expects. parent,
    // if given, only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_not_in_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductNotInOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // If image is missing, id still equals R.id.image when the block is left, so that name appears
    // in the exception, and image_holder and the rest are never looked up.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_holder;
      FrameLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.item_product_desc;
      TextView itemProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemProductDesc == null) {
        break missingId;
      }

      id = R.id.shelf_and_rack;
      TextView shelfAndRack = ViewBindings.findChildViewById(rootView, id);
      if (shelfAndRack == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout fails with ClassCastException here rather than with the missing-view
      // message.
      return new ViewProductNotInOfferBinding((ConstraintLayout) rootView, image, imageHolder,
          itemProductDesc, shelfAndRack);
    }
    // getResourceName builds the readable name for the message and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
