/*
 * Gives typed access to a ConstraintLayout root and four child views: two ImageViews, one TextView
 * and one plain View. The inflate overloads create item_basket_action and pass its root to bind.
 * bind finds each child by id in field order and builds the holder, or throws naming the first id
 * not found.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemBasketActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDownUp;

  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ItemBasketActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDownUp, @NonNull View divider, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.arrowDownUp = arrowDownUp;
    this.divider = divider;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent only supplies layout params; the add below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_basket_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketActionBinding bind(@NonNull View rootView) {
    int id;
    // Order decides what is reported: with arrow_down_up and text both absent, the message names
    // arrow_down_up, since the block exits at the first null.
    missingId: {
      id = R.id.arrow_down_up;
      ImageView arrowDownUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownUp == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException here, not earlier.
      return new ItemBasketActionBinding((ConstraintLayout) rootView, arrowDownUp, divider, icon,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
