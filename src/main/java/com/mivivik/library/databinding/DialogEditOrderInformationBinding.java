/*
 * Holds final references to the views of the dialog_edit_order_information layout, a dialog with a
 * title, three content texts, an icon, a close icon, one action button and a Guideline inside a
 * nested container. inflate creates the layout and hands its root to bind. bind checks all nine
 * ids in order and builds the binding only if each one is found; if any is absent, it throws.
 * Callers must use getRoot to reach the root view, because the root field is private.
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

public final class DialogEditOrderInformationBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this exact object.
   */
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
  public final TextView contentSecondText;

  @NonNull
  public final TextView contentThirdText;

  /**
   * A separate ConstraintLayout found by R.id.dialog_container, distinct from rootView even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * A Guideline only positions other views inside a ConstraintLayout, but bind still requires it
   * to exist; removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private DialogEditOrderInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGreen, @NonNull ImageView closeIcon,
      @NonNull TextView contentFirstText, @NonNull ImageView contentIcon,
      @NonNull TextView contentSecondText, @NonNull TextView contentThirdText,
      @NonNull ConstraintLayout dialogContainer, @NonNull Guideline guideline,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonGreen = buttonGreen;
    this.closeIcon = closeIcon;
    this.contentFirstText = contentFirstText;
    this.contentIcon = contentIcon;
    this.contentSecondText = contentSecondText;
    this.contentThirdText = contentThirdText;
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
  public static DialogEditOrderInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the root's layout_ attributes then
    // get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditOrderInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of parent, so bind
    // receives the dialog's own top view.
    View root = inflater.inflate(R.layout.dialog_edit_order_information, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditOrderInformationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block by break skips the return, so control falls through to the exception
    // below.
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

      id = R.id.content_second_text;
      TextView contentSecondText = ViewBindings.findChildViewById(rootView, id);
      if (contentSecondText == null) {
        break missingId;
      }

      id = R.id.content_third_text;
      TextView contentThirdText = ViewBindings.findChildViewById(rootView, id);
      if (contentThirdText == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline type is enforced at assignment, so a view of another class under
      // R.id.guideline throws ClassCastException.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogEditOrderInformationBinding((ConstraintLayout) rootView, buttonGreen,
          closeIcon, contentFirstText, contentIcon, contentSecondText, contentThirdText,
          dialogContainer, guideline, title);
    }
    // The message names only the first absent view; if both close_icon and title were absent, only
    // close_icon would be reported, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
