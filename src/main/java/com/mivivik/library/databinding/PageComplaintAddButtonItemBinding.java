/*
 * Wraps an inflated page_complaint_add_button_item layout so callers get its root ConstraintLayout
 * and its add_complaint_button Button as typed fields. Both inflate overloads end in bind. bind is
 * the only caller of the private constructor, so every instance holds a button that was actually
 * found under its root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintAddButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addComplaintButton;

  private PageComplaintAddButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addComplaintButton) {
    this.rootView = rootView;
    this.addComplaintButton = addComplaintButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintAddButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintAddButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because attaching would make it return the parent instead
    // of the new root, and bind needs the root. The parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.page_complaint_add_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintAddButtonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_complaint_button;
      Button addComplaintButton = ViewBindings.findChildViewById(rootView, id);
      if (addComplaintButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new PageComplaintAddButtonItemBinding((ConstraintLayout) rootView, addComplaintButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
