/*
 * Binds the epl_filters_item_date layout, whose FrameLayout root contains two included layouts: a
 * green separator line and a date item. bind does not expose those as plain views. It hands each
 * found view to the matching child binding's bind method, so callers reach the inner views through
 * filterLine and item.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class EplFiltersItemDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EplFiltersItemLineGreenBinding filterLine;

  @NonNull
  public final ItemFilterDateBinding item;

  private EplFiltersItemDateBinding(@NonNull FrameLayout rootView,
      @NonNull EplFiltersItemLineGreenBinding filterLine, @NonNull ItemFilterDateBinding item) {
    this.rootView = rootView;
    this.filterLine = filterLine;
    this.item = item;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EplFiltersItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EplFiltersItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.epl_filters_item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EplFiltersItemDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.filter_line;
      View filterLine = ViewBindings.findChildViewById(rootView, id);
      if (filterLine == null) {
        break missingId;
      }
      // The view found under filter_line is handed whole to EplFiltersItemLineGreenBinding.bind,
      // which uses it as that binding's root and as its filterLine field.
      EplFiltersItemLineGreenBinding binding_filterLine = EplFiltersItemLineGreenBinding.bind(filterLine);

      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }
      // Each nested binding is built before the next lookup runs. A missing item id is therefore
      // reported only after the filter_line lookup and its bind call have both completed.
      ItemFilterDateBinding binding_item = ItemFilterDateBinding.bind(item);

      return new EplFiltersItemDateBinding((FrameLayout) rootView, binding_filterLine, binding_item
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
