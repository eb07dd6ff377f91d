/*
 * Binds the item_order_filter layout, a RelativeLayout root with a FrameLayout holder and a
 * CheckBox, to typed fields. inflate creates the tree and delegates to bind, which looks up the
 * holder and then the check box and throws on the first one missing.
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

public final class ItemOrderFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout filterCheckboxHolder;

  @NonNull
  public final CheckBox filterName;

  private ItemOrderFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout filterCheckboxHolder, @NonNull CheckBox filterName) {
    this.rootView = rootView;
    this.filterCheckboxHolder = filterCheckboxHolder;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attaching, so the parent only lends layout parameters. addView below attaches
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing the error names
      // filter_checkbox_holder.
      id = R.id.filter_checkbox_holder;
      FrameLayout filterCheckboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckboxHolder == null) {
        break missingId;
      }

      id = R.id.filter_name;
      CheckBox filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other type fails with ClassCastException.
      return new ItemOrderFilterBinding((RelativeLayout) rootView, filterCheckboxHolder,
          filterName);
    }
    // getResourceName turns the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
