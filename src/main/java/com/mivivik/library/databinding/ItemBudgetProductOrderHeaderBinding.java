/*
 * Holds typed references to the views of the item_budget_product_order_header layout, so callers
 * reach them without looking them up again. Both inflate overloads build the tree from that layout
 * and hand its root to bind. bind finds each required child by id in a fixed order, stops at the
 * first one that is absent and throws with that id's resource name; otherwise it passes every view
 * to the private constructor. An instance therefore only exists with all eleven fields set, all
 * taken from one view tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemBudgetProductOrderHeaderBinding implements ViewBinding {
  /**
   * The top view given to bind, exposed through getRoot; itemBudgetProductOrderHeaderRoot holds
   * this same object, so both fields always point to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBudgetProductOrderHeaderArrow;

  @NonNull
  public final View itemBudgetProductOrderHeaderBottomPaddingView;

  @NonNull
  public final TextView itemBudgetProductOrderHeaderIndexLabel;

  @NonNull
  public final TextView itemBudgetProductOrderHeaderIndexValue;

  @NonNull
  public final TextView itemBudgetProductOrderHeaderName;

  @NonNull
  public final ConstraintLayout itemBudgetProductOrderHeaderRoot;

  @NonNull
  public final View itemBudgetProductOrderHeaderSeparator;

  /**
   * A Guideline only positions other views inside the ConstraintLayout and draws nothing, but bind
   * still requires it, so a layout without it fails to bind.
   */
  @NonNull
  public final Guideline itemBudgetProductOrderHeaderUsedBudgetGuideline;

  @NonNull
  public final TextView itemBudgetProductOrderHeaderUsedBudgetLabel;

  @NonNull
  public final TextView itemBudgetProductOrderHeaderUsedBudgetValue;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so none of
   * the fields can be null.
   */
  private ItemBudgetProductOrderHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemBudgetProductOrderHeaderArrow,
      @NonNull View itemBudgetProductOrderHeaderBottomPaddingView,
      @NonNull TextView itemBudgetProductOrderHeaderIndexLabel,
      @NonNull TextView itemBudgetProductOrderHeaderIndexValue,
      @NonNull TextView itemBudgetProductOrderHeaderName,
      @NonNull ConstraintLayout itemBudgetProductOrderHeaderRoot,
      @NonNull View itemBudgetProductOrderHeaderSeparator,
      @NonNull Guideline itemBudgetProductOrderHeaderUsedBudgetGuideline,
      @NonNull TextView itemBudgetProductOrderHeaderUsedBudgetLabel,
      @NonNull TextView itemBudgetProductOrderHeaderUsedBudgetValue) {
    this.rootView = rootView;
    this.itemBudgetProductOrderHeaderArrow = itemBudgetProductOrderHeaderArrow;
    this.itemBudgetProductOrderHeaderBottomPaddingView = itemBudgetProductOrderHeaderBottomPaddingView;
    this.itemBudgetProductOrderHeaderIndexLabel = itemBudgetProductOrderHeaderIndexLabel;
    this.itemBudgetProductOrderHeaderIndexValue = itemBudgetProductOrderHeaderIndexValue;
    this.itemBudgetProductOrderHeaderName = itemBudgetProductOrderHeaderName;
    this.itemBudgetProductOrderHeaderRoot = itemBudgetProductOrderHeaderRoot;
    this.itemBudgetProductOrderHeaderSeparator = itemBudgetProductOrderHeaderSeparator;
    this.itemBudgetProductOrderHeaderUsedBudgetGuideline = itemBudgetProductOrderHeaderUsedBudgetGuideline;
    this.itemBudgetProductOrderHeaderUsedBudgetLabel = itemBudgetProductOrderHeaderUsedBudgetLabel;
    this.itemBudgetProductOrderHeaderUsedBudgetValue = itemBudgetProductOrderHeaderUsedBudgetValue;
  }

  /**
   * Returns the same object held in itemBudgetProductOrderHeaderRoot; callers attach or display
   * this view, not the binding itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root's layout attributes have no parent to resolve
   * against and the view is not attached anywhere; the caller must add it.
   */
  @NonNull
  public static ItemBudgetProductOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against an optional parent and binds the result; the returned binding's
   * root is always the inflated view, never the parent.
   */
  @NonNull
  public static ItemBudgetProductOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params and the inflater returns the
    // inflated view itself rather than the parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_budget_product_order_header, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in the order below, so the error names the first missing view: if the
   * arrow and bottom padding view are found but the index label is absent, the message carries the
   * index label's resource name even if later views are missing too. rootView must be a
   * ConstraintLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ItemBudgetProductOrderHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id assigned last before a break is still set when
    // the error message is built.
    int id;
    missingId: {
      id = R.id.item_budget_product_order_header_arrow;
      ImageView itemBudgetProductOrderHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderHeaderArrow == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_header_bottom_padding_view;
      View itemBudgetProductOrderHeaderBottomPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderHeaderBottomPaddingView == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_header_index_label;
      TextView itemBudgetProductOrderHeaderIndexLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderHeaderIndexLabel == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_header_index_value;
      TextView itemBudgetProductOrderHeaderIndexValue = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderHeaderIndexValue == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_header_name;
      TextView itemBudgetProductOrderHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderHeaderName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is not changed here, and a root of the wrong
      // type fails with ClassCastException instead of the missing-view message.
      ConstraintLayout itemBudgetProductOrderHeaderRoot = (ConstraintLayout) rootView;

      id = R.id.item_budget_product_order_header_separator;
      View itemBudgetProductOrderHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_header_used_budget_guideline;
      Guideline itemBudgetProductOrderHeaderUsedBudgetGuideline = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderHeaderUsedBudgetGuideline == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_header_used_budget_label;
      TextView itemBudgetProductOrderHeaderUsedBudgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderHeaderUsedBudgetLabel == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_header_used_budget_value;
      TextView itemBudgetProductOrderHeaderUsedBudgetValue = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderHeaderUsedBudgetValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; rootView is cast again and passed alongside
      // itemBudgetProductOrderHeaderRoot, the same object.
      return new ItemBudgetProductOrderHeaderBinding((ConstraintLayout) rootView,
          itemBudgetProductOrderHeaderArrow, itemBudgetProductOrderHeaderBottomPaddingView,
          itemBudgetProductOrderHeaderIndexLabel, itemBudgetProductOrderHeaderIndexValue,
          itemBudgetProductOrderHeaderName, itemBudgetProductOrderHeaderRoot,
          itemBudgetProductOrderHeaderSeparator, itemBudgetProductOrderHeaderUsedBudgetGuideline,
          itemBudgetProductOrderHeaderUsedBudgetLabel, itemBudgetProductOrderHeaderUsedBudgetValue);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
