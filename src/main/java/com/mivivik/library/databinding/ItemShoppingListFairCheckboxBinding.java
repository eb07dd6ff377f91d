/*
 * Binds the fair variant of the shopping list checkbox item. It has the same LinearLayout,
 * CheckBox and TextView shape as the plain variant but is inflated from
 * item_shopping_list_fair_checkbox. inflate leads to bind, which finds the checkbox and the name
 * by ID. It either returns the binding or throws, naming the first ID not found.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemShoppingListFairCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox shoppingListCheckbox;

  @NonNull
  public final TextView shoppingListName;

  private ItemShoppingListFairCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox shoppingListCheckbox, @NonNull TextView shoppingListName) {
    this.rootView = rootView;
    this.shoppingListCheckbox = shoppingListCheckbox;
    this.shoppingListName = shoppingListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingListFairCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container-specific layout parameters
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingListFairCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; the view is attached below when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_shopping_list_fair_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingListFairCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // The IDs looked up here are the same ones the plain checkbox item uses, but the search runs
    // inside this layout's root only. A break leaves id on the ID that failed.
    missingId: {
      id = R.id.shopping_list_checkbox;
      CheckBox shoppingListCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListCheckbox == null) {
        break missingId;
      }

      id = R.id.shopping_list_name;
      TextView shoppingListName = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the fair layout's root is not a LinearLayout.
      return new ItemShoppingListFairCheckboxBinding((LinearLayout) rootView, shoppingListCheckbox,
          shoppingListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
