/*
 * Binds the module_offer_order layout, whose root is a LinearLayout, to a ModuleOfferOrderBinding
 * holding eight required child views. inflate creates the tree and passes its root to bind, and
 * bind can also be called on an existing tree. The lookups run in a fixed order, and the first
 * missing id aborts the bind with an exception that names it. An instance therefore exists only
 * when all eight views were found.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleOfferOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout basketBottom;

  @NonNull
  public final FrameLayout dataHolder;

  @NonNull
  public final TextView lNoProductsMsg;

  @NonNull
  public final RecyclerView offerRecycler;

  @NonNull
  public final Button orderMoveToBasket;

  @NonNull
  public final TextView searchFilterListItemCategory;

  @NonNull
  public final ImageButton searchFilterListItemFilterBy;

  @NonNull
  public final ImageButton searchFilterListItemSortBy;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private ModuleOfferOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basketBottom, @NonNull FrameLayout dataHolder,
      @NonNull TextView lNoProductsMsg, @NonNull RecyclerView offerRecycler,
      @NonNull Button orderMoveToBasket, @NonNull TextView searchFilterListItemCategory,
      @NonNull ImageButton searchFilterListItemFilterBy,
      @NonNull ImageButton searchFilterListItemSortBy) {
    this.rootView = rootView;
    this.basketBottom = basketBottom;
    this.dataHolder = dataHolder;
    this.lNoProductsMsg = lNoProductsMsg;
    this.offerRecycler = offerRecycler;
    this.orderMoveToBasket = orderMoveToBasket;
    this.searchFilterListItemCategory = searchFilterListItemCategory;
    this.searchFilterListItemFilterBy = searchFilterListItemFilterBy;
    this.searchFilterListItemSortBy = searchFilterListItemSortBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was handed to bind, not its parent.
    return rootView;
  }

  @NonNull
  public static ModuleOfferOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOfferOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, which the cast in
    // bind depends on.
    View root = inflater.inflate(R.layout.module_offer_order, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOfferOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids such as basket_bottom and offer_recycler also appear in other layouts. Each lookup
      // searches only the views under this rootView, so views with those ids elsewhere on screen
      // are not picked up.
      id = R.id.basket_bottom;
      LinearLayout basketBottom = ViewBindings.findChildViewById(rootView, id);
      if (basketBottom == null) {
        break missingId;
      }

      id = R.id.data_holder;
      FrameLayout dataHolder = ViewBindings.findChildViewById(rootView, id);
      if (dataHolder == null) {
        break missingId;
      }

      id = R.id.l_no_products_msg;
      TextView lNoProductsMsg = ViewBindings.findChildViewById(rootView, id);
      if (lNoProductsMsg == null) {
        break missingId;
      }

      id = R.id.offer_recycler;
      RecyclerView offerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (offerRecycler == null) {
        break missingId;
      }

      id = R.id.order_move_to_basket;
      Button orderMoveToBasket = ViewBindings.findChildViewById(rootView, id);
      if (orderMoveToBasket == null) {
        break missingId;
      }

      id = R.id.search_filter_list_item_category;
      TextView searchFilterListItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterListItemCategory == null) {
        break missingId;
      }

      id = R.id.search_filter_list_item_filter_by;
      // Example: if filter_by and sort_by are both absent, the break happens here with id set to
      // R.id.search_filter_list_item_filter_by. Only that id is reported, and the sort_by lookup
      // never runs.
      ImageButton searchFilterListItemFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterListItemFilterBy == null) {
        break missingId;
      }

      id = R.id.search_filter_list_item_sort_by;
      ImageButton searchFilterListItemSortBy = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterListItemSortBy == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new ModuleOfferOrderBinding((LinearLayout) rootView, basketBottom, dataHolder,
          lNoProductsMsg, offerRecycler, orderMoveToBasket, searchFilterListItemCategory,
          searchFilterListItemFilterBy, searchFilterListItemSortBy);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
