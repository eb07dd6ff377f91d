/*
 * Binds dialog_complaint to a ConstraintLayout root and seven children: two ImageViews, two
 * TextViews and three Buttons. bind looks them up in field order and throws at the first absent
 * one, so a constructed binding has all seven fields set. Both inflate overloads pass through
 * bind, and getRoot returns the ConstraintLayout that bind cast from the given view.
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

/**
 * Binds the dialog_complaint layout (written by hand in the shape of the generated bindings).
 */
public final class DialogComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deluxeDialogClose;

  @NonNull
  public final ImageView deluxeDialogImage;

  @NonNull
  public final TextView deluxeDialogTittle;

  @NonNull
  public final TextView deluxeDialogDescription;

  /**
   * All three Buttons, this one and the negative and positive pair below, are bound together; this
   * class does not choose which of them is shown.
   */
  @NonNull
  public final Button deluxeDialogOneButton;

  @NonNull
  public final Button deluxeDialogNegative;

  @NonNull
  public final Button deluxeDialogPositive;

  private DialogComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deluxeDialogClose,
      @NonNull ImageView deluxeDialogImage,
      @NonNull TextView deluxeDialogTittle,
      @NonNull TextView deluxeDialogDescription,
      @NonNull Button deluxeDialogOneButton,
      @NonNull Button deluxeDialogNegative,
      @NonNull Button deluxeDialogPositive) {
    this.rootView = rootView;
    this.deluxeDialogClose = deluxeDialogClose;
    this.deluxeDialogImage = deluxeDialogImage;
    this.deluxeDialogTittle = deluxeDialogTittle;
    this.deluxeDialogDescription = deluxeDialogDescription;
    this.deluxeDialogOneButton = deluxeDialogOneButton;
    this.deluxeDialogNegative = deluxeDialogNegative;
    this.deluxeDialogPositive = deluxeDialogPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static DialogComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, the inflater uses it only for the root's layout params; attachment
    // happens through the addView below.
    View root = inflater.inflate(R.layout.dialog_complaint, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComplaintBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one id variable, and each assigns its id before searching. The throw
    // below therefore names the first absent view, for example deluxe_dialog_negative when every
    // view before it is found.
    missingId: {
      id = R.id.deluxe_dialog_close;
      ImageView deluxeDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogClose == null) {
        break missingId;
      }

      id = R.id.deluxe_dialog_image;
      ImageView deluxeDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogImage == null) {
        break missingId;
      }

      id = R.id.deluxe_dialog_tittle;
      TextView deluxeDialogTittle = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogTittle == null) {
        break missingId;
      }

      id = R.id.deluxe_dialog_description;
      TextView deluxeDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogDescription == null) {
        break missingId;
      }

      id = R.id.deluxe_dialog_one_button;
      Button deluxeDialogOneButton = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogOneButton == null) {
        break missingId;
      }

      id = R.id.deluxe_dialog_negative;
      Button deluxeDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogNegative == null) {
        break missingId;
      }

      id = R.id.deluxe_dialog_positive;
      Button deluxeDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogPositive == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root is some other
      // type.
      return new DialogComplaintBinding((ConstraintLayout) rootView, deluxeDialogClose, deluxeDialogImage, deluxeDialogTittle, deluxeDialogDescription, deluxeDialogOneButton, deluxeDialogNegative, deluxeDialogPositive);
    }
    // getResourceName gives the full resource name for the message. An id unknown to these
    // resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
