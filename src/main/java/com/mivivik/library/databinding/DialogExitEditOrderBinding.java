/*
 * Gives typed access to the views of the dialog_exit_edit_order layout, a dialog with three
 * buttons for returning to editing, discarding changes or saving them, plus a title, content text,
 * icons, a Guideline and a nested container. inflate builds the layout and hands its root to bind.
 * bind checks nine ids in a fixed order and either returns a complete binding or throws, naming
 * the first absent id. All view references are final and assigned once.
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

public final class DialogExitEditOrderBinding implements ViewBinding {
  /**
   * The exact view bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three action buttons are looked up first in bind, in the order back, discard, save.
   */
  @NonNull
  public final Button buttonBackToEdition;

  @NonNull
  public final Button buttonDiscardChanges;

  @NonNull
  public final Button buttonSaveChanges;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * bind treats this Guideline as required, even though it only positions other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView title;

  /**
   * Private; instances come only from bind, which passes non-null views for every parameter.
   */
  private DialogExitEditOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBackToEdition, @NonNull Button buttonDiscardChanges,
      @NonNull Button buttonSaveChanges, @NonNull ImageView closeIcon,
      @NonNull ImageView contentIcon, @NonNull TextView contentText,
      @NonNull ConstraintLayout dialogContainer, @NonNull Guideline guideline,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonBackToEdition = buttonBackToEdition;
    this.buttonDiscardChanges = buttonDiscardChanges;
    this.buttonSaveChanges = buttonSaveChanges;
    this.closeIcon = closeIcon;
    this.contentIcon = contentIcon;
    this.contentText = contentText;
    this.dialogContainer = dialogContainer;
    this.guideline = guideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitEditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout_ attributes then get no
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitEditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the inflated root instead of parent; parent, if given, is
    // used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_exit_edit_order, parent, false);
    // The view is attached after inflation; a null parent with attachToParent set to true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitEditOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is declared outside the label so it still holds the failing id after a break.
    missingId: {
      // Example: if button_back_to_edition is present but button_discard_changes is absent, the
      // second check breaks, and the message names button_discard_changes even if later ids are
      // also absent.
      id = R.id.button_back_to_edition;
      Button buttonBackToEdition = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackToEdition == null) {
        break missingId;
      }

      id = R.id.button_discard_changes;
      Button buttonDiscardChanges = ViewBindings.findChildViewById(rootView, id);
      if (buttonDiscardChanges == null) {
        break missingId;
      }

      id = R.id.button_save_changes;
      Button buttonSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveChanges == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.content_icon;
      ImageView contentIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new DialogExitEditOrderBinding((ConstraintLayout) rootView, buttonBackToEdition,
          buttonDiscardChanges, buttonSaveChanges, closeIcon, contentIcon, contentText,
          dialogContainer, guideline, title);
    }
    // Reached only by break; getResourceName gives the package:id/name form of the failed id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
