/*
 * Binds a ConstraintLayout root and three required children, two TextViews and a plain View, each
 * found by id. The inflate overloads create item_basket_shopping_list and pass its root to bind,
 * which builds the holder or throws naming the first absent id.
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

public final class ItemBasketShoppingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToList;

  /**
   * Plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView text;

  private ItemBasketShoppingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToList, @NonNull View divider, @NonNull TextView text) {
    this.rootView = rootView;
    this.addToList = addToList;
    this.divider = divider;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's own layout params are not applied and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so a given parent only supplies layout params; with attachToParent
    // true, parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.item_basket_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketShoppingListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after any break, it names the missing view; lookups
    // after the first failure are skipped.
    missingId: {
      id = R.id.add_to_list;
      TextView addToList = ViewBindings.findChildViewById(rootView, id);
      if (addToList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemBasketShoppingListBinding((ConstraintLayout) rootView, addToList, divider,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
