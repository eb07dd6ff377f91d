/*
 * Binds the view_fair_pagination layout, a ConstraintLayout root holding two arrow ImageViews and
 * a numbers TextView. inflate builds the layout unattached, optionally adds it to the parent and
 * calls bind. bind looks up left_arrow, numbers_text and right_arrow in that order and builds the
 * object only if all three exist. Otherwise it throws a NullPointerException with the first
 * missing id's resource name.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewFairPaginationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final TextView numbersText;

  @NonNull
  public final ImageView rightArrow;

  private ViewFairPaginationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftArrow, @NonNull TextView numbersText, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.numbersText = numbersText;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFairPaginationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFairPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout root that bind expects; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_fair_pagination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFairPaginationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The same id variable carries the failing lookup out of this block.
    missingId: {
      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.numbers_text;
      TextView numbersText = ViewBindings.findChildViewById(rootView, id);
      if (numbersText == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewFairPaginationBinding((ConstraintLayout) rootView, leftArrow, numbersText,
          rightArrow);
    }
    // For example, if left_arrow is found but numbers_text is not, id holds numbers_text here and
    // right_arrow is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
