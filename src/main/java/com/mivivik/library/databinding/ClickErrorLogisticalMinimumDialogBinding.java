/*
 * Binds the click_error_logistical_minimum_dialog tree to a LinearLayout root plus an ImageView, a
 * TextView and a Button. inflate(inflater) delegates with no parent, and the three-argument
 * inflate inflates and optionally attaches; both hand the root to bind. bind either returns a
 * binding whose three child fields are all set or throws before construction.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Binds the click_error_logistical_minimum_dialog layout (written by hand in the shape of the generated bindings).
 */
public final class ClickErrorLogisticalMinimumDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button close2;

  private ClickErrorLogisticalMinimumDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close,
      @NonNull TextView description,
      @NonNull Button close2) {
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.close2 = close2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickErrorLogisticalMinimumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickErrorLogisticalMinimumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.click_error_logistical_minimum_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickErrorLogisticalMinimumDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks to the code after it, with id naming the view that
    // was not found. Only full success reaches the return.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.close2;
      Button close2 = ViewBindings.findChildViewById(rootView, id);
      if (close2 == null) {
        break missingId;
      }

      return new ClickErrorLogisticalMinimumDialogBinding((LinearLayout) rootView, close, description, close2);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
