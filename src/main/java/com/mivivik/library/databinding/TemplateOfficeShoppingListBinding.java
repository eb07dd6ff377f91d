/*
 * Wraps the template_office_shopping_list layout, a LinearLayout root holding a single required
 * RecyclerView. The inflate overloads build the view tree and hand it to bind, which finds the
 * RecyclerView or throws a NullPointerException that names its id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateOfficeShoppingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView shoppingLists;

  private TemplateOfficeShoppingListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView shoppingLists) {
    this.rootView = rootView;
    this.shoppingLists = shoppingLists;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateOfficeShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateOfficeShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root rather than parent; attaching happens below,
    // and a true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.template_office_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateOfficeShoppingListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.shopping_lists;
      // A null result means no view below rootView carries shopping_lists; a view there that is
      // not a RecyclerView fails this typed assignment with ClassCastException.
      RecyclerView shoppingLists = ViewBindings.findChildViewById(rootView, id);
      if (shoppingLists == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TemplateOfficeShoppingListBinding((LinearLayout) rootView, shoppingLists);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
