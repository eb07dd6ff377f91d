/*
 * Binds the item_list_preview_order layout: a LinearLayout root holding the library's
 * ProductCounterView and two TextViews. inflate creates the tree and bind checks the three
 * children in order, so a returned instance always has all three. The first absent id ends in a
 * NullPointerException that names it.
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

import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.R;

public final class ItemListPreviewOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductCounterView itemListPreviewOrderCounterView;

  @NonNull
  public final TextView itemListPreviewOrderName;

  @NonNull
  public final TextView itemListPreviewOrderPrice;

  /**
   * Only bind calls this, after checking all three views against null.
   */
  private ItemListPreviewOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ProductCounterView itemListPreviewOrderCounterView,
      @NonNull TextView itemListPreviewOrderName, @NonNull TextView itemListPreviewOrderPrice) {
    this.rootView = rootView;
    this.itemListPreviewOrderCounterView = itemListPreviewOrderCounterView;
    this.itemListPreviewOrderName = itemListPreviewOrderName;
    this.itemListPreviewOrderPrice = itemListPreviewOrderPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPreviewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPreviewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root rather than the parent; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.item_list_preview_order, parent, false);
    // Attaching happens by hand and needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPreviewOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_list_preview_order_counter_view;
      // The declared ProductCounterView type makes the generic lookup cast its result, so a view
      // of another class with this id throws a ClassCastException rather than counting as missing.
      ProductCounterView itemListPreviewOrderCounterView = ViewBindings.findChildViewById(rootView, id);
      if (itemListPreviewOrderCounterView == null) {
        break missingId;
      }

      id = R.id.item_list_preview_order_name;
      TextView itemListPreviewOrderName = ViewBindings.findChildViewById(rootView, id);
      if (itemListPreviewOrderName == null) {
        break missingId;
      }

      id = R.id.item_list_preview_order_price;
      TextView itemListPreviewOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemListPreviewOrderPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed; a root of another
      // type throws a ClassCastException at this point.
      return new ItemListPreviewOrderBinding((LinearLayout) rootView,
          itemListPreviewOrderCounterView, itemListPreviewOrderName, itemListPreviewOrderPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
