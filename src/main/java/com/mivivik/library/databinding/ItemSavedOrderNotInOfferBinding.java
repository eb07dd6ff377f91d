/*
 * Binds the layout for a saved-order item that is not in the offer: a LinearLayout root with a
 * product-name TextView and a not-available TextView. inflate passes the new root to bind. bind
 * looks up both children in declaration order and returns the binding only if both exist.
 * Otherwise it throws with the missing view's resource name.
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

public final class ItemSavedOrderNotInOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemListBasketPageProductName;

  @NonNull
  public final TextView itemSavedOrderSummaryNotAvailable;

  private ItemSavedOrderNotInOfferBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemListBasketPageProductName,
      @NonNull TextView itemSavedOrderSummaryNotAvailable) {
    this.rootView = rootView;
    this.itemListBasketPageProductName = itemListBasketPageProductName;
    this.itemSavedOrderSummaryNotAvailable = itemSavedOrderSummaryNotAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedOrderNotInOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedOrderNotInOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; addView below attaches it on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_saved_order_not_in_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedOrderNotInOfferBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. Example: if the product name is present but the not-available
    // text is absent, id equals R.id.item_saved_order_summary_not_available when the break reaches
    // the throw.
    missingId: {
      id = R.id.item_list_basket_page_product_name;
      TextView itemListBasketPageProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPageProductName == null) {
        break missingId;
      }

      id = R.id.item_saved_order_summary_not_available;
      TextView itemSavedOrderSummaryNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (itemSavedOrderSummaryNotAvailable == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is a different view
      // type.
      return new ItemSavedOrderNotInOfferBinding((LinearLayout) rootView,
          itemListBasketPageProductName, itemSavedOrderSummaryNotAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
