/*
 * Binds one row of the min-log stats list: a ConstraintLayout root with a name TextView, an
 * ImageView and three included key/value rows. bind looks up the plain views, then for each
 * include finds its root view by id and wraps it in a nested KeyValueMinLogBinding, so callers
 * reach the inner views through minLog, minLogMissing and minLogNextDelivery. A missing id ends
 * the lookup and throws.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageMinLogStatsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assortmentName;

  @NonNull
  public final ImageView icon;

  /**
   * Nested binding for an included layout; the three include fields share one binding type and
   * differ only by the id their root view carries.
   */
  @NonNull
  public final KeyValueMinLogBinding minLog;

  @NonNull
  public final KeyValueMinLogBinding minLogMissing;

  @NonNull
  public final KeyValueMinLogBinding minLogNextDelivery;

  private PageMinLogStatsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView assortmentName, @NonNull ImageView icon,
      @NonNull KeyValueMinLogBinding minLog, @NonNull KeyValueMinLogBinding minLogMissing,
      @NonNull KeyValueMinLogBinding minLogNextDelivery) {
    this.rootView = rootView;
    this.assortmentName = assortmentName;
    this.icon = icon;
    this.minLog = minLog;
    this.minLogMissing = minLogMissing;
    this.minLogNextDelivery = minLogNextDelivery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMinLogStatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMinLogStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern: inflated against the parent for layout params, but added to it only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.page_min_log_stats_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMinLogStatsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.assortment_name;
      TextView assortmentName = ViewBindings.findChildViewById(rootView, id);
      if (assortmentName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.min_log;
      // Looked up as a plain View because its type depends on the included layout's root;
      // KeyValueMinLogBinding.bind then finds the inner views from it.
      View minLog = ViewBindings.findChildViewById(rootView, id);
      if (minLog == null) {
        break missingId;
      }
      // An exception from the nested bind is not caught here, so it leaves this method at once
      // instead of reaching the missing-id message below.
      KeyValueMinLogBinding binding_minLog = KeyValueMinLogBinding.bind(minLog);

      id = R.id.min_log_missing;
      View minLogMissing = ViewBindings.findChildViewById(rootView, id);
      if (minLogMissing == null) {
        break missingId;
      }
      KeyValueMinLogBinding binding_minLogMissing = KeyValueMinLogBinding.bind(minLogMissing);

      id = R.id.min_log_next_delivery;
      View minLogNextDelivery = ViewBindings.findChildViewById(rootView, id);
      if (minLogNextDelivery == null) {
        break missingId;
      }
      KeyValueMinLogBinding binding_minLogNextDelivery = KeyValueMinLogBinding.bind(minLogNextDelivery);

      // Every id was found, so the row's root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new PageMinLogStatsItemBinding((ConstraintLayout) rootView, assortmentName, icon,
          binding_minLog, binding_minLogMissing, binding_minLogNextDelivery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
