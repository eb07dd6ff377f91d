/*
 * Maps the dialog_error_more layout to typed fields: a message text, negative and positive
 * buttons, a title, a message holder and one plain View. inflate creates the layout and passes its
 * root to bind. bind resolves six ids in order and throws on the first one it cannot find. Unlike
 * the other dialogs here, the root is a RelativeLayout, so getRoot returns that type.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogErrorMoreBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lMessage;

  @NonNull
  public final Button lNegative;

  @NonNull
  public final Button lPositive;

  /**
   * Typed only as View, so bind accepts any view class under R.id.mental_central_dialog.
   */
  @NonNull
  public final View mentalCentralDialog;

  /**
   * A RelativeLayout child found by R.id.message_holder, separate from rootView.
   */
  @NonNull
  public final RelativeLayout messageHolder;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, and it calls this only after all six lookups have succeeded.
   */
  private DialogErrorMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView lMessage,
      @NonNull Button lNegative, @NonNull Button lPositive, @NonNull View mentalCentralDialog,
      @NonNull RelativeLayout messageHolder, @NonNull TextView title) {
    this.rootView = rootView;
    this.lMessage = lMessage;
    this.lNegative = lNegative;
    this.lPositive = lPositive;
    this.mentalCentralDialog = mentalCentralDialog;
    this.messageHolder = messageHolder;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, this returns the layout's root rather than parent, which
    // bind relies on.
    View root = inflater.inflate(R.layout.dialog_error_more, parent, false);
    // Adds the root to parent only on request; attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorMoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break out of this block skips the constructor call and leads to the exception after it.
    missingId: {
      id = R.id.l_message;
      TextView lMessage = ViewBindings.findChildViewById(rootView, id);
      if (lMessage == null) {
        break missingId;
      }

      id = R.id.l_negative;
      Button lNegative = ViewBindings.findChildViewById(rootView, id);
      if (lNegative == null) {
        break missingId;
      }

      id = R.id.l_positive;
      Button lPositive = ViewBindings.findChildViewById(rootView, id);
      if (lPositive == null) {
        break missingId;
      }

      id = R.id.mental_central_dialog;
      View mentalCentralDialog = ViewBindings.findChildViewById(rootView, id);
      if (mentalCentralDialog == null) {
        break missingId;
      }

      id = R.id.message_holder;
      RelativeLayout messageHolder = ViewBindings.findChildViewById(rootView, id);
      if (messageHolder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a RelativeLayout.
      return new DialogErrorMoreBinding((RelativeLayout) rootView, lMessage, lNegative, lPositive,
          mentalCentralDialog, messageHolder, title);
    }
    // Converts the failed id to its package:id/name form, such as one ending in id/l_positive, so
    // the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
