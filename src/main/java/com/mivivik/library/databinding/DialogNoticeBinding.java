/*
 * Turns a tree inflated from dialog_notice into a holder with a LinearLayout root and three
 * required child views. Both inflate overloads end in bind, which looks up l_message, l_positive
 * and title in that order. bind returns a holder only when all three lookups succeed, and
 * otherwise throws an exception naming the first id it could not find.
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

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lMessage;

  @NonNull
  public final Button lPositive;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind after its null checks, so no field can be null.
   */
  private DialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView lMessage,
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
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root. A non-null parent is
    // needed only when attachToParent is true, for the addView below.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so at the break it identifies the missing view.
    missingId: {
      id = R.id.l_message;
      TextView lMessage = ViewBindings.findChildViewById(rootView, id);
      if (lMessage == null) {
        break missingId;
      }

      // Runs only if l_message was found; a failure here reports l_positive even when title is
      // also absent.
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

      // Assumes the root is a LinearLayout; a root of another class fails this cast with
      // ClassCastException.
      return new DialogNoticeBinding((LinearLayout) rootView, lMessage, lPositive, title);
    }
    // Only a break reaches here. getResourceName gives the readable package:id/name form of the
    // absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
