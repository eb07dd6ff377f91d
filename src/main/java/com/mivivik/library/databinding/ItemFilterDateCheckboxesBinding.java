/*
 * Wraps the item_filter_date_checkboxes layout, whose root must be a RelativeLayout, and exposes
 * its two frame holders and two checkboxes. Either inflate overload passes the inflated root to
 * bind, which finds all four children in order and builds the instance through the private
 * constructor only when none is missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemFilterDateCheckboxesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout filterCheckboxDateToHolder;

  @NonNull
  public final FrameLayout filterCheckboxHolder;

  /**
   * Uses the same id name, filter_date_from, as the TextView in item_filter_date; lookups are
   * limited to the given root, so here the view must be a CheckBox.
   */
  @NonNull
  public final CheckBox filterDateFrom;

  @NonNull
  public final CheckBox filterDateTo;

  private ItemFilterDateCheckboxesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout filterCheckboxDateToHolder, @NonNull FrameLayout filterCheckboxHolder,
      @NonNull CheckBox filterDateFrom, @NonNull CheckBox filterDateTo) {
    this.rootView = rootView;
    this.filterCheckboxDateToHolder = filterCheckboxDateToHolder;
    this.filterCheckboxHolder = filterCheckboxHolder;
    this.filterDateFrom = filterDateFrom;
    this.filterDateTo = filterDateTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterDateCheckboxesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDateCheckboxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root itself because attachToRoot is false; parent, if given,
    // only supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.item_filter_date_checkboxes, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDateCheckboxesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Same fixed order as the fields: holders first, then the two checkboxes, so the first absent
    // one is the one reported.
    missingId: {
      id = R.id.filter_checkbox_date_to_holder;
      FrameLayout filterCheckboxDateToHolder = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckboxDateToHolder == null) {
        break missingId;
      }

      id = R.id.filter_checkbox_holder;
      FrameLayout filterCheckboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckboxHolder == null) {
        break missingId;
      }

      id = R.id.filter_date_from;
      CheckBox filterDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFrom == null) {
        break missingId;
      }

      id = R.id.filter_date_to;
      CheckBox filterDateTo = ViewBindings.findChildViewById(rootView, id);
      if (filterDateTo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new ItemFilterDateCheckboxesBinding((RelativeLayout) rootView,
          filterCheckboxDateToHolder, filterCheckboxHolder, filterDateFrom, filterDateTo);
    }
    // Reports the resource name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
