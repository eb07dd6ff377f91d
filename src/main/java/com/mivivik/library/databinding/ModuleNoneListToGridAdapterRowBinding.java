/*
 * Wraps the module_none_list_to_grid_adapter_row layout, a LinearLayout root with a divider View
 * and an inner LinearLayout row. Inflate builds the tree, and bind locates both children by ID
 * before constructing the instance.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleNoneListToGridAdapterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget with this ID is accepted.
   */
  @NonNull
  public final View lGridAlternativeDivider;

  /**
   * Found among the root's descendants by ViewBindings, so it is a separate LinearLayout from
   * rootView, never the root itself.
   */
  @NonNull
  public final LinearLayout lGridAlternativeRow;

  private ModuleNoneListToGridAdapterRowBinding(@NonNull LinearLayout rootView,
      @NonNull View lGridAlternativeDivider, @NonNull LinearLayout lGridAlternativeRow) {
    this.rootView = rootView;
    this.lGridAlternativeDivider = lGridAlternativeDivider;
    this.lGridAlternativeRow = lGridAlternativeRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNoneListToGridAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNoneListToGridAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; inflate returns the layout root, which bind casts.
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_none_list_to_grid_adapter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNoneListToGridAdapterRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is checked before the row, so a tree lacking both reports
      // l_grid_alternative_divider.
      id = R.id.l_grid_alternative_divider;
      View lGridAlternativeDivider = ViewBindings.findChildViewById(rootView, id);
      if (lGridAlternativeDivider == null) {
        break missingId;
      }

      id = R.id.l_grid_alternative_row;
      LinearLayout lGridAlternativeRow = ViewBindings.findChildViewById(rootView, id);
      if (lGridAlternativeRow == null) {
        break missingId;
      }

      return new ModuleNoneListToGridAdapterRowBinding((LinearLayout) rootView,
          lGridAlternativeDivider, lGridAlternativeRow);
    }
    // id still holds the ID whose lookup failed; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
