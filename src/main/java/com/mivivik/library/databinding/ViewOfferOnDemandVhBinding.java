/*
 * Wraps the view_offer_on_demand_vh layout, a FrameLayout root holding one OfferOnDemandView, in
 * typed fields. inflate creates the tree from that layout and passes it to bind, which finds the
 * single child by id or throws an exception naming the missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;

public final class ViewOfferOnDemandVhBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OfferOnDemandView offerOnDemandView;

  private ViewOfferOnDemandVhBinding(@NonNull FrameLayout rootView,
      @NonNull OfferOnDemandView offerOnDemandView) {
    this.rootView = rootView;
    this.offerOnDemandView = offerOnDemandView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfferOnDemandVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfferOnDemandVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that params are built for parent, and the root is then added only
    // on request. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_offer_on_demand_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfferOnDemandVhBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view, reported below.
    int id;
    missingId: {
      id = R.id.offer_on_demand_view;
      OfferOnDemandView offerOnDemandView = ViewBindings.findChildViewById(rootView, id);
      if (offerOnDemandView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though the
      // child was found.
      return new ViewOfferOnDemandVhBinding((FrameLayout) rootView, offerOnDemandView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
