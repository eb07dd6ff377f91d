/*
 * Binds the dialog_order_logistical_minimum layout into seven typed final fields plus its
 * ConstraintLayout root. inflate creates the tree and hands the root to bind. bind looks up each
 * id in a fixed order: two buttons, an icon, a text, a nested container, a guideline and a title.
 * It either constructs the holder or throws an exception naming the first absent id. bind also
 * works on a tree inflated elsewhere, provided the root is a ConstraintLayout.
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

public final class DialogOrderLogisticalMinimumBinding implements ViewBinding {
  /**
   * Root of the tree as passed to bind and cast there. It is a separate object from
   * dialogContainer, which is looked up as its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBackToEdition;

  @NonNull
  public final Button buttonSaveChanges;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * A ConstraintLayout Guideline is never drawn; it only serves as an anchor that other views in
   * the layout constrain against.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView title;

  /**
   * Only bind invokes this, after each of the seven children has been found, so every field is
   * non-null.
   */
  private DialogOrderLogisticalMinimumBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBackToEdition, @NonNull Button buttonSaveChanges,
      @NonNull ImageView contentIcon, @NonNull TextView contentText,
      @NonNull ConstraintLayout dialogContainer, @NonNull Guideline guideline,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonBackToEdition = buttonBackToEdition;
    this.buttonSaveChanges = buttonSaveChanges;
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
  public static DialogOrderLogisticalMinimumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderLogisticalMinimumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root. A non-null parent supplies layout
    // params, and attaching, if requested, happens through addView below, which requires that
    // parent.
    View root = inflater.inflate(R.layout.dialog_order_logistical_minimum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderLogisticalMinimumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before searching, so when a lookup fails and breaks out, id names that
    // view.
    missingId: {
      // Checks stop at the first miss. With button_back_to_edition and title both absent, only
      // button_back_to_edition is reported.
      id = R.id.button_back_to_edition;
      Button buttonBackToEdition = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackToEdition == null) {
        break missingId;
      }

      id = R.id.button_save_changes;
      Button buttonSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveChanges == null) {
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

      // Typed as ConstraintLayout through the generic lookup; a view of another class under this
      // id throws ClassCastException here instead of breaking out.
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

      // Reached after all seven lookups succeed. The root itself must also be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new DialogOrderLogisticalMinimumBinding((ConstraintLayout) rootView,
          buttonBackToEdition, buttonSaveChanges, contentIcon, contentText, dialogContainer,
          guideline, title);
    }
    // Only reachable by a break. For example, a missing guideline is reported with a name ending
    // in id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
