/*
 * Wraps the item_finance_filter_checkbox layout, whose root must be a RelativeLayout, with a
 * single CheckBox child. Both inflate overloads pass the inflated root to bind, which builds the
 * instance when the checkbox is found and otherwise throws with the resource name of its id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemFinanceFilterCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemFinanceFilterCheckboxCheckbox;

  private ItemFinanceFilterCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemFinanceFilterCheckboxCheckbox) {
    this.rootView = rootView;
    this.itemFinanceFilterCheckboxCheckbox = itemFinanceFilterCheckboxCheckbox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinanceFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinanceFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout's own root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.item_finance_filter_checkbox, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinanceFilterCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only one lookup, so a break always reports item_finance_filter_checkbox_checkbox; a view
    // with that id that is not a CheckBox throws ClassCastException instead.
    missingId: {
      id = R.id.item_finance_filter_checkbox_checkbox;
      CheckBox itemFinanceFilterCheckboxCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemFinanceFilterCheckboxCheckbox == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemFinanceFilterCheckboxBinding((RelativeLayout) rootView,
          itemFinanceFilterCheckboxCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
