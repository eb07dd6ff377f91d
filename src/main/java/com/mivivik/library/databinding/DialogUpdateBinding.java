/*
 * Binds the dialog_update layout to a ConstraintLayout root and eight named descendants: two
 * images, two text views, three buttons and a Guideline. inflate builds the view tree and hands
 * its root to bind. bind resolves each id through findChildViewById in field order, and the first
 * null leaves the labeled block. That id is then turned into a resource name for the thrown
 * NullPointerException. On success, every field holds a view from that one tree.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deluxeDialogClose;

  @NonNull
  public final TextView deluxeDialogDescription;

  @NonNull
  public final ImageView deluxeDialogImage;

  @NonNull
  public final Button deluxeDialogNegative;

  @NonNull
  public final Button deluxeDialogOneButton;

  @NonNull
  public final Button deluxeDialogPositive;

  /**
   * Bound from the id deluxe_dialog_tittle; the lookup needs that exact id in the layout.
   */
  @NonNull
  public final TextView deluxeDialogTittle;

  @NonNull
  public final Guideline guideline6;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deluxeDialogClose, @NonNull TextView deluxeDialogDescription,
      @NonNull ImageView deluxeDialogImage, @NonNull Button deluxeDialogNegative,
      @NonNull Button deluxeDialogOneButton, @NonNull Button deluxeDialogPositive,
      @NonNull TextView deluxeDialogTittle, @NonNull Guideline guideline6) {
    this.rootView = rootView;
    this.deluxeDialogClose = deluxeDialogClose;
    this.deluxeDialogDescription = deluxeDialogDescription;
    this.deluxeDialogImage = deluxeDialogImage;
    this.deluxeDialogNegative = deluxeDialogNegative;
    this.deluxeDialogOneButton = deluxeDialogOneButton;
    this.deluxeDialogPositive = deluxeDialogPositive;
    this.deluxeDialogTittle = deluxeDialogTittle;
    this.guideline6 = guideline6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, layout_ attributes on the root produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate layout params. The addView below attaches the root when
    // asked and needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.deluxe_dialog_close;
      ImageView deluxeDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogClose == null) {
        break missingId;
      }

      id = R.id.deluxe_dialog_description;
      TextView deluxeDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogDescription == null) {
        break missingId;
      }

      id = R.id.deluxe_dialog_image;
      ImageView deluxeDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogImage == null) {
        break missingId;
      }

      id = R.id.deluxe_dialog_negative;
      Button deluxeDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogNegative == null) {
        break missingId;
      }

      // All three button ids must be present for bind to succeed. Only existence in the tree
      // counts; the views' visibility does not.
      id = R.id.deluxe_dialog_one_button;
      Button deluxeDialogOneButton = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogOneButton == null) {
        break missingId;
      }

      id = R.id.deluxe_dialog_positive;
      Button deluxeDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogPositive == null) {
        break missingId;
      }

      id = R.id.deluxe_dialog_tittle;
      TextView deluxeDialogTittle = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogTittle == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; any other root type throws
      // ClassCastException here.
      return new DialogUpdateBinding((ConstraintLayout) rootView, deluxeDialogClose,
          deluxeDialogDescription, deluxeDialogImage, deluxeDialogNegative, deluxeDialogOneButton,
          deluxeDialogPositive, deluxeDialogTittle, guideline6);
    }
    // Example: with deluxe_dialog_close missing, the first lookup fails and id still holds
    // R.id.deluxe_dialog_close. The exception names it even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
