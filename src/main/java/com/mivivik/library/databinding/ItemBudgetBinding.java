/*
 * Binds a ConstraintLayout root and six required TextViews found by id in the item_budget layout.
 * The inflate overloads inflate that layout and pass its root to bind. bind searches in field
 * order and either builds the holder through the private constructor or throws naming the first id
 * it could not find. Fields are final and set once.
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

public final class ItemBudgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All six TextViews are required: bind returns a holder only when every one of them is found.
   */
  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final TextView dateFromText;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final TextView dateToText;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceText;

  private ItemBudgetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateFrom,
      @NonNull TextView dateFromText, @NonNull TextView dateTo, @NonNull TextView dateToText,
      @NonNull TextView price, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.dateFrom = dateFrom;
    this.dateFromText = dateFromText;
    this.dateTo = dateTo;
    this.dateToText = dateToText;
    this.price = price;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root's own layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so a given parent only supplies layout params; the add below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBudgetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view.
    // For example, with price and date_to both absent, the message names date_to, since it is
    // searched first.
    missingId: {
      id = R.id.date_from;
      TextView dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_from_text;
      TextView dateFromText = ViewBindings.findChildViewById(rootView, id);
      if (dateFromText == null) {
        break missingId;
      }

      id = R.id.date_to;
      TextView dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.date_to_text;
      TextView dateToText = ViewBindings.findChildViewById(rootView, id);
      if (dateToText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root is cast only once all six lookups pass; a root of another type throws
      // ClassCastException here.
      return new ItemBudgetBinding((ConstraintLayout) rootView, dateFrom, dateFromText, dateTo,
          dateToText, price, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
