/*
 * Binds the shopping list checkbox item: a LinearLayout root containing a CheckBox and a TextView
 * for the list name. inflate passes the new root to bind. bind finds the checkbox and then the
 * name, and builds the binding only when both are present. Otherwise it throws with the missing
 * view's resource name.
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

public final class ItemShoppingListCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox shoppingListCheckbox;

  @NonNull
  public final TextView shoppingListName;

  private ItemShoppingListCheckboxBinding(@NonNull LinearLayout rootView,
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
  public static ItemShoppingListCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingListCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned; the block below adds it to parent on
    // request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shopping_list_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingListCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the ID that was being searched when the lookup failed:
    // R.id.shopping_list_checkbox if the checkbox is missing, otherwise R.id.shopping_list_name.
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

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ItemShoppingListCheckboxBinding((LinearLayout) rootView, shoppingListCheckbox,
          shoppingListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
