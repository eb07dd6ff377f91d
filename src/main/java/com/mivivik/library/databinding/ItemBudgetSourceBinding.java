/*
 * Binds the item_budget_source layout: a ConstraintLayout root with the TextViews itemSource and
 * itemValue. inflate builds the tree and hands its root to bind, which looks up both by id, throws
 * naming the first one missing, and otherwise builds the binding so callers can set the two texts
 * directly.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemBudgetSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSource;

  @NonNull
  public final TextView itemValue;

  private ItemBudgetSourceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemSource,
      @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.itemSource = itemSource;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBudgetSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBudgetSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params and the returned view
    // is the layout's own root, as bind requires.
    View root = inflater.inflate(R.layout.item_budget_source, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBudgetSourceBinding bind(@NonNull View rootView) {
    int id;
    // item_source is looked up before item_value, so if both are absent the exception names
    // item_source.
    missingId: {
      id = R.id.item_source;
      TextView itemSource = ViewBindings.findChildViewById(rootView, id);
      if (itemSource == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise the cast throws ClassCastException instead
      // of the missing-view error.
      return new ItemBudgetSourceBinding((ConstraintLayout) rootView, itemSource, itemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
