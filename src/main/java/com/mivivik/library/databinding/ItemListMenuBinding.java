/*
 * Binds the item_list_menu layout into a holder: a ConstraintLayout root with an arrow ImageView
 * and a name TextView inside it. inflate passes the new tree to bind, which looks up the two
 * children and throws, naming the first one that is missing.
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

public final class ItemListMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuItemArrow;

  @NonNull
  public final TextView menuItemName;

  /**
   * Refers to the same object as rootView and is exposed as a public field in addition to getRoot.
   */
  @NonNull
  public final ConstraintLayout menuItemRoot;

  private ItemListMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView menuItemArrow,
      @NonNull TextView menuItemName, @NonNull ConstraintLayout menuItemRoot) {
    this.rootView = rootView;
    this.menuItemArrow = menuItemArrow;
    this.menuItemName = menuItemName;
    this.menuItemRoot = menuItemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_menu, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.menu_item_arrow;
      ImageView menuItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuItemArrow == null) {
        break missingId;
      }

      id = R.id.menu_item_name;
      TextView menuItemName = ViewBindings.findChildViewById(rootView, id);
      if (menuItemName == null) {
        break missingId;
      }

      // No lookup is done here, because findChildViewById searches only below the view it starts
      // from and would never find the root. The root is reused by cast, so a non-ConstraintLayout
      // root throws ClassCastException.
      ConstraintLayout menuItemRoot = (ConstraintLayout) rootView;

      return new ItemListMenuBinding((ConstraintLayout) rootView, menuItemArrow, menuItemName,
          menuItemRoot);
    }
    // Reached only when the arrow or the name is missing; id then holds the id of whichever was
    // checked first and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
