/*
 * Gives typed access to the dialog_delete_product_confirm layout: a barrier, three buttons, two
 * image views and six text views under a ConstraintLayout root. inflate creates the view tree and
 * always delegates to bind. bind resolves all twelve IDs one after another and constructs the
 * binding only when every lookup succeeds. A missing view ends binding with a NullPointerException
 * that names its ID. Instances carry nothing but these final references.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogDeleteProductConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is itself a View, so it is looked up and checked
   * for presence like the other children.
   */
  @NonNull
  public final Barrier barrier15;

  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final Button buttonNeutral;

  @NonNull
  public final Button buttonPositive;

  @NonNull
  public final TextView checkedLabel;

  @NonNull
  public final TextView checkedValue;

  @NonNull
  public final ImageView deluxeDialogClose;

  @NonNull
  public final ImageView deluxeDialogImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nettoLabel;

  @NonNull
  public final TextView nettoValue;

  @NonNull
  public final TextView titleText;

  private DialogDeleteProductConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier15, @NonNull Button buttonNegative, @NonNull Button buttonNeutral,
      @NonNull Button buttonPositive, @NonNull TextView checkedLabel,
      @NonNull TextView checkedValue, @NonNull ImageView deluxeDialogClose,
      @NonNull ImageView deluxeDialogImage, @NonNull TextView descriptionText,
      @NonNull TextView nettoLabel, @NonNull TextView nettoValue, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.barrier15 = barrier15;
    this.buttonNegative = buttonNegative;
    this.buttonNeutral = buttonNeutral;
    this.buttonPositive = buttonPositive;
    this.checkedLabel = checkedLabel;
    this.checkedValue = checkedValue;
    this.deluxeDialogClose = deluxeDialogClose;
    this.deluxeDialogImage = deluxeDialogImage;
    this.descriptionText = descriptionText;
    this.nettoLabel = nettoLabel;
    this.nettoValue = nettoValue;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteProductConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent and no attachment, so the root is created without layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteProductConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent; attaching happens
    // in the next step, if requested.
    View root = inflater.inflate(R.layout.dialog_delete_product_confirm, parent, false);
    // Requesting attachment with a null parent fails at addView, so callers passing true must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteProductConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is updated so that a break leaves it pointing at the first absent
    // view.
    missingId: {
      id = R.id.barrier15;
      // The search covers views below rootView only, and a miss returns null instead of throwing.
      Barrier barrier15 = ViewBindings.findChildViewById(rootView, id);
      if (barrier15 == null) {
        break missingId;
      }

      id = R.id.button_negative;
      Button buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_neutral;
      Button buttonNeutral = ViewBindings.findChildViewById(rootView, id);
      if (buttonNeutral == null) {
        break missingId;
      }

      id = R.id.button_positive;
      Button buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.checked_label;
      TextView checkedLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkedLabel == null) {
        break missingId;
      }

      id = R.id.checked_value;
      TextView checkedValue = ViewBindings.findChildViewById(rootView, id);
      if (checkedValue == null) {
        break missingId;
      }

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

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.netto_label;
      TextView nettoLabel = ViewBindings.findChildViewById(rootView, id);
      if (nettoLabel == null) {
        break missingId;
      }

      id = R.id.netto_value;
      TextView nettoValue = ViewBindings.findChildViewById(rootView, id);
      if (nettoValue == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Constructed only after all twelve checks pass; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogDeleteProductConfirmBinding((ConstraintLayout) rootView, barrier15,
          buttonNegative, buttonNeutral, buttonPositive, checkedLabel, checkedValue,
          deluxeDialogClose, deluxeDialogImage, descriptionText, nettoLabel, nettoValue, titleText);
    }
    // For example, if netto_value is absent, the ten lookups before it pass and the message names
    // netto_value's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
