/*
 * Binds the item_bargain_view_pager layout, whose only bound view is the ConstraintLayout root
 * itself. bind therefore does no child lookups and cannot report a missing id. inflate creates the
 * tree and optionally attaches it before binding.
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

public final class ItemBargainViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  private ItemBargainViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBargainViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBargainViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_bargain_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBargainViewPagerBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here; a root of another class fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root under another name: both fields refer to the same object, so a change
    // through either affects the same view.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new ItemBargainViewPagerBinding((ConstraintLayout) rootView, container);
  }
}
