/*
 * Binds the page_promotions_elements layout, whose ConstraintLayout root holds an offer-on-demand
 * view, a RecyclerView, a navigation bar and a plain View, each found by ID. Both inflate
 * overloads pass through bind. bind either returns an instance with every field filled or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;

public final class PagePromotionsElementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself to this field instead of looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final OfferOnDemandView offerOnDemandView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleNavigationBar simpleNavigationBar;

  @NonNull
  public final View view12;

  private PagePromotionsElementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout3, @NonNull OfferOnDemandView offerOnDemandView,
      @NonNull RecyclerView recyclerView, @NonNull SimpleNavigationBar simpleNavigationBar,
      @NonNull View view12) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.offerOnDemandView = offerOnDemandView;
    this.recyclerView = recyclerView;
    this.simpleNavigationBar = simpleNavigationBar;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePromotionsElementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePromotionsElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.page_promotions_elements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePromotionsElementsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is used directly with no ID lookup, so this step never takes the missing-view
      // path. A root that is not a ConstraintLayout fails here with ClassCastException before any
      // child is searched.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = R.id.offer_on_demand_view;
      OfferOnDemandView offerOnDemandView = ViewBindings.findChildViewById(rootView, id);
      if (offerOnDemandView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simpleNavigationBar;
      SimpleNavigationBar simpleNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleNavigationBar == null) {
        break missingId;
      }

      // Typed as a plain View, so any widget class carrying this ID satisfies the lookup.
      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      return new PagePromotionsElementsBinding((ConstraintLayout) rootView, linearLayout3,
          offerOnDemandView, recyclerView, simpleNavigationBar, view12);
    }
    // id still holds the last ID tried. For example, when recycler_view is absent, the lookups for
    // simpleNavigationBar and view12 never run and the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
