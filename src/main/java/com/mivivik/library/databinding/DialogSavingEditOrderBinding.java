/*
 * Binds the dialog_saving_edit_order layout, whose ConstraintLayout root holds a nested dialog
 * container, a Guideline, a button, a close icon, a progress image and three text views. inflate
 * builds the tree and hands it to bind, which looks up the eight IDs in a fixed order and builds
 * the binding only when all are present. Otherwise it throws with the name of the first absent ID.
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

public final class DialogSavingEditOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGreen;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView contentBoldText;

  @NonNull
  public final TextView contentText;

  /**
   * A second ConstraintLayout found by ID under the root, distinct from rootView, which is the
   * layout's own root.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * Held as a required view like the others, so a layout without the guideline ID cannot be bound.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView progress;

  @NonNull
  public final TextView title;

  private DialogSavingEditOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGreen, @NonNull ImageView closeIcon, @NonNull TextView contentBoldText,
      @NonNull TextView contentText, @NonNull ConstraintLayout dialogContainer,
      @NonNull Guideline guideline, @NonNull ImageView progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonGreen = buttonGreen;
    this.closeIcon = closeIcon;
    this.contentBoldText = contentBoldText;
    this.contentText = contentText;
    this.dialogContainer = dialogContainer;
    this.guideline = guideline;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavingEditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavingEditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params; the manual addView below runs when
    // attachToParent is true and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_saving_edit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavingEditOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.button_green;
      Button buttonGreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonGreen == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.content_bold_text;
      TextView contentBoldText = ViewBindings.findChildViewById(rootView, id);
      if (contentBoldText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Looked up only after the four views above were found; a missing container is reported as
      // dialog_container even if later IDs are missing too.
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

      id = R.id.progress;
      ImageView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of any other type throws here after every
      // lookup has passed.
      return new DialogSavingEditOrderBinding((ConstraintLayout) rootView, buttonGreen, closeIcon,
          contentBoldText, contentText, dialogContainer, guideline, progress, title);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
