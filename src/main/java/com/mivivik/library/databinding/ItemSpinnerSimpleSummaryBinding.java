/*
 * Binds the summary spinner item layout which, like the simple spinner item, is a single TextView
 * that getRoot returns. inflate passes the inflated view to bind, which checks for null and casts.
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

public final class ItemSpinnerSimpleSummaryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSpinnerSimpleSummaryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerSimpleSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the TextView is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerSimpleSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the TextView comes back directly; adding it to parent below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_spinner_simple_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerSimpleSummaryBinding bind(@NonNull View rootView) {
    // No children are looked up, so a null root is the only failure reported, with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the summary layout's root is not a TextView.
    return new ItemSpinnerSimpleSummaryBinding((TextView) rootView);
  }
}
