/*
 * Binds the item_order_filter_category layout to typed fields for two arrow icons and a name label
 * under a RelativeLayout root. Its lookups match those of the category_0 binding in ids and types,
 * but it inflates a different layout resource. Either inflate overload ends in bind, which throws
 * as soon as one of the three children is not found.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView filterArrowDown;

  @NonNull
  public final ImageView filterArrowUp;

  @NonNull
  public final TextView filterName;

  private ItemOrderFilterCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView filterArrowDown, @NonNull ImageView filterArrowUp,
      @NonNull TextView filterName) {
    this.rootView = rootView;
    this.filterArrowDown = filterArrowDown;
    this.filterArrowUp = filterArrowUp;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps attaching under this method's control. With attachToParent
    // true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.item_order_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFilterCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: the first id not found, starting with filter_arrow_down, is
      // the one reported.
      id = R.id.filter_arrow_down;
      ImageView filterArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (filterArrowDown == null) {
        break missingId;
      }

      id = R.id.filter_arrow_up;
      ImageView filterArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (filterArrowUp == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, or ClassCastException is thrown.
      return new ItemOrderFilterCategoryBinding((RelativeLayout) rootView, filterArrowDown,
          filterArrowUp, filterName);
    }
    // id still holds the failed lookup, and getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
