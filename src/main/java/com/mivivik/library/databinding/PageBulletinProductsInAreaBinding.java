/*
 * Provides typed access to the page_bulletin_products_in_area layout, whose ConstraintLayout root
 * is exposed a second time as linearLayout7. inflate builds the view tree and passes it to bind.
 * bind takes the root as it is, then looks up five child views by id in order and throws on the
 * first one missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;

public final class PageBulletinProductsInAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, not a separate child; changes made through either reference affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final TextView offerNoItems;

  @NonNull
  public final OfferOnDemandView offerOnDemandView;

  @NonNull
  public final RecyclerView offerRecycler;

  @NonNull
  public final SimpleNavigationBar simpleNavigationBar2;

  @NonNull
  public final View view14;

  /**
   * bind passes the root twice, once as rootView and once as linearLayout7.
   */
  private PageBulletinProductsInAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout7, @NonNull TextView offerNoItems,
      @NonNull OfferOnDemandView offerOnDemandView, @NonNull RecyclerView offerRecycler,
      @NonNull SimpleNavigationBar simpleNavigationBar2, @NonNull View view14) {
    this.rootView = rootView;
    this.linearLayout7 = linearLayout7;
    this.offerNoItems = offerNoItems;
    this.offerOnDemandView = offerOnDemandView;
    this.offerRecycler = offerRecycler;
    this.simpleNavigationBar2 = simpleNavigationBar2;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBulletinProductsInAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBulletinProductsInAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_bulletin_products_in_area, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBulletinProductsInAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root instead of looked up, so it can never cause a missing-view error; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout linearLayout7 = (ConstraintLayout) rootView;

      id = R.id.offer_no_items;
      TextView offerNoItems = ViewBindings.findChildViewById(rootView, id);
      if (offerNoItems == null) {
        break missingId;
      }

      id = R.id.offer_on_demand_view;
      // The lookup's result type comes from the assignment, so a view with this id that is not an
      // OfferOnDemandView fails with ClassCastException rather than counting as missing.
      OfferOnDemandView offerOnDemandView = ViewBindings.findChildViewById(rootView, id);
      if (offerOnDemandView == null) {
        break missingId;
      }

      id = R.id.offer_recycler;
      RecyclerView offerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (offerRecycler == null) {
        break missingId;
      }

      id = R.id.simpleNavigationBar2;
      SimpleNavigationBar simpleNavigationBar2 = ViewBindings.findChildViewById(rootView, id);
      if (simpleNavigationBar2 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null.
      return new PageBulletinProductsInAreaBinding((ConstraintLayout) rootView, linearLayout7,
          offerNoItems, offerOnDemandView, offerRecycler, simpleNavigationBar2, view14);
    }
    // id still holds the failed lookup's value, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
