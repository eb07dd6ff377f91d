/*
 * Wraps the item_divider_modal_promotion_recycler layout, whose ConstraintLayout root is the only
 * view exposed; inflate builds the tree and bind only checks and casts the root.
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

public final class ItemDividerModalPromotionRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemDividerModalPromotionRecyclerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDividerModalPromotionRecyclerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDividerModalPromotionRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so the returned root is the divider layout and not
    // parent; null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_divider_modal_promotion_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDividerModalPromotionRecyclerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException; no child lookups are done.
    return new ItemDividerModalPromotionRecyclerBinding((ConstraintLayout) rootView);
  }
}
