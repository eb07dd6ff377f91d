/*
 * Wraps the complaint_value_only layout, a ConstraintLayout root with one required TextView.
 * inflate creates the view tree and passes it to bind. bind finds the label or throws a
 * NullPointerException carrying the label's resource name.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ComplaintValueOnlyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView itemHeaderLabelOnly;

  private ComplaintValueOnlyBinding(ConstraintLayout rootView, TextView itemHeaderLabelOnly) {
    this.rootView = rootView;
    this.itemHeaderLabelOnly = itemHeaderLabelOnly;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ComplaintValueOnlyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComplaintValueOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.complaint_value_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComplaintValueOnlyBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There is only one lookup, so the error path can only ever report item_header_label_only.
    missingId: {
      id = R.id.item_header_label_only;
      TextView itemHeaderLabelOnly = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderLabelOnly == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ComplaintValueOnlyBinding((ConstraintLayout) rootView, itemHeaderLabelOnly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
