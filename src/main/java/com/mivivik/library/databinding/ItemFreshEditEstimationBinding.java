/*
 * Binds a layout holding an estimation quantity text, a delivery-on label with a
 * ProductCounterViewFresh counter, and a separator view under a ConstraintLayout root. Instances
 * come only from bind, which the inflate overloads call after inflating; bind requires all four
 * child views and throws naming the first id it cannot find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.product_counter_view.ProductCounterViewFresh;
import com.mivivik.library.R;

public final class ItemFreshEditEstimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView estimationDeliveryOn;

  /**
   * Declared as the custom ProductCounterViewFresh, so the view under
   * estimation_delivery_on_counter must be that class or a subclass, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ProductCounterViewFresh estimationDeliveryOnCounter;

  @NonNull
  public final TextView estimationQuantity;

  @NonNull
  public final View separator;

  private ItemFreshEditEstimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView estimationDeliveryOn,
      @NonNull ProductCounterViewFresh estimationDeliveryOnCounter,
      @NonNull TextView estimationQuantity, @NonNull View separator) {
    this.rootView = rootView;
    this.estimationDeliveryOn = estimationDeliveryOn;
    this.estimationDeliveryOnCounter = estimationDeliveryOnCounter;
    this.estimationQuantity = estimationQuantity;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreshEditEstimationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreshEditEstimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the value returned is this
    // layout's root rather than parent.
    View root = inflater.inflate(R.layout.item_fresh_edit_estimation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so its ids come from item_fresh_edit_estimation.
    return bind(root);
  }

  @NonNull
  public static ItemFreshEditEstimationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.estimation_delivery_on;
      TextView estimationDeliveryOn = ViewBindings.findChildViewById(rootView, id);
      if (estimationDeliveryOn == null) {
        break missingId;
      }

      // Example: if the label is found but the counter is missing, id stays at
      // estimation_delivery_on_counter and estimation_quantity and separator are never searched.
      id = R.id.estimation_delivery_on_counter;
      ProductCounterViewFresh estimationDeliveryOnCounter = ViewBindings.findChildViewById(rootView, id);
      if (estimationDeliveryOnCounter == null) {
        break missingId;
      }

      id = R.id.estimation_quantity;
      TextView estimationQuantity = ViewBindings.findChildViewById(rootView, id);
      if (estimationQuantity == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ItemFreshEditEstimationBinding((ConstraintLayout) rootView, estimationDeliveryOn,
          estimationDeliveryOnCounter, estimationQuantity, separator);
    }
    // Only reached through a break, so id is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
