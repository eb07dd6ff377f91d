/*
 * Binds the view_promotion_availability layout into six public view fields, one of which is the
 * root itself. inflate builds the tree from the layout and passes it to bind. bind resolves
 * availability_value, img_info, progressBar, textView_availability and textView_shop_limit by id,
 * in that order, and reuses the root as grayContainer. A missing child stops binding with a
 * NullPointerException naming that id, so no partly filled object is returned.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewPromotionAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availabilityValue;

  /**
   * Not a separate child: bind fills this field with the same ConstraintLayout as rootView, so
   * changes made through either field reach the same view.
   */
  @NonNull
  public final ConstraintLayout grayContainer;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewAvailability;

  @NonNull
  public final TextView textViewShopLimit;

  private ViewPromotionAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availabilityValue, @NonNull ConstraintLayout grayContainer,
      @NonNull ImageView imgInfo, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewAvailability, @NonNull TextView textViewShopLimit) {
    this.rootView = rootView;
    this.availabilityValue = availabilityValue;
    this.grayContainer = grayContainer;
    this.imgInfo = imgInfo;
    this.progressBar = progressBar;
    this.textViewAvailability = textViewAvailability;
    this.textViewShopLimit = textViewShopLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromotionAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a standalone view, equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromotionAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so parent only shapes the root's layout params.
    // Attaching is left to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_promotion_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromotionAvailabilityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.availability_value;
      TextView availabilityValue = ViewBindings.findChildViewById(rootView, id);
      if (availabilityValue == null) {
        break missingId;
      }

      // Assigned between the lookups but needs no null check, because the root itself is the view.
      // A root that is not a ConstraintLayout throws ClassCastException here, before img_info is
      // searched.
      ConstraintLayout grayContainer = (ConstraintLayout) rootView;

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView_availability;
      TextView textViewAvailability = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailability == null) {
        break missingId;
      }

      id = R.id.textView_shop_limit;
      TextView textViewShopLimit = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopLimit == null) {
        break missingId;
      }

      return new ViewPromotionAvailabilityBinding((ConstraintLayout) rootView, availabilityValue,
          grayContainer, imgInfo, progressBar, textViewAvailability, textViewShopLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
