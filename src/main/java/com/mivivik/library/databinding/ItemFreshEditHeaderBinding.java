/*
 * Binds a header row with a label text, a value text and a Guideline under a ConstraintLayout
 * root. inflate inflates item_fresh_edit_header and passes it to bind, which requires all three
 * child views and throws naming the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemFreshEditHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freshHeaderLabel;

  @NonNull
  public final TextView freshHeaderValue;

  @NonNull
  public final Guideline guideline;

  /**
   * Private, so bind is the only way to build one, and only after all three views are found.
   */
  private ItemFreshEditHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView freshHeaderLabel, @NonNull TextView freshHeaderValue,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.freshHeaderLabel = freshHeaderLabel;
    this.freshHeaderValue = freshHeaderValue;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreshEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreshEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the value returned is the
    // header root and not parent.
    View root = inflater.inflate(R.layout.item_fresh_edit_header, parent, false);
    // When true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreshEditHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order is label, value, guideline; for example, with the value text absent, id ends at
      // fresh_header_value and guideline is not searched.
      id = R.id.fresh_header_label;
      TextView freshHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (freshHeaderLabel == null) {
        break missingId;
      }

      id = R.id.fresh_header_value;
      TextView freshHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (freshHeaderValue == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root.
      return new ItemFreshEditHeaderBinding((ConstraintLayout) rootView, freshHeaderLabel,
          freshHeaderValue, guideline);
    }
    // id still holds the id of the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
