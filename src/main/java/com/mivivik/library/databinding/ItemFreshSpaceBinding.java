/*
 * Wraps the item_fresh_space layout; the binding holds just the ConstraintLayout root, and bind
 * does no child lookups.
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

public final class ItemFreshSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemFreshSpaceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreshSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreshSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fresh_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreshSpaceBinding bind(@NonNull View rootView) {
    // Only two things can make bind fail: a null root, which throws here, or a root that is not a
    // ConstraintLayout, which throws at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFreshSpaceBinding((ConstraintLayout) rootView);
  }
}
