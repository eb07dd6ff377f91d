/*
 * Binds the dialog_yes_no layout, a LinearLayout root with a message text, a title and three
 * buttons. Either inflate overload produces the root and calls bind. bind must find l_message,
 * l_negative, l_neutral, l_positive and title below the root, in that order. The first one missing
 * aborts with a NullPointerException naming it; otherwise the private constructor stores all five
 * with the root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogYesNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lMessage;

  @NonNull
  public final Button lNegative;

  @NonNull
  public final Button lNeutral;

  @NonNull
  public final Button lPositive;

  @NonNull
  public final TextView title;

  private DialogYesNoBinding(@NonNull LinearLayout rootView, @NonNull TextView lMessage,
      @NonNull Button lNegative, @NonNull Button lNeutral, @NonNull Button lPositive,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.lMessage = lMessage;
    this.lNegative = lNegative;
    this.lNeutral = lNeutral;
    this.lPositive = lPositive;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only for layout params. Attaching happens in the next step and
    // needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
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

      id = R.id.l_neutral;
      Button lNeutral = ViewBindings.findChildViewById(rootView, id);
      if (lNeutral == null) {
        break missingId;
      }

      id = R.id.l_positive;
      Button lPositive = ViewBindings.findChildViewById(rootView, id);
      if (lPositive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Needs a LinearLayout root; another type throws ClassCastException here, after all lookups
      // pass.
      return new DialogYesNoBinding((LinearLayout) rootView, lMessage, lNegative, lNeutral,
          lPositive, title);
    }
    // Example: if l_neutral is absent, l_message and l_negative are found and id is left at
    // R.id.l_neutral. l_positive and title are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
