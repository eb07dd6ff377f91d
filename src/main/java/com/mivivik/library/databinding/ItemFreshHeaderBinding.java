/*
 * Wraps the item_fresh_header layout: a ConstraintLayout root with a label TextView, a value
 * TextView and a Guideline. bind looks up the three children in a fixed order and stops at the
 * first one that is absent, reporting that ID in a NullPointerException. Both inflate overloads
 * end in bind.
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

public final class ItemFreshHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freshHeaderLabel;

  @NonNull
  public final TextView freshHeaderValue;

  @NonNull
  public final Guideline guideline;

  private ItemFreshHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemFreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any break jumps past the return to the error path, and id then holds the ID
    // whose lookup failed.
    missingId: {
      id = R.id.fresh_header_label;
      TextView freshHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (freshHeaderLabel == null) {
        break missingId;
      }

      // The order only affects the message: if fresh_header_value and guideline are both missing,
      // the error names fresh_header_value because its lookup breaks out first.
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

      return new ItemFreshHeaderBinding((ConstraintLayout) rootView, freshHeaderLabel,
          freshHeaderValue, guideline);
    }
    // getResourceName turns the int ID back into its package:type/entry name for the message, and
    // it throws NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
