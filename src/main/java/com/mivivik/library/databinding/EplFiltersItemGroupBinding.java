/*
 * Binds the epl_filters_item_group layout: a ConstraintLayout row with an arrow image, a group
 * title text and an included green separator line. bind checks the three ids in a fixed order
 * (arrow, title, line), and the first one absent decides the error message. Only when all three
 * resolve does it wrap the line view in its own binding and build the result.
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

public final class EplFiltersItemGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterArrow;

  @NonNull
  public final TextView filterGroup;

  @NonNull
  public final EplFiltersItemLineGreenBinding filterLine;

  private EplFiltersItemGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterArrow, @NonNull TextView filterGroup,
      @NonNull EplFiltersItemLineGreenBinding filterLine) {
    this.rootView = rootView;
    this.filterArrow = filterArrow;
    this.filterGroup = filterGroup;
    this.filterLine = filterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EplFiltersItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EplFiltersItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.epl_filters_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EplFiltersItemGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // For example, if filter_arrow is present but filter_group is not, id still holds
      // R.id.filter_group when the block is left. The exception then names filter_group, and
      // filter_line is never looked up.
      id = R.id.filter_arrow;
      ImageView filterArrow = ViewBindings.findChildViewById(rootView, id);
      if (filterArrow == null) {
        break missingId;
      }

      id = R.id.filter_group;
      TextView filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.filter_line;
      View filterLine = ViewBindings.findChildViewById(rootView, id);
      if (filterLine == null) {
        break missingId;
      }
      // The include is exposed as an EplFiltersItemLineGreenBinding rather than a bare View.
      // Callers reach the line through filterLine.filterLine or filterLine.getRoot(), which are
      // the same view.
      EplFiltersItemLineGreenBinding binding_filterLine = EplFiltersItemLineGreenBinding.bind(filterLine);

      return new EplFiltersItemGroupBinding((ConstraintLayout) rootView, filterArrow, filterGroup,
          binding_filterLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
