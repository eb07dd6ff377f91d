/*
 * Binds dialog_basket_start_info to its LinearLayout root and one ImageView, the only child it
 * exposes. Both inflate overloads end in bind, which throws if that ImageView is missing and
 * otherwise wraps the root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Binds the dialog_basket_start_info layout (written by hand in the shape of the generated bindings).
 */
public final class DialogBasketStartInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  private DialogBasketStartInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close) {
    this.rootView = rootView;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasketStartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasketStartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the returned binding always wraps the inflated
    // root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_basket_start_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasketStartInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById searches the views beneath rootView, and a null result leads to the
      // exception naming close.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new DialogBasketStartInfoBinding((LinearLayout) rootView, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
