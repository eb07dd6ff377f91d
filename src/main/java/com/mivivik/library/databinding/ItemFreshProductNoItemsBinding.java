/*
 * Wraps the item_fresh_product_no_items layout; the binding exposes only its ConstraintLayout
 * root, and bind looks up no child views.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ItemFreshProductNoItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemFreshProductNoItemsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreshProductNoItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreshProductNoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own view. A non-null parent only supplies
    // layout params, and the view is attached to it below only when asked.
    View root = inflater.inflate(R.layout.item_fresh_product_no_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreshProductNoItemsBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is what rejects a null root. A root that is
    // not a ConstraintLayout then fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFreshProductNoItemsBinding((ConstraintLayout) rootView);
  }
}
