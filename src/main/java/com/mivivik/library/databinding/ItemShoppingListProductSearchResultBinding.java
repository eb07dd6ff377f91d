/*
 * Binds a product search result row for the shopping list: a LinearLayout root holding the product
 * name, a ware-ID AppCompatTextView and an on-the-list label. inflate inflates the layout and
 * passes the root to bind, which looks up the three views in that order. If one is missing,
 * binding stops with an exception naming its ID. Otherwise all three go to the private
 * constructor.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemShoppingListProductSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemListBasketPageProductName;

  /**
   * Typed as AppCompatTextView rather than TextView, so the lookup in bind must find a view of
   * that type.
   */
  @NonNull
  public final AppCompatTextView itemListBasketPageProductWareId;

  @NonNull
  public final TextView productOnTheListLabel;

  private ItemShoppingListProductSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemListBasketPageProductName,
      @NonNull AppCompatTextView itemListBasketPageProductWareId,
      @NonNull TextView productOnTheListLabel) {
    this.rootView = rootView;
    this.itemListBasketPageProductName = itemListBasketPageProductName;
    this.itemListBasketPageProductWareId = itemListBasketPageProductWareId;
    this.productOnTheListLabel = productOnTheListLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingListProductSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingListProductSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root is returned; addView below attaches it only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shopping_list_product_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingListProductSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the failing lookup. Example: with the name found but the ware-ID
    // view absent, the message names R.id.item_list_basket_page_product_ware_id.
    missingId: {
      id = R.id.item_list_basket_page_product_name;
      TextView itemListBasketPageProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPageProductName == null) {
        break missingId;
      }

      id = R.id.item_list_basket_page_product_ware_id;
      // The generic lookup returns the variable's type, so a view with this ID that is not an
      // AppCompatTextView fails with ClassCastException at this assignment.
      AppCompatTextView itemListBasketPageProductWareId = ViewBindings.findChildViewById(rootView, id);
      if (itemListBasketPageProductWareId == null) {
        break missingId;
      }

      id = R.id.product_on_the_list_label;
      TextView productOnTheListLabel = ViewBindings.findChildViewById(rootView, id);
      if (productOnTheListLabel == null) {
        break missingId;
      }

      return new ItemShoppingListProductSearchResultBinding((LinearLayout) rootView,
          itemListBasketPageProductName, itemListBasketPageProductWareId, productOnTheListLabel);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
