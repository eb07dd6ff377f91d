/*
 * Binds the item_list_button_grid layout: a RelativeLayout root, also exposed as itemListGridRoot,
 * plus an image and a title found by ID. inflate creates the views from the layout and delegates
 * to bind. bind confirms both children exist and returns an immutable binding, or throws with the
 * name of the first one missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemListButtonGridBinding implements ViewBinding {
  /**
   * Shared with itemListGridRoot; both fields get the same cast rootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemListGridImage;

  /**
   * The root view itself, not a child, so it is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemListGridRoot;

  @NonNull
  public final TextView itemListGridTitle;

  /**
   * Private; reached only from bind after both lookups succeed.
   */
  private ItemListButtonGridBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemListGridImage, @NonNull RelativeLayout itemListGridRoot,
      @NonNull TextView itemListGridTitle) {
    this.rootView = rootView;
    this.itemListGridImage = itemListGridImage;
    this.itemListGridRoot = itemListGridRoot;
    this.itemListGridTitle = itemListGridTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListButtonGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent or parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListButtonGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout's own root is returned. Attaching is done by addView
    // below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_button_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListButtonGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A missing image breaks out with id still set to item_list_grid_image, so the title is never
    // checked in that case.
    missingId: {
      id = R.id.item_list_grid_image;
      ImageView itemListGridImage = ViewBindings.findChildViewById(rootView, id);
      if (itemListGridImage == null) {
        break missingId;
      }

      // The root holds this ID, so a cast replaces the lookup and id is not updated. A root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout itemListGridRoot = (RelativeLayout) rootView;

      id = R.id.item_list_grid_title;
      TextView itemListGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemListGridTitle == null) {
        break missingId;
      }

      return new ItemListButtonGridBinding((RelativeLayout) rootView, itemListGridImage,
          itemListGridRoot, itemListGridTitle);
    }
    // Names the failed ID in full in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
