/*
 * Binds the dialog_edit_order_with_client_budget_product layout: a yes/no confirmation dialog with
 * a close icon, two content texts, an icon, a "do not ask again" checkbox and two Guidelines
 * inside a nested container. Either inflate overload creates the layout and passes its root to
 * bind. bind resolves eleven child ids in a fixed order and constructs the binding only once all
 * of them are present. The fields are final and public, so callers reach views directly and cannot
 * swap them after construction.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogEditOrderWithClientBudgetProductBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * buttonNo and buttonYes are checked first in bind, so if either is absent, its id appears in
   * the exception before any later id is considered.
   */
  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonYes;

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
   * Typed as CheckBox, so callers can read isChecked directly; a view of another class under this
   * id makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox doNotAskAgainCheckbox;

  /**
   * guideline and guidelineHalf are two separate Guideline views with different ids; both must be
   * present for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineHalf;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all eleven views already confirmed non-null.
   */
  private DialogEditOrderWithClientBudgetProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNo, @NonNull Button buttonYes, @NonNull ImageView closeIcon,
      @NonNull TextView contentFirstText, @NonNull ImageView contentIcon,
      @NonNull TextView contentSecondText, @NonNull ConstraintLayout dialogContainer,
      @NonNull CheckBox doNotAskAgainCheckbox, @NonNull Guideline guideline,
      @NonNull Guideline guidelineHalf, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.closeIcon = closeIcon;
    this.contentFirstText = contentFirstText;
    this.contentIcon = contentIcon;
    this.contentSecondText = contentSecondText;
    this.dialogContainer = dialogContainer;
    this.doNotAskAgainCheckbox = doNotAskAgainCheckbox;
    this.guideline = guideline;
    this.guidelineHalf = guidelineHalf;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditOrderWithClientBudgetProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditOrderWithClientBudgetProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false; parent, when given,
    // only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_edit_order_with_client_budget_product, parent, false);
    // Attaching is done here instead of by the inflater; a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditOrderWithClientBudgetProductBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is declared before this label so that, after a break, it still holds the id that failed.
    missingId: {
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

      id = R.id.do_not_ask_again_checkbox;
      // The variable's declared type drives the cast inside findChildViewById, which is where a
      // type mismatch would surface.
      CheckBox doNotAskAgainCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (doNotAskAgainCheckbox == null) {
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

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new DialogEditOrderWithClientBudgetProductBinding((ConstraintLayout) rootView, buttonNo,
          buttonYes, closeIcon, contentFirstText, contentIcon, contentSecondText, dialogContainer,
          doNotAskAgainCheckbox, guideline, guidelineHalf, title);
    }
    // Runs only after a break; getResourceName gives a readable package:id/name string, such as
    // one ending in id/do_not_ask_again_checkbox, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
