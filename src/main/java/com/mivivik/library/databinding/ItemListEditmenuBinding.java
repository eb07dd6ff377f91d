/*
 * Binds the item_list_editmenu layout: a ConstraintLayout root, also exposed as menuItemRoot, plus
 * an EditText, a name TextView and a View found by their IDs. The inflate overloads build the tree
 * and pass it to bind, which checks each child in declared order. bind returns an immutable
 * binding only when every child is present, and otherwise throws.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemListEditmenuBinding implements ViewBinding {
  /**
   * Also stored in menuItemRoot; both fields hold the one view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView menuItemName;

  /**
   * The root view itself, cast rather than searched for, so it equals getRoot.
   */
  @NonNull
  public final ConstraintLayout menuItemRoot;

  /**
   * A plain View found by ID view2; only the base View API is available without a cast.
   */
  @NonNull
  public final View view2;

  private ItemListEditmenuBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull TextView menuItemName, @NonNull ConstraintLayout menuItemRoot,
      @NonNull View view2) {
    this.rootView = rootView;
    this.editText = editText;
    this.menuItemName = menuItemName;
    this.menuItemRoot = menuItemRoot;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEditmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached, and its layout params are not derived from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEditmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, since attachToRoot is false. Attachment happens
    // below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_editmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEditmenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup, so a break always reports the view whose lookup just
    // failed, such as editText when the EditText is absent.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.menu_item_name;
      TextView menuItemName = ViewBindings.findChildViewById(rootView, id);
      if (menuItemName == null) {
        break missingId;
      }

      // The root carries this ID, so no lookup is made and id keeps menu_item_name's value. A
      // non-ConstraintLayout root throws ClassCastException here, before view2 is checked.
      ConstraintLayout menuItemRoot = (ConstraintLayout) rootView;

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemListEditmenuBinding((ConstraintLayout) rootView, editText, menuItemName,
          menuItemRoot, view2);
    }
    // Reached only by a break; the message uses the full resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
