/*
 * Inflates item_fendedex_recommends and wraps its root. bind checks that root for null and casts
 * it, so callers reach the layout only through getRoot.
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

/**
 * Root-only binding for item_fendedex_recommends, with a FrameLayout root and no bound children.
 */
public final class ItemFendedexRecommendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemFendedexRecommendsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFendedexRecommendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFendedexRecommendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the FrameLayout and not parent;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_fendedex_recommends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFendedexRecommendsBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so null is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new ItemFendedexRecommendsBinding((FrameLayout) rootView);
  }
}
