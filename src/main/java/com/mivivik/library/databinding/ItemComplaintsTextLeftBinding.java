/*
 * Binds the left-hand complaint text row, a RelativeLayout holding one Button, to a typed holder.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks the button up
 * by ID and then either returns a holder with both final fields set or throws with the missing
 * ID's name, so callers never get a partly filled binding.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemComplaintsTextLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemComplaintText;

  private ItemComplaintsTextLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull Button itemComplaintText) {
    this.rootView = rootView;
    this.itemComplaintText = itemComplaintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintsTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintsTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters.
    // Attaching happens below only when asked for, and asking for it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_complaints_text_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintsTextLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.item_complaint_text;
      Button itemComplaintText = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintText == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view message.
      return new ItemComplaintsTextLeftBinding((RelativeLayout) rootView, itemComplaintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
