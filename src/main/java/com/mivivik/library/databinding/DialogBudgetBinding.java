/*
 * Binds dialog_budget to a FrameLayout root and five children, one of them the LinearLayout
 * dialogContainer. bind checks the children in the order button, close_icon, content_icon,
 * content_text, dialog_container. It throws at the first missing one and constructs only when all
 * five are found. Both inflate overloads delegate to bind after inflation, so every path applies
 * the same checks.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Binds the dialog_budget layout (written by hand in the shape of the generated bindings).
 */
public final class DialogBudgetBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout, and bind casts the given root to FrameLayout to fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final TextView contentText;

  /**
   * A LinearLayout found beneath the root, not the root itself, since findChildViewById searches
   * only the views under rootView.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  private DialogBudgetBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull ImageView closeIcon, @NonNull ImageView contentIcon,
      @NonNull TextView contentText, @NonNull LinearLayout dialogContainer) {
    this.rootView = rootView;
    this.button = button;
    this.closeIcon = closeIcon;
    this.contentIcon = contentIcon;
    this.contentText = contentText;
    this.dialogContainer = dialogContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params at this step; the attach flag is applied separately
    // below.
    View root = inflater.inflate(R.layout.dialog_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBudgetBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id first, so after a break id names the missing view. For example, a
    // layout with button and close_icon but no content_icon reports content_icon.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      return new DialogBudgetBinding((FrameLayout) rootView, button, closeIcon, contentIcon,
          contentText, dialogContainer);
    }
    // Builds the message from the resource name, so the error shows the layout id's name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
