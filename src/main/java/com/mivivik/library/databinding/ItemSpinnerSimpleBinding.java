/*
 * Binds a spinner item layout that consists of a single TextView, so the binding has no child
 * fields and getRoot returns that TextView. inflate leads to bind, which rejects null and casts.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ItemSpinnerSimpleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSpinnerSimpleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the TextView itself because attachToRoot is false; it is attached to parent below
    // only on request.
    View root = inflater.inflate(R.layout.item_spinner_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerSimpleBinding bind(@NonNull View rootView) {
    // With no child views to find, the only check is a null root, reported under the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    return new ItemSpinnerSimpleBinding((TextView) rootView);
  }
}
