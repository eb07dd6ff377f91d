/*
 * Binds the dialog_deluxe layout: a close image, a picture, a description, a title and three
 * buttons beneath a ConstraintLayout root. Both inflate overloads inflate the layout and pass the
 * root to bind. bind finds the seven views by ID in a set order and returns a binding only when
 * all are present; otherwise it throws, naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogDeluxeBinding implements ViewBinding {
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
  public final Button deluxeDialogNeutral;

  @NonNull
  public final Button deluxeDialogPositive;

  @NonNull
  public final TextView deluxeDialogTittle;

  private DialogDeluxeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deluxeDialogClose, @NonNull TextView deluxeDialogDescription,
      @NonNull ImageView deluxeDialogImage, @NonNull Button deluxeDialogNegative,
      @NonNull Button deluxeDialogNeutral, @NonNull Button deluxeDialogPositive,
      @NonNull TextView deluxeDialogTittle) {
    this.rootView = rootView;
    this.deluxeDialogClose = deluxeDialogClose;
    this.deluxeDialogDescription = deluxeDialogDescription;
    this.deluxeDialogImage = deluxeDialogImage;
    this.deluxeDialogNegative = deluxeDialogNegative;
    this.deluxeDialogNeutral = deluxeDialogNeutral;
    this.deluxeDialogPositive = deluxeDialogPositive;
    this.deluxeDialogTittle = deluxeDialogTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeluxeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent-based layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeluxeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root view itself, so bind receives the dialog root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_deluxe, parent, false);
    // When this is true, parent must be non-null, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeluxeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id naming the view
    // not found.
    missingId: {
      id = R.id.deluxe_dialog_close;
      // findChildViewById looks only among rootView's descendants and returns null on a miss,
      // which triggers the break.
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

      id = R.id.deluxe_dialog_neutral;
      Button deluxeDialogNeutral = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogNeutral == null) {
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

      // The root cast requires a ConstraintLayout; another root type throws ClassCastException
      // even when all seven children exist.
      return new DialogDeluxeBinding((ConstraintLayout) rootView, deluxeDialogClose,
          deluxeDialogDescription, deluxeDialogImage, deluxeDialogNegative, deluxeDialogNeutral,
          deluxeDialogPositive, deluxeDialogTittle);
    }
    // For example, a layout lacking deluxe_dialog_positive passes five lookups, then reports that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
