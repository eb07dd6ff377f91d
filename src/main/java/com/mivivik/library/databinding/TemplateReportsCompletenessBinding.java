/*
 * Binds three PercentageCircle views, a LinearLayout container and a TextView from the
 * template_reports_completeness layout to public final fields. inflate builds the tree and passes
 * its root to bind. bind finds all five children by id in a fixed order and throws a
 * NullPointerException naming the first absent one; otherwise it returns a binding whose root is
 * the outer LinearLayout.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.Reports.custom_views.PercentageCircle;
import com.mivivik.library.R;

public final class TemplateReportsCompletenessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * statCircle1, statCircle2 and statCircle3 match stat_circle_1, stat_circle_2 and stat_circle_3
   * in the same numbering.
   */
  @NonNull
  public final PercentageCircle statCircle1;

  @NonNull
  public final PercentageCircle statCircle2;

  @NonNull
  public final PercentageCircle statCircle3;

  @NonNull
  public final LinearLayout statsContainer;

  @NonNull
  public final TextView statsNotReady;

  private TemplateReportsCompletenessBinding(@NonNull LinearLayout rootView,
      @NonNull PercentageCircle statCircle1, @NonNull PercentageCircle statCircle2,
      @NonNull PercentageCircle statCircle3, @NonNull LinearLayout statsContainer,
      @NonNull TextView statsNotReady) {
    this.rootView = rootView;
    this.statCircle1 = statCircle1;
    this.statCircle2 = statCircle2;
    this.statCircle3 = statCircle3;
    this.statsContainer = statsContainer;
    this.statsNotReady = statsNotReady;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateReportsCompletenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateReportsCompletenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_reports_completeness, parent, false);
    // When true, parent must be non-null or addView throws; the one-argument overload never
    // reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateReportsCompletenessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The three circles are checked before stats_container, so if the circles and the container
      // are all absent, the message names stat_circle_1.
      id = R.id.stat_circle_1;
      PercentageCircle statCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (statCircle1 == null) {
        break missingId;
      }

      id = R.id.stat_circle_2;
      PercentageCircle statCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (statCircle2 == null) {
        break missingId;
      }

      id = R.id.stat_circle_3;
      PercentageCircle statCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (statCircle3 == null) {
        break missingId;
      }

      id = R.id.stats_container;
      LinearLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.stats_not_ready;
      TextView statsNotReady = ViewBindings.findChildViewById(rootView, id);
      if (statsNotReady == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found; a root of another type
      // throws a ClassCastException here.
      return new TemplateReportsCompletenessBinding((LinearLayout) rootView, statCircle1,
          statCircle2, statCircle3, statsContainer, statsNotReady);
    }
    // id is still the id of the lookup that returned null, and it is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
