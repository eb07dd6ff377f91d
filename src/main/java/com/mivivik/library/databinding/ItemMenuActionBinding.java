/*
 * Binds the item_menu_action layout: a LinearLayout root with an icon ImageView and a title
 * TextView. bind first takes the root itself as a field, then looks up the two children. The first
 * absent id ends in a NullPointerException that names it.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemMenuActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, not a child view.
   */
  @NonNull
  public final LinearLayout fragmentDialogBottomActionsAddToOrderHolder;

  @NonNull
  public final ImageView itemMenuActionIcon;

  @NonNull
  public final TextView itemMenuActionTitle;

  private ItemMenuActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentDialogBottomActionsAddToOrderHolder,
      @NonNull ImageView itemMenuActionIcon, @NonNull TextView itemMenuActionTitle) {
    this.rootView = rootView;
    this.fragmentDialogBottomActionsAddToOrderHolder = fragmentDialogBottomActionsAddToOrderHolder;
    this.itemMenuActionIcon = itemMenuActionIcon;
    this.itemMenuActionTitle = itemMenuActionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; attaching, if asked for, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuActionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws a ClassCastException
      // even when both children exist. It sets no id because the root cannot be missing.
      LinearLayout fragmentDialogBottomActionsAddToOrderHolder = (LinearLayout) rootView;

      id = R.id.item_menu_action_icon;
      ImageView itemMenuActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuActionIcon == null) {
        break missingId;
      }

      // Reached only when the icon was found; with the icon absent, the exception names
      // item_menu_action_icon and this lookup never runs.
      id = R.id.item_menu_action_title;
      TextView itemMenuActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuActionTitle == null) {
        break missingId;
      }

      // Both LinearLayout arguments are the same root view.
      return new ItemMenuActionBinding((LinearLayout) rootView,
          fragmentDialogBottomActionsAddToOrderHolder, itemMenuActionIcon, itemMenuActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
