/*
 * Binds complaint_key_value to a LinearLayout root holding a label TextView, a value TextView and
 * a divider View. Callers inflate it through either inflate overload or bind a view they already
 * have. Every path ends in bind, which checks all three children and throws before construction if
 * one is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Binds the complaint_key_value layout (written by hand in the shape of the generated bindings).
 */
public final class ComplaintKeyValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHeaderLabel;

  @NonNull
  public final TextView itemHeaderValue;

  /**
   * Held as a plain View, so any view type that carries divider_item_key passes the lookup.
   */
  @NonNull
  public final View dividerItemKey;

  private ComplaintKeyValueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHeaderLabel,
      @NonNull TextView itemHeaderValue,
      @NonNull View dividerItemKey) {
    this.rootView = rootView;
    this.itemHeaderLabel = itemHeaderLabel;
    this.itemHeaderValue = itemHeaderValue;
    this.dividerItemKey = dividerItemKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complaint_key_value, parent, false);
    // Adding here rather than through inflate's own attach flag keeps the returned view the
    // inflated root. A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintKeyValueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run label, value, divider; the first null breaks out with id still holding that
    // view's id for the message.
    missingId: {
      id = R.id.item_header_label;
      TextView itemHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderLabel == null) {
        break missingId;
      }

      id = R.id.item_header_value;
      TextView itemHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderValue == null) {
        break missingId;
      }

      id = R.id.divider_item_key;
      View dividerItemKey = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemKey == null) {
        break missingId;
      }

      return new ComplaintKeyValueBinding((LinearLayout) rootView, itemHeaderLabel, itemHeaderValue, dividerItemKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
