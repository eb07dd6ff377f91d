/*
 * Binds the item_category_filter_group layout: a FrameLayout root with a RadioButton, a dropdown
 * arrow ImageView and a TextView. inflate builds the tree and passes its root to bind, which looks
 * up the three views in order and returns the binding, or throws with the resource name of the
 * first one not found. Callers then reach the views through the public fields without further
 * lookups.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemCategoryFilterGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by item_category_filter_child_rb, the id the child binding uses for a CheckBox; each
   * binding searches its own tree, so rows of both types can coexist, but the field types differ.
   */
  @NonNull
  public final RadioButton itemCategoryFilterChildRb;

  @NonNull
  public final ImageView itemCategoryFilterGroupDropdownArrow;

  @NonNull
  public final TextView itemCategoryFilterGroupText;

  private ItemCategoryFilterGroupBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton itemCategoryFilterChildRb,
      @NonNull ImageView itemCategoryFilterGroupDropdownArrow,
      @NonNull TextView itemCategoryFilterGroupText) {
    this.rootView = rootView;
    this.itemCategoryFilterChildRb = itemCategoryFilterChildRb;
    this.itemCategoryFilterGroupDropdownArrow = itemCategoryFilterGroupDropdownArrow;
    this.itemCategoryFilterGroupText = itemCategoryFilterGroupText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so the returned view is the inflated root bind
    // needs; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_category_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryFilterGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The radio button is checked first, then the arrow, then the text, so the message names the
      // earliest missing view in that order.
      id = R.id.item_category_filter_child_rb;
      RadioButton itemCategoryFilterChildRb = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryFilterChildRb == null) {
        break missingId;
      }

      id = R.id.item_category_filter_group_dropdown_arrow;
      ImageView itemCategoryFilterGroupDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryFilterGroupDropdownArrow == null) {
        break missingId;
      }

      id = R.id.item_category_filter_group_text;
      TextView itemCategoryFilterGroupText = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryFilterGroupText == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ItemCategoryFilterGroupBinding((FrameLayout) rootView, itemCategoryFilterChildRb,
          itemCategoryFilterGroupDropdownArrow, itemCategoryFilterGroupText);
    }
    // id holds the lookup that failed; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
