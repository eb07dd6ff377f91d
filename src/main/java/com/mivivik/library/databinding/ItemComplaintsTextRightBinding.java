/*
 * Binds the right-hand complaint text row, a RelativeLayout with one Button, to a typed holder.
 * Both inflate overloads go through bind. bind resolves the button by ID and either builds the
 * immutable holder or throws with the ID's resource name, so a returned binding always has both
 * views set.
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

public final class ItemComplaintsTextRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemComplaintText;

  private ItemComplaintsTextRightBinding(@NonNull RelativeLayout rootView,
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
  public static ItemComplaintsTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintsTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it shape the layout parameters. The
    // explicit addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_complaints_text_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintsTextRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.item_complaint_text;
      // findChildViewById returns the type the variable asks for, so a view with this ID that is
      // not a Button throws ClassCastException here instead of being reported as missing.
      Button itemComplaintText = ViewBindings.findChildViewById(rootView, id);
      if (itemComplaintText == null) {
        break missingId;
      }

      return new ItemComplaintsTextRightBinding((RelativeLayout) rootView, itemComplaintText);
    }
    // Reached only through the break. getResourceName turns the numeric ID into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
