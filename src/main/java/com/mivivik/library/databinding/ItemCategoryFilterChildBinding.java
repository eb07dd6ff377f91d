/*
 * Binds the item_category_filter_child layout: a FrameLayout root holding another FrameLayout and
 * a CheckBox. inflate builds the tree and hands its root to bind, which finds both children by id
 * in order and returns the binding, or throws naming the first one missing. The CheckBox id is
 * also used in item_category_filter_group for a RadioButton; each binding searches only its own
 * tree, so the two do not clash.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemCategoryFilterChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemCategoryFilterChildFrame;

  /**
   * A CheckBox here, while the group binding holds a RadioButton under the same id; code handling
   * both rows can only share logic through their common CompoundButton type.
   */
  @NonNull
  public final CheckBox itemCategoryFilterChildRb;

  private ItemCategoryFilterChildBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemCategoryFilterChildFrame,
      @NonNull CheckBox itemCategoryFilterChildRb) {
    this.rootView = rootView;
    this.itemCategoryFilterChildFrame = itemCategoryFilterChildFrame;
    this.itemCategoryFilterChildRb = itemCategoryFilterChildRb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryFilterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryFilterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the returned view is the inflated root, and parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_filter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryFilterChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The frame is looked up before the CheckBox, so if both are absent the exception names
      // item_category_filter_child_frame.
      id = R.id.item_category_filter_child_frame;
      FrameLayout itemCategoryFilterChildFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryFilterChildFrame == null) {
        break missingId;
      }

      id = R.id.item_category_filter_child_rb;
      CheckBox itemCategoryFilterChildRb = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryFilterChildRb == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ItemCategoryFilterChildBinding((FrameLayout) rootView,
          itemCategoryFilterChildFrame, itemCategoryFilterChildRb);
    }
    // id still holds the failed lookup; getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
