/*
 * Binds the shelf item layout, a ConstraintLayout holding a line view and a number TextView. bind
 * uses the root itself as container, then looks up line and number. If either is absent it throws
 * with that ID's name; inflate reaches bind after inflating.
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

public final class ItemShelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View line;

  @NonNull
  public final TextView number;

  private ItemShelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View line, @NonNull TextView number) {
    this.rootView = rootView;
    this.container = container;
    this.line = line;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching is handled below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by casting the root, not by a child lookup, so it and rootView are one object and no
      // ID is recorded for it; the cast throws ClassCastException for any other root type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // rootView and container receive the same instance here.
      return new ItemShelfBinding((ConstraintLayout) rootView, container, line, number);
    }
    // id can only be the line or number ID here, since those are the only lookups that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
