/*
 * Turns the module_fair_offer layout into one object with a final field for each of twelve
 * required children under a LinearLayout root. The children are three RelativeLayouts, two
 * TextViews, five ImageButtons, an OfferOnDemandView and a RecyclerView. Both inflate overloads
 * inflate the layout and pass its root to bind. bind resolves the children by id in a fixed order
 * and builds the binding only when every one is present. If any child is missing, it throws
 * instead, naming the first id not found. The fields are set once and never reassigned.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;

public final class ModuleFairOfferBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, typed as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout categoryBar;

  @NonNull
  public final RelativeLayout dataProgressBar;

  @NonNull
  public final TextView filterCategory;

  @NonNull
  public final ImageButton filterClearBtn;

  @NonNull
  public final RelativeLayout filtersBar;

  @NonNull
  public final TextView offerNoItems;

  /**
   * The lookup result is assigned to this project-specific type, so the view with this id in the
   * layout must be an OfferOnDemandView or a subclass; otherwise bind fails with
   * ClassCastException.
   */
  @NonNull
  public final OfferOnDemandView offerOnDemandView;

  @NonNull
  public final RecyclerView offerRecycler;

  @NonNull
  public final ImageButton searchFilterListItemFilterBy;

  @NonNull
  public final ImageButton searchFilterListItemQr;

  @NonNull
  public final ImageButton searchFilterListItemSearch;

  @NonNull
  public final ImageButton searchFilterListItemSortBy;

  /**
   * Reachable only from bind, so each argument has already been checked for null.
   */
  private ModuleFairOfferBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout categoryBar, @NonNull RelativeLayout dataProgressBar,
      @NonNull TextView filterCategory, @NonNull ImageButton filterClearBtn,
      @NonNull RelativeLayout filtersBar, @NonNull TextView offerNoItems,
      @NonNull OfferOnDemandView offerOnDemandView, @NonNull RecyclerView offerRecycler,
      @NonNull ImageButton searchFilterListItemFilterBy, @NonNull ImageButton searchFilterListItemQr,
      @NonNull ImageButton searchFilterListItemSearch, @NonNull ImageButton searchFilterListItemSortBy) {
    this.rootView = rootView;
    this.categoryBar = categoryBar;
    this.dataProgressBar = dataProgressBar;
    this.filterCategory = filterCategory;
    this.filterClearBtn = filterClearBtn;
    this.filtersBar = filtersBar;
    this.offerNoItems = offerNoItems;
    this.offerOnDemandView = offerOnDemandView;
    this.offerRecycler = offerRecycler;
    this.searchFilterListItemFilterBy = searchFilterListItemFilterBy;
    this.searchFilterListItemQr = searchFilterListItemQr;
    this.searchFilterListItemSearch = searchFilterListItemSearch;
    this.searchFilterListItemSortBy = searchFilterListItemSortBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFairOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFairOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root layout params from the parent and returns
    // the root itself; the optional attach happens separately below.
    View root = inflater.inflate(R.layout.module_fair_offer, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because this addView call is made on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFairOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records id before looking it up, so a break leaves id pointing at the missing
    // view. For example, if both filter_clear_btn and offer_recycler are absent, the checks stop
    // at filter_clear_btn, the fourth lookup. That is the id reported, and offer_recycler is never
    // looked up.
    missingId: {
      id = R.id.category_bar;
      RelativeLayout categoryBar = ViewBindings.findChildViewById(rootView, id);
      if (categoryBar == null) {
        break missingId;
      }

      id = R.id.data_progress_bar;
      RelativeLayout dataProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dataProgressBar == null) {
        break missingId;
      }

      id = R.id.filter_category;
      TextView filterCategory = ViewBindings.findChildViewById(rootView, id);
      if (filterCategory == null) {
        break missingId;
      }

      id = R.id.filter_clear_btn;
      ImageButton filterClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterClearBtn == null) {
        break missingId;
      }

      id = R.id.filters_bar;
      RelativeLayout filtersBar = ViewBindings.findChildViewById(rootView, id);
      if (filtersBar == null) {
        break missingId;
      }

      id = R.id.offer_no_items;
      TextView offerNoItems = ViewBindings.findChildViewById(rootView, id);
      if (offerNoItems == null) {
        break missingId;
      }

      id = R.id.offer_on_demand_view;
      OfferOnDemandView offerOnDemandView = ViewBindings.findChildViewById(rootView, id);
      if (offerOnDemandView == null) {
        break missingId;
      }

      id = R.id.offer_recycler;
      RecyclerView offerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (offerRecycler == null) {
        break missingId;
      }

      id = R.id.search_filter_list_item_filter_by;
      ImageButton searchFilterListItemFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterListItemFilterBy == null) {
        break missingId;
      }

      id = R.id.search_filter_list_item_qr;
      ImageButton searchFilterListItemQr = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterListItemQr == null) {
        break missingId;
      }

      id = R.id.search_filter_list_item_search;
      ImageButton searchFilterListItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterListItemSearch == null) {
        break missingId;
      }

      id = R.id.search_filter_list_item_sort_by;
      ImageButton searchFilterListItemSortBy = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterListItemSortBy == null) {
        break missingId;
      }

      // The root is cast only once all twelve children exist; a non-LinearLayout root throws
      // ClassCastException here.
      return new ModuleFairOfferBinding((LinearLayout) rootView, categoryBar, dataProgressBar,
          filterCategory, filterClearBtn, filtersBar, offerNoItems, offerOnDemandView, offerRecycler,
          searchFilterListItemFilterBy, searchFilterListItemQr, searchFilterListItemSearch,
          searchFilterListItemSortBy);
    }
    // getResourceName turns the int id into a readable name, such as package:id/filter_clear_btn,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
