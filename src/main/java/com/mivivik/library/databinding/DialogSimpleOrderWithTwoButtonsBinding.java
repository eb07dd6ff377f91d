/*
 * Wraps the inflated dialog_simple_order_with_two_buttons layout and holds typed references to its
 * root and ten views found below it. Callers either use one of the two inflate overloads, both of
 * which end in bind, or call bind on a view they already have. bind looks up each id in a fixed
 * order and builds the instance only when every lookup succeeds. A missing view ends in an
 * exception that names it, so a constructed binding has no null child field.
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

public final class DialogSimpleOrderWithTwoButtonsBinding implements ViewBinding {
  /**
   * The root passed to bind. It is kept private and handed out only through getRoot; it is not
   * looked up by id the way the child views are.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final TextView contentSecondText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineHalf;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every child view for
   * null; the constructor does not check them again.
   */
  private DialogSimpleOrderWithTwoButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNo, @NonNull Button buttonYes, @NonNull ImageView closeIcon,
      @NonNull ImageView contentIcon, @NonNull TextView contentSecondText,
      @NonNull TextView contentText, @NonNull ConstraintLayout dialogContainer,
      @NonNull Guideline guideline, @NonNull Guideline guidelineHalf, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.closeIcon = closeIcon;
    this.contentIcon = contentIcon;
    this.contentSecondText = contentSecondText;
    this.contentText = contentText;
    this.dialogContainer = dialogContainer;
    this.guideline = guideline;
    this.guidelineHalf = guidelineHalf;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The root is created with no parent, so no layout
   * params are generated for it, and it is left detached.
   */
  @NonNull
  public static DialogSimpleOrderWithTwoButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleOrderWithTwoButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent while
    // leaving attachment to the next step. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_simple_order_with_two_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object wraps the same root that now sits in
    // parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout that holds every listed id among its
   * descendants. findChildViewById searches the root's children, not the root itself. A wrong root
   * type only fails at the cast below, after all lookups succeed.
   */
  @NonNull
  public static DialogSimpleOrderWithTwoButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break the shared id variable still
      // holds the one that came back null. The search stops at the first miss, and later ids are
      // not checked.
      id = R.id.button_no;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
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

      id = R.id.content_second_text;
      TextView contentSecondText = ViewBindings.findChildViewById(rootView, id);
      if (contentSecondText == null) {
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

      id = R.id.guideline_half;
      Guideline guidelineHalf = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHalf == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast of rootView is unchecked until
      // this point and throws ClassCastException for any other root type.
      return new DialogSimpleOrderWithTwoButtonsBinding((ConstraintLayout) rootView, buttonNo,
          buttonYes, closeIcon, contentIcon, contentSecondText, contentText, dialogContainer,
          guideline, guidelineHalf, title);
    }
    // Example: if button_no and button_yes are found but close_icon is not, id still holds
    // R.id.close_icon. The message then carries its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
