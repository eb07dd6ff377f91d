/*
 * Binds complaint_key_value_no_divider to a LinearLayout root with two TextViews whose ids end in
 * 2. All creation goes through bind, reached directly or from either inflate overload. bind yields
 * a binding only when both TextViews are present under the root.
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
 * Binds the complaint_key_value_no_divider layout (written by hand in the shape of the generated bindings).
 */
public final class ComplaintKeyValueNoDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHeaderLabel2;

  @NonNull
  public final TextView itemHeaderValue2;

  private ComplaintKeyValueNoDividerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHeaderLabel2,
      @NonNull TextView itemHeaderValue2) {
    this.rootView = rootView;
    this.itemHeaderLabel2 = itemHeaderLabel2;
    this.itemHeaderValue2 = itemHeaderValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintKeyValueNoDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintKeyValueNoDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // The optional addView is the single attach step.
    View root = inflater.inflate(R.layout.complaint_key_value_no_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintKeyValueNoDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: with both views missing, item_header_label2 is the id
      // reported.
      id = R.id.item_header_label2;
      TextView itemHeaderLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderLabel2 == null) {
        break missingId;
      }

      id = R.id.item_header_value2;
      TextView itemHeaderValue2 = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderValue2 == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ComplaintKeyValueNoDividerBinding((LinearLayout) rootView, itemHeaderLabel2, itemHeaderValue2);
    }
    // Reached only by a break, so id is the last lookup id assigned, the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
