/*
 * Binds the dialog_simple_order layout, whose ConstraintLayout root holds a nested dialog
 * container, a Guideline, a button, close and content icons, and content and title texts. inflate
 * turns the layout into a view tree, attaches it only when asked and hands it to bind. bind checks
 * the seven IDs in a fixed order and returns a binding holding them only if all are present;
 * otherwise it throws with the name of the first one missing.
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

public final class DialogSimpleOrderBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot(), typed as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGreen;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView title;

  private DialogSimpleOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGreen, @NonNull ImageView closeIcon, @NonNull ImageView contentIcon,
      @NonNull TextView contentText, @NonNull ConstraintLayout dialogContainer,
      @NonNull Guideline guideline, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonGreen = buttonGreen;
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
  public static DialogSimpleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params derived from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps both branches on the same path to bind;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_simple_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleOrderBinding bind(@NonNull View rootView) {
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

      // dialog_container is a ConstraintLayout child distinct from rootView and must be found like
      // the others.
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

      // The cast requires the layout root to be a ConstraintLayout; all seven views are passed on
      // as found.
      return new DialogSimpleOrderBinding((ConstraintLayout) rootView, buttonGreen, closeIcon,
          contentIcon, contentText, dialogContainer, guideline, title);
    }
    // Example: with only title missing, six lookups pass and id is R.id.title, so the message ends
    // with the title resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
