/*
 * Binds the views of the dialog_credit_blockade layout to typed fields, so callers can reach them
 * without findViewById. Both inflate overloads inflate that layout and then call bind, which can
 * also take a root that was inflated elsewhere. bind looks up nine child views in a fixed order
 * and stops at the first one that is absent, so a returned binding never holds a null field. The
 * root must be a ConstraintLayout, because bind casts it when it builds the object.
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

public final class DialogCreditBlockadeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGreen;

  @NonNull
  public final Button buttonWhite;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView contentFirstText;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final TextView contentSecondText;

  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * A Guideline only positions other views and draws nothing, yet it is still required: a layout
   * without it fails in bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView title;

  private DialogCreditBlockadeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGreen, @NonNull Button buttonWhite, @NonNull ImageView closeIcon,
      @NonNull TextView contentFirstText, @NonNull ImageView contentIcon,
      @NonNull TextView contentSecondText, @NonNull ConstraintLayout dialogContainer,
      @NonNull Guideline guideline, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonGreen = buttonGreen;
    this.buttonWhite = buttonWhite;
    this.closeIcon = closeIcon;
    this.contentFirstText = contentFirstText;
    this.contentIcon = contentIcon;
    this.contentSecondText = contentSecondText;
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
  public static DialogCreditBlockadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditBlockadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it only supplies the root's
    // layout params and the call returns the inflated root itself. Attaching is then done by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_credit_blockade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditBlockadeBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block, skips the constructor and reaches the throw below.
    // Later lookups never run, so if both close_icon and title are absent, only close_icon is
    // named.
    missingId: {
      id = R.id.button_green;
      Button buttonGreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonGreen == null) {
        break missingId;
      }

      id = R.id.button_white;
      Button buttonWhite = ViewBindings.findChildViewById(rootView, id);
      if (buttonWhite == null) {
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

      // The root is cast only after all nine lookups succeed, so a missing child is reported
      // before a root that is not a ConstraintLayout would throw ClassCastException here.
      return new DialogCreditBlockadeBinding((ConstraintLayout) rootView, buttonGreen, buttonWhite,
          closeIcon, contentFirstText, contentIcon, contentSecondText, dialogContainer, guideline,
          title);
    }
    // This line is reached only through a break, so id still holds the lookup that failed;
    // getResourceName turns it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
