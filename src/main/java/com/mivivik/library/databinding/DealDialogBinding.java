/*
 * Binds the deal_dialog layout, a ConstraintLayout containing a close icon, an image, a title,
 * descriptions, two buttons and a barrier. Its bonus area is wrapped by a nested
 * DealBonusContentBinding. inflate builds the tree and calls bind. bind walks the ids in order,
 * and at bonus_holder it hands that subtree to DealBonusContentBinding.bind before continuing.
 * Either binder can therefore stop binding with a NullPointerException. The dialog-level binder
 * reports only dialog ids, and the nested one reports ids inside the bonus area.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DealDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper exposed like any other view. The layout's barrier12 element must be
   * a Barrier for the lookup cast to succeed.
   */
  public final Barrier barrier12;

  /**
   * A nested holder rather than a view. Its root and children come from the bonus_holder subtree,
   * reached through bonusHolder.getRoot().
   */
  public final DealBonusContentBinding bonusHolder;

  public final LinearLayout clearFocusDialog;

  public final TextView dealBoldDesc;

  public final ImageView dealDialogClose;

  public final TextView dealDialogDescription;

  public final ImageView dealDialogImage;

  public final TextView dealDialogTittle;

  public final Button dealEmptyButton;

  public final Button dealGreenButton;

  private DealDialogBinding(ConstraintLayout rootView, Barrier barrier12,
      DealBonusContentBinding bonusHolder, LinearLayout clearFocusDialog, TextView dealBoldDesc,
      ImageView dealDialogClose, TextView dealDialogDescription, ImageView dealDialogImage,
      TextView dealDialogTittle, Button dealEmptyButton, Button dealGreenButton) {
    this.rootView = rootView;
    this.barrier12 = barrier12;
    this.bonusHolder = bonusHolder;
    this.clearFocusDialog = clearFocusDialog;
    this.dealBoldDesc = dealBoldDesc;
    this.dealDialogClose = dealDialogClose;
    this.dealDialogDescription = dealDialogDescription;
    this.dealDialogImage = dealDialogImage;
    this.dealDialogTittle = dealDialogTittle;
    this.dealEmptyButton = dealEmptyButton;
    this.dealGreenButton = dealGreenButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DealDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DealDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params here. Attaching is done below, so passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.deal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DealDialogBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break skips the remaining lookups, so only the first absent dialog id reaches the error
    // message below.
    missingId: {
      id = R.id.barrier12;
      Barrier barrier12 = ViewBindings.findChildViewById(rootView, id);
      if (barrier12 == null) {
        break missingId;
      }

      id = R.id.bonus_holder;
      // Typed as plain View because it is only checked for presence and then passed to the nested
      // binder, which applies its own ConstraintLayout cast.
      View bonusHolder = ViewBindings.findChildViewById(rootView, id);
      if (bonusHolder == null) {
        break missingId;
      }
      // This runs before clear_focus_dialog and the later ids are checked. A bonus area missing,
      // say, l_price throws from inside this call with l_price in the message, even if later
      // dialog views are also absent.
      DealBonusContentBinding bonusHolderBinding = DealBonusContentBinding.bind(bonusHolder);

      id = R.id.clear_focus_dialog;
      LinearLayout clearFocusDialog = ViewBindings.findChildViewById(rootView, id);
      if (clearFocusDialog == null) {
        break missingId;
      }

      id = R.id.deal_bold_desc;
      TextView dealBoldDesc = ViewBindings.findChildViewById(rootView, id);
      if (dealBoldDesc == null) {
        break missingId;
      }

      id = R.id.deal_dialog_close;
      ImageView dealDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dealDialogClose == null) {
        break missingId;
      }

      id = R.id.deal_dialog_description;
      TextView dealDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dealDialogDescription == null) {
        break missingId;
      }

      id = R.id.deal_dialog_image;
      ImageView dealDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dealDialogImage == null) {
        break missingId;
      }

      id = R.id.deal_dialog_tittle;
      TextView dealDialogTittle = ViewBindings.findChildViewById(rootView, id);
      if (dealDialogTittle == null) {
        break missingId;
      }

      id = R.id.deal_empty_button;
      Button dealEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (dealEmptyButton == null) {
        break missingId;
      }

      id = R.id.deal_green_button;
      Button dealGreenButton = ViewBindings.findChildViewById(rootView, id);
      if (dealGreenButton == null) {
        break missingId;
      }

      // Stores the nested holder, not the raw bonus_holder view, so callers reach bonus widgets
      // through bonusHolder's fields.
      return new DealDialogBinding((ConstraintLayout) rootView, barrier12, bonusHolderBinding,
          clearFocusDialog, dealBoldDesc, dealDialogClose, dealDialogDescription, dealDialogImage,
          dealDialogTittle, dealEmptyButton, dealGreenButton);
    }
    // id here is never an id inside the bonus area, since failures there throw from the nested
    // bind before control returns to this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
