/*
 * Holds typed references to the counter widget and its label in the
 * complaint_key_value_no_divider_counter layout, whose root is a ConstraintLayout. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order, then either
 * builds the holder or throws, naming the first id it could not find. getRoot returns the same
 * root view that bind received.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.product_counter_view.ProductCounterViewSimple;
import com.mivivik.library.R;

public final class ComplaintKeyValueNoDividerCounterBinding implements ViewBinding {
  /**
   * Taken from the view passed to bind and cast to ConstraintLayout there, so a layout whose top
   * element has another type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ProductCounterViewSimple itemHeaderCounter;

  public final TextView itemHeaderLabelCounter;

  private ComplaintKeyValueNoDividerCounterBinding(ConstraintLayout rootView,
      ProductCounterViewSimple itemHeaderCounter, TextView itemHeaderLabelCounter) {
    this.rootView = rootView;
    this.itemHeaderCounter = itemHeaderCounter;
    this.itemHeaderLabelCounter = itemHeaderLabelCounter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ComplaintKeyValueNoDividerCounterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComplaintKeyValueNoDividerCounterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent supply layout params without adding the view
    // yet. The add happens just below, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.complaint_key_value_no_divider_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComplaintKeyValueNoDividerCounterBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the failed lookup. If only the label is
    // absent, the counter check passes and the message names item_header_label_counter.
    missingId: {
      id = R.id.item_header_counter;
      ProductCounterViewSimple itemHeaderCounter = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderCounter == null) {
        break missingId;
      }

      id = R.id.item_header_label_counter;
      TextView itemHeaderLabelCounter = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderLabelCounter == null) {
        break missingId;
      }

      return new ComplaintKeyValueNoDividerCounterBinding((ConstraintLayout) rootView, itemHeaderCounter,
          itemHeaderLabelCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
