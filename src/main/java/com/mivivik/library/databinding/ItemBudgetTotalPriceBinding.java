/*
 * Binds the item_budget_total_price layout: a ConstraintLayout root holding the TextViews
 * summaryTotalPrice and summaryTotalText. inflate creates the tree and passes its root to bind,
 * which finds both views by id and returns the binding, or throws naming the first view not found.
 * Callers then set the total's label and amount through the two public fields.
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

public final class ItemBudgetTotalPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView summaryTotalPrice;

  @NonNull
  public final TextView summaryTotalText;

  private ItemBudgetTotalPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView summaryTotalPrice, @NonNull TextView summaryTotalText) {
    this.rootView = rootView;
    this.summaryTotalPrice = summaryTotalPrice;
    this.summaryTotalText = summaryTotalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBudgetTotalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBudgetTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params resolve; false keeps the inflater from returning
    // the parent in place of the inflated root.
    View root = inflater.inflate(R.layout.item_budget_total_price, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBudgetTotalPriceBinding bind(@NonNull View rootView) {
    int id;
    // summary_total_price is checked before summary_total_text, so when both are missing the
    // message names summary_total_price.
    missingId: {
      id = R.id.summary_total_price;
      TextView summaryTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (summaryTotalPrice == null) {
        break missingId;
      }

      id = R.id.summary_total_text;
      TextView summaryTotalText = ViewBindings.findChildViewById(rootView, id);
      if (summaryTotalText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemBudgetTotalPriceBinding((ConstraintLayout) rootView, summaryTotalPrice,
          summaryTotalText);
    }
    // id holds the failed lookup; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
