/*
 * Wraps the item_fresh_edit_left layout, whose root is a ConstraintLayout holding one TextView,
 * fresh_label. Both inflate overloads finish in bind, which finds the child by ID and then either
 * builds the binding or throws an exception naming the missing ID.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemFreshEditLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freshLabel;

  private ItemFreshEditLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView freshLabel) {
    this.rootView = rootView;
    this.freshLabel = freshLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreshEditLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreshEditLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fresh_edit_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreshEditLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fresh_label;
      // If fresh_label is absent, the break leaves the block with id still set, so the exception
      // below can report it in the form package:id/fresh_label.
      TextView freshLabel = ViewBindings.findChildViewById(rootView, id);
      if (freshLabel == null) {
        break missingId;
      }

      return new ItemFreshEditLeftBinding((ConstraintLayout) rootView, freshLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
