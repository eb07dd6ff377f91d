/*
 * Wraps the item_budget_separator layout, whose ConstraintLayout root has no bound children, so
 * the binding carries only that root. inflate builds the tree and passes it to bind, which checks
 * for null and casts.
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

public final class ItemBudgetSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBudgetSeparatorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBudgetSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBudgetSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens in the next step,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_budget_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBudgetSeparatorBinding bind(@NonNull View rootView) {
    // Casting null would succeed in Java, so without this check a null root would yield a binding
    // whose getRoot returns null; it fails here with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ItemBudgetSeparatorBinding((ConstraintLayout) rootView);
  }
}
