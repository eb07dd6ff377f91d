/*
 * Wraps one menu drawer entry built from the module_menu_drawer_element layout. Both inflate
 * methods create the view tree and pass its root to bind, which finds six child views by ID and
 * keeps them in public final fields for callers. Bind can also be called on its own, on a tree a
 * caller already has, provided its root is a RelativeLayout holding all six IDs.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleMenuDrawerElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView menuBadgeText;

  @NonNull
  public final Button menuDrawerTitle;

  @NonNull
  public final ImageView menuIconLeft;

  @NonNull
  public final ImageView menuIconRight;

  @NonNull
  public final TextView menuItemCount;

  @NonNull
  public final LinearLayout rightCornerContainer;

  /**
   * Private, so bind is the only way to build an instance, and every field of an existing instance
   * refers to a view that was found.
   */
  private ModuleMenuDrawerElementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView menuBadgeText, @NonNull Button menuDrawerTitle,
      @NonNull ImageView menuIconLeft, @NonNull ImageView menuIconRight,
      @NonNull TextView menuItemCount, @NonNull LinearLayout rightCornerContainer) {
    this.rootView = rootView;
    this.menuBadgeText = menuBadgeText;
    this.menuDrawerTitle = menuDrawerTitle;
    this.menuIconLeft = menuIconLeft;
    this.menuIconRight = menuIconRight;
    this.menuItemCount = menuItemCount;
    this.rightCornerContainer = rightCornerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMenuDrawerElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMenuDrawerElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while making inflate
    // return the layout's own root rather than parent, which is the view bind casts. Attaching
    // happens afterwards through addView, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_menu_drawer_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMenuDrawerElementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break out of this block leaves id
    // holding the first view that was not found, in the order listed here.
    missingId: {
      id = R.id.menu_badge_text;
      TextView menuBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (menuBadgeText == null) {
        break missingId;
      }

      id = R.id.menu_drawer_title;
      Button menuDrawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawerTitle == null) {
        break missingId;
      }

      id = R.id.menu_icon_left;
      ImageView menuIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (menuIconLeft == null) {
        break missingId;
      }

      id = R.id.menu_icon_right;
      ImageView menuIconRight = ViewBindings.findChildViewById(rootView, id);
      if (menuIconRight == null) {
        break missingId;
      }

      id = R.id.menu_item_count;
      TextView menuItemCount = ViewBindings.findChildViewById(rootView, id);
      if (menuItemCount == null) {
        break missingId;
      }

      id = R.id.right_corner_container;
      LinearLayout rightCornerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightCornerContainer == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the given tree is not a RelativeLayout.
      return new ModuleMenuDrawerElementBinding((RelativeLayout) rootView, menuBadgeText,
          menuDrawerTitle, menuIconLeft, menuIconRight, menuItemCount, rightCornerContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a tree without
    // menu_item_count, for example, produces a message ending in id/menu_item_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
