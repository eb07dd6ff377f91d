/*
 * Binds a correction row that pairs two ProductCounterViewFresh counters, one for delivery-on and
 * one for change, with their labels, plus a quantity text, a Guideline and a separator, all under
 * a ConstraintLayout root. The inflate overloads inflate item_fresh_edit_estimation_correction and
 * hand the root to bind, which looks up all seven child views in order and throws naming the first
 * missing id. It uses the same estimation_delivery_on, estimation_delivery_on_counter,
 * estimation_quantity and separator ids as ItemFreshEditEstimationBinding and adds
 * estimation_change, estimation_change_counter and guideline.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.product_counter_view.ProductCounterViewFresh;
import com.mivivik.library.R;

public final class ItemFreshEditEstimationCorrectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView estimationChange;

  @NonNull
  public final ProductCounterViewFresh estimationChangeCounter;

  @NonNull
  public final TextView estimationDeliveryOn;

  @NonNull
  public final ProductCounterViewFresh estimationDeliveryOnCounter;

  @NonNull
  public final TextView estimationQuantity;

  /**
   * Looked up like any other child view; a missing guideline makes bind throw just as a missing
   * text would.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View separator;

  /**
   * Private, so a binding exists only once bind has found all seven views.
   */
  private ItemFreshEditEstimationCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView estimationChange,
      @NonNull ProductCounterViewFresh estimationChangeCounter,
      @NonNull TextView estimationDeliveryOn,
      @NonNull ProductCounterViewFresh estimationDeliveryOnCounter,
      @NonNull TextView estimationQuantity, @NonNull Guideline guideline,
      @NonNull View separator) {
    this.rootView = rootView;
    this.estimationChange = estimationChange;
    this.estimationChangeCounter = estimationChangeCounter;
    this.estimationDeliveryOn = estimationDeliveryOn;
    this.estimationDeliveryOnCounter = estimationDeliveryOnCounter;
    this.estimationQuantity = estimationQuantity;
    this.guideline = guideline;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreshEditEstimationCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreshEditEstimationCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; parent, if not null, only supplies layout params here.
    View root = inflater.inflate(R.layout.item_fresh_edit_estimation_correction, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreshEditEstimationCorrectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Change views are searched before delivery-on views; for example, if both counters are
      // missing, only estimation_change_counter is reported because the block is left at the first
      // null.
      id = R.id.estimation_change;
      TextView estimationChange = ViewBindings.findChildViewById(rootView, id);
      if (estimationChange == null) {
        break missingId;
      }

      id = R.id.estimation_change_counter;
      ProductCounterViewFresh estimationChangeCounter = ViewBindings.findChildViewById(rootView, id);
      if (estimationChangeCounter == null) {
        break missingId;
      }

      id = R.id.estimation_delivery_on;
      TextView estimationDeliveryOn = ViewBindings.findChildViewById(rootView, id);
      if (estimationDeliveryOn == null) {
        break missingId;
      }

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

      // Searched only under this rootView, so the same id in other layouts does not affect the
      // result.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemFreshEditEstimationCorrectionBinding((ConstraintLayout) rootView,
          estimationChange, estimationChangeCounter, estimationDeliveryOn,
          estimationDeliveryOnCounter, estimationQuantity, guideline, separator);
    }
    // Names the first id whose lookup returned null in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
