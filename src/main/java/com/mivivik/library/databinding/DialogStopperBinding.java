/*
 * Binds the dialog_stopper layout and holds its root with nine typed descendants, including a
 * ScrollView and two Guideline views. Creation runs from inflate to bind to the private
 * constructor. bind fetches each id in field order and stops at the first one not found, turning
 * it into a NullPointerException that carries the id's resource name. The constructor is reached
 * only after every lookup passes, so every public field of an instance is non-null.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogStopperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGreen;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView contentFirstText;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView title;

  /**
   * Takes views that bind has already found; nothing here checks them again.
   */
  private DialogStopperBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonGreen,
      @NonNull ImageView closeIcon, @NonNull TextView contentFirstText,
      @NonNull ImageView contentIcon, @NonNull ConstraintLayout dialogContainer,
      @NonNull Guideline guideline, @NonNull Guideline guidelineBottom, @NonNull ScrollView scroll,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonGreen = buttonGreen;
    this.closeIcon = closeIcon;
    this.contentFirstText = contentFirstText;
    this.contentIcon = contentIcon;
    this.dialogContainer = dialogContainer;
    this.guideline = guideline;
    this.guidelineBottom = guidelineBottom;
    this.scroll = scroll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStopperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException before any binding happens.
    View root = inflater.inflate(R.layout.dialog_stopper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use findChildViewById, which searches below the root. None of these ids may sit on the
   * root itself, or its lookup would come back null.
   */
  @NonNull
  public static DialogStopperBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.button_green;
      Button buttonGreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonGreen == null) {
        break missingId;
      }

      // close_icon, content_icon, dialog_container, guideline and title are the same R.id
      // constants that DialogSimpleOrderWithTwoButtonsBinding uses. Each lookup is confined to
      // this rootView, so the two layouts do not interfere.
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.content_first_text;
      TextView contentFirstText = ViewBindings.findChildViewById(rootView, id);
      if (contentFirstText == null) {
        break missingId;
      }

      id = R.id.content_icon;
      ImageView contentIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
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

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast is the last point where bind
      // can fail.
      return new DialogStopperBinding((ConstraintLayout) rootView, buttonGreen, closeIcon,
          contentFirstText, contentIcon, dialogContainer, guideline, guidelineBottom, scroll,
          title);
    }
    // Example: a layout that lacks scroll but has the seven ids before it reports scroll, and
    // title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
