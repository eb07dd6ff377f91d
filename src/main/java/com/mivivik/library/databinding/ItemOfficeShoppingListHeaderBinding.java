/*
 * Binds the item_office_shopping_list_header layout, a LinearLayout root containing one TextView,
 * header_text. Both inflate overloads end in bind, which requires that child and throws a
 * NullPointerException naming its id when it is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOfficeShoppingListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  private ItemOfficeShoppingListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficeShoppingListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeShoppingListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the inflated header root, not the parent, is
    // what gets bound.
    View root = inflater.inflate(R.layout.item_office_shopping_list_header, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeShoppingListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup needs no labelled block; id is assigned only on failure, for the message.
    TextView headerText = ViewBindings.findChildViewById(rootView, R.id.header_text);
    if (headerText == null) {
      id = R.id.header_text;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root and throws ClassCastException for any other type.
    return new ItemOfficeShoppingListHeaderBinding((LinearLayout) rootView, headerText);
  }
}
