/*
 * Binds a layout whose only exposed view is its FrameLayout root, so bind has no child lookups and
 * just checks and casts the given view.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ItemYourShoppingListsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemYourShoppingListsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYourShoppingListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYourShoppingListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_your_shopping_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYourShoppingListsBinding bind(@NonNull View rootView) {
    // The parameter is marked non-null, but a null from a caller ignoring the annotation is
    // rejected here with a message naming the argument, instead of being cast and stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the view passed in is not a FrameLayout.
    return new ItemYourShoppingListsBinding((FrameLayout) rootView);
  }
}
