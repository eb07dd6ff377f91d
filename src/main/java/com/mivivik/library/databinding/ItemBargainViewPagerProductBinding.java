/*
 * Wraps a layout whose root view is itself a RecyclerView. Both inflate overloads end in bind,
 * which can also be called on an existing view; bind checks for null, casts the root and builds
 * the holder.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ItemBargainViewPagerProductBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemBargainViewPagerProductBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBargainViewPagerProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's own layout params are not applied and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBargainViewPagerProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so a given parent only supplies layout params; the add below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bargain_view_pager_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBargainViewPagerProductBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemBargainViewPagerProductBinding((RecyclerView) rootView, recyclerView);
  }
}
