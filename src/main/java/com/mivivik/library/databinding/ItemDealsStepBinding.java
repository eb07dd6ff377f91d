/*
 * Binds the views of a single deals step item, a ConstraintLayout holding two price and weight
 * texts, a ProgressBar, a separator and one more TextView, to typed fields. inflate builds the
 * tree from R.layout.item_deals_step and passes its root to bind. bind looks up the five child ids
 * in order and creates an instance only if all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * A view binding for the `item_deals_step` layout file.
 */
public final class ItemDealsStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView stepPriceText;

  @NonNull
  public final ProgressBar stepProgress;

  @NonNull
  public final View stepSeparator;

  @NonNull
  public final TextView stepWeightText;

  @NonNull
  public final TextView stepWeightTextToHoldHeight;

  private ItemDealsStepBinding(@NonNull ConstraintLayout rootView, @NonNull TextView stepPriceText,
      @NonNull ProgressBar stepProgress, @NonNull View stepSeparator,
      @NonNull TextView stepWeightText, @NonNull TextView stepWeightTextToHoldHeight) {
    this.rootView = rootView;
    this.stepPriceText = stepPriceText;
    this.stepProgress = stepProgress;
    this.stepSeparator = stepSeparator;
    this.stepWeightText = stepWeightText;
    this.stepWeightTextToHoldHeight = stepWeightTextToHoldHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealsStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; the root is inflated unattached so that inflate
   * returns it, then added to the parent by hand.
   */
  @NonNull
  public static ItemDealsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deals_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealsStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    // A null lookup breaks out of this labeled block to the throw below, with id holding that
    // lookup's resource id.
    missingId: {
      id = R.id.step_price_text;
      TextView stepPriceText = ViewBindings.findChildViewById(rootView, id);
      if (stepPriceText == null) {
        break missingId;
      }

      id = R.id.step_progress;
      ProgressBar stepProgress = ViewBindings.findChildViewById(rootView, id);
      if (stepProgress == null) {
        break missingId;
      }

      id = R.id.step_separator;
      View stepSeparator = ViewBindings.findChildViewById(rootView, id);
      if (stepSeparator == null) {
        break missingId;
      }

      id = R.id.step_weight_text;
      TextView stepWeightText = ViewBindings.findChildViewById(rootView, id);
      if (stepWeightText == null) {
        break missingId;
      }

      id = R.id.step_weight_text_to_hold_height;
      TextView stepWeightTextToHoldHeight = ViewBindings.findChildViewById(rootView, id);
      if (stepWeightTextToHoldHeight == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ItemDealsStepBinding((ConstraintLayout) rootView, stepPriceText, stepProgress,
          stepSeparator, stepWeightText, stepWeightTextToHoldHeight);
    }
    // Reports the failed lookup by resource name rather than by number, so that a missing
    // step_progress, for example, is named in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
