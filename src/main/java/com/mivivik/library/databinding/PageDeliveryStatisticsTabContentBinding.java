/*
 * Binds the statistics tab content layout to a horizontal bar chart and three percentage circle
 * views found by id, plus the root LinearLayout itself. bind looks up the four children in order
 * and throws, naming the first one missing. statsContainer is not looked up; it is the root cast
 * to LinearLayout, so it and getRoot refer to the same view.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Pages.DeliveryStatisticsPage.MyHorizontalBarChart;
import com.mivivik.library.Pages.DeliveryStatisticsPage.PercentageFullCircle;
import com.mivivik.library.R;

public final class PageDeliveryStatisticsTabContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyHorizontalBarChart barChart;

  @NonNull
  public final PercentageFullCircle statCircle1;

  @NonNull
  public final PercentageFullCircle statCircle2;

  @NonNull
  public final PercentageFullCircle statCircle3;

  /**
   * The same object as rootView, so layout changes made through either field affect the one root
   * view.
   */
  @NonNull
  public final LinearLayout statsContainer;

  private PageDeliveryStatisticsTabContentBinding(@NonNull LinearLayout rootView,
      @NonNull MyHorizontalBarChart barChart, @NonNull PercentageFullCircle statCircle1,
      @NonNull PercentageFullCircle statCircle2, @NonNull PercentageFullCircle statCircle3,
      @NonNull LinearLayout statsContainer) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.statCircle1 = statCircle1;
    this.statCircle2 = statCircle2;
    this.statCircle3 = statCircle3;
    this.statsContainer = statsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDeliveryStatisticsTabContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDeliveryStatisticsTabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root and not the parent it would
    // otherwise be added to.
    View root = inflater.inflate(R.layout.page_delivery_statistics_tab_content, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only four ids are checked, because the fifth field is the root itself. A root of another type
   * passes every lookup and then fails at the cast with ClassCastException.
   */
  @NonNull
  public static PageDeliveryStatisticsTabContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bar_chart;
      MyHorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      // The circles are checked in number order, so with circles 2 and 3 both absent the error
      // names stat_circle_2.
      id = R.id.stat_circle_1;
      PercentageFullCircle statCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (statCircle1 == null) {
        break missingId;
      }

      id = R.id.stat_circle_2;
      PercentageFullCircle statCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (statCircle2 == null) {
        break missingId;
      }

      id = R.id.stat_circle_3;
      PercentageFullCircle statCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (statCircle3 == null) {
        break missingId;
      }

      // No lookup is made here; this cast and the one below both require a LinearLayout root and
      // yield the same object.
      LinearLayout statsContainer = (LinearLayout) rootView;

      return new PageDeliveryStatisticsTabContentBinding((LinearLayout) rootView, barChart,
          statCircle1, statCircle2, statCircle3, statsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
