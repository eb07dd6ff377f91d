/*
 * Binds the module_offer layout to typed view references. inflate builds the view tree and hands
 * its root to bind, which looks up six required child views by id and stores them with the
 * RelativeLayout root in a ModuleOfferBinding. Callers can also call bind directly on a tree they
 * already hold. Either way, every public field is non-null once an instance exists, because bind
 * throws instead of returning when any lookup fails.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.budget_bar.BudgetBarView;
import com.mivivik.library.Custom.view.search_bar.SearchBarView;
import com.mivivik.library.R;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;

public final class ModuleOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BudgetBarView budgetBar;

  @NonNull
  public final TextView offerNoItems;

  @NonNull
  public final OfferOnDemandView offerOnDemandView;

  @NonNull
  public final RecyclerView offerRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchBarView searchBarView;

  /**
   * The constructor is private, so each instance comes from bind, after all six lookups have
   * succeeded.
   */
  private ModuleOfferBinding(@NonNull RelativeLayout rootView, @NonNull BudgetBarView budgetBar,
      @NonNull TextView offerNoItems, @NonNull OfferOnDemandView offerOnDemandView,
      @NonNull RecyclerView offerRecycler, @NonNull ProgressBar progressBar,
      @NonNull SearchBarView searchBarView) {
    this.rootView = rootView;
    this.budgetBar = budgetBar;
    this.offerNoItems = offerNoItems;
    this.offerOnDemandView = offerOnDemandView;
    this.offerRecycler = offerRecycler;
    this.progressBar = progressBar;
    this.searchBarView = searchBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. With true, the inflater would
    // return the parent instead, and bind would cast the wrong view. A non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.module_offer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.budget_bar;
      // If a view with this id exists but is not a BudgetBarView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      BudgetBarView budgetBar = ViewBindings.findChildViewById(rootView, id);
      if (budgetBar == null) {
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

      // Example: if only offer_recycler is absent, the three earlier lookups pass and id holds
      // R.id.offer_recycler at the break, so the message names it. progress_bar and
      // search_bar_view are then never looked up.
      id = R.id.offer_recycler;
      RecyclerView offerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (offerRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_bar_view;
      SearchBarView searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a RelativeLayout.
      return new ModuleOfferBinding((RelativeLayout) rootView, budgetBar, offerNoItems,
          offerOnDemandView, offerRecycler, progressBar, searchBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
