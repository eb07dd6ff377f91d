/*
 * Binds the dialog_help layout, a LinearLayout root holding a message text, a positive button and
 * a title, into final typed fields. inflate creates the tree and hands it to bind, which checks
 * the three ids in order and either returns a holder or throws an exception naming the first
 * missing id.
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

public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lMessage;

  @NonNull
  public final Button lPositive;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, once lMessage, lPositive and title have all been found.
   */
  private DialogHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView lMessage,
      @NonNull Button lPositive, @NonNull TextView title) {
    this.rootView = rootView;
    this.lMessage = lMessage;
    this.lPositive = lPositive;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root stays the returned view. parent, if given, supplies layout
    // params, and attaching happens by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves id naming the absent view.
    missingId: {
      // Order matters for reporting only. If l_message and title were both absent, only l_message
      // is named.
      id = R.id.l_message;
      TextView lMessage = ViewBindings.findChildViewById(rootView, id);
      if (lMessage == null) {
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogHelpBinding((LinearLayout) rootView, lMessage, lPositive, title);
    }
    // Reached only by a break. The int id is turned into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
