/*
 * Binds the template_reports_indicators layout: a LinearLayout root, three PercentageCircle views,
 * a LinearLayout container and a TextView. inflate builds the tree and passes it to bind. bind
 * finds the five children by id and creates the binding only when all exist; otherwise it throws
 * with the first missing id's resource name.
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

public final class TemplateReportsIndicatorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three circles are looked up separately, each by its own id, and bind requires all of them.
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

  private TemplateReportsIndicatorsBinding(@NonNull LinearLayout rootView,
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
  public static TemplateReportsIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateReportsIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params, since attachment is left to the flag below; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.template_reports_indicators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateReportsIndicatorsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The local and the label share the name missingId without conflict, as Java keeps labels
    // apart from variables.
    missingId: {
      id = R.id.stat_circle_1;
      // The inferred type casts the found view to PercentageCircle, so a view of another class
      // under this id throws ClassCastException.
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

      // Reached only after all five lookups; the root must also be a LinearLayout or the cast
      // throws.
      return new TemplateReportsIndicatorsBinding((LinearLayout) rootView, statCircle1, statCircle2,
          statCircle3, statsContainer, statsNotReady);
    }
    // Example: if stat_circle_1 and stat_circle_2 exist but stat_circle_3 does not, id holds
    // R.id.stat_circle_3 and the message ends with its package:id/stat_circle_3 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
