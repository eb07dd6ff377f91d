/*
 * Gives typed access to the fulfilled deluxe-promotion layout: a close button, an image and an
 * info text under a ConstraintLayout root. inflate builds R.layout.view_deluxe_promotion_fulfilled
 * and passes the result to bind. bind checks close_button, deluxe_dialog_image and
 * fulfillment_info_text in that order and throws for the first one absent. No listeners are set
 * here; callers attach behaviour to the exposed views themselves.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewDeluxePromotionFulfilledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed so callers can set its click handling; this class only looks the button up.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView deluxeDialogImage;

  @NonNull
  public final TextView fulfillmentInfoText;

  private ViewDeluxePromotionFulfilledBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView deluxeDialogImage,
      @NonNull TextView fulfillmentInfoText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deluxeDialogImage = deluxeDialogImage;
    this.fulfillmentInfoText = fulfillmentInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeluxePromotionFulfilledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeluxePromotionFulfilledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_deluxe_promotion_fulfilled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeluxePromotionFulfilledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If deluxe_dialog_image is absent, the block exits with id set to that resource, and the
    // later ids are never looked up.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deluxe_dialog_image;
      ImageView deluxeDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogImage == null) {
        break missingId;
      }

      id = R.id.fulfillment_info_text;
      TextView fulfillmentInfoText = ViewBindings.findChildViewById(rootView, id);
      if (fulfillmentInfoText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, both for this cast and for getRoot's declared return
      // type.
      return new ViewDeluxePromotionFulfilledBinding((ConstraintLayout) rootView, closeButton,
          deluxeDialogImage, fulfillmentInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
