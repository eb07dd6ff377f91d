/*
 * Wraps the epl_filters_item_checkbox layout, a FrameLayout root holding a single CheckBox exposed
 * as filterItemCh. Both inflate overloads funnel into bind, which is also the entry point for a
 * view inflated elsewhere.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class EplFiltersItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox filterItemCh;

  private EplFiltersItemCheckboxBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox filterItemCh) {
    this.rootView = rootView;
    this.filterItemCh = filterItemCh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EplFiltersItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EplFiltersItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the FrameLayout root rather than the parent, so
    // bind can cast it. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.epl_filters_item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EplFiltersItemCheckboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.filter_item_ch;
      CheckBox filterItemCh = ViewBindings.findChildViewById(rootView, id);
      if (filterItemCh == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A view of another type passed to bind
      // fails here with a ClassCastException instead of the missing-id error.
      return new EplFiltersItemCheckboxBinding((FrameLayout) rootView, filterItemCh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
