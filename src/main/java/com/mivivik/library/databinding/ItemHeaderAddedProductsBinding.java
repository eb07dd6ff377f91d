/*
 * Wraps the item_header_added_products layout, whose root is itself a TextView. bind does no child
 * lookup and exposes that root twice, through getRoot() and as addedProductsTxt.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ItemHeaderAddedProductsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, so changing its text or visibility changes the whole
   * item.
   */
  @NonNull
  public final TextView addedProductsTxt;

  private ItemHeaderAddedProductsBinding(@NonNull TextView rootView,
      @NonNull TextView addedProductsTxt) {
    this.rootView = rootView;
    this.addedProductsTxt = addedProductsTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderAddedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderAddedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the TextView itself, which the casts in bind rely on.
    View root = inflater.inflate(R.layout.item_header_added_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderAddedProductsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the TextView, so it is cast directly instead of being searched for. A
    // root of another class throws ClassCastException here.
    TextView addedProductsTxt = (TextView) rootView;

    return new ItemHeaderAddedProductsBinding((TextView) rootView, addedProductsTxt);
  }
}
