/*
 * Wraps the page_complaint_type_item layout: it inflates the layout or accepts an existing view,
 * then resolves the button_type Button under a ConstraintLayout root. bind is the one path to a
 * binding, so callers get either both references or a NullPointerException naming the absent id.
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

public final class PageComplaintTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonType;

  private PageComplaintTypeItemBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull Button buttonType) {
    this.rootView = rootView;
    this.buttonType = buttonType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_complaint_type_item, parent, false);
    if (attachToParent) {
      // This branch runs only when attachToParent is true, so parent must not be null in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_type;
      Button buttonType = ViewBindings.findChildViewById(rootView, id);
      if (buttonType == null) {
        break missingId;
      }

      return new PageComplaintTypeItemBinding((ConstraintLayout) rootView, buttonType);
    }
    // getResourceName turns the failed id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
