/*
 * Wraps the page_fair_product layout's root ConstraintLayout with no child references. inflate
 * builds the tree and passes it to bind, and bind only checks and casts the root.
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

public final class PageFairProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PageFairProductBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFairProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFairProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached; addView attaches afterwards only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.page_fair_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFairProductBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure bind checks for, and it throws before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws a ClassCastException here.
    return new PageFairProductBinding((ConstraintLayout) rootView);
  }
}
