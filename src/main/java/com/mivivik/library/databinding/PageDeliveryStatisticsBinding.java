/*
 * Binds the delivery statistics page layout, whose root is a LinearLayout, to four typed child
 * views: a navigation bar, a tab view and two container layouts. inflate creates the view tree and
 * passes it to bind. bind finds each child by id in order and builds the binding only when all
 * four exist; otherwise it throws with the name of the first absent id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Modules.TabView.view.DefaultTabView;
import com.mivivik.library.R;

public final class PageDeliveryStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statCompletenessRoot;

  @NonNull
  public final FrameLayout statDateRoot;

  @NonNull
  public final DefaultTabView tabList;

  @NonNull
  public final SimpleNavigationBar topBar;

  private PageDeliveryStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout statCompletenessRoot, @NonNull FrameLayout statDateRoot,
      @NonNull DefaultTabView tabList, @NonNull SimpleNavigationBar topBar) {
    this.rootView = rootView;
    this.statCompletenessRoot = statCompletenessRoot;
    this.statDateRoot = statDateRoot;
    this.tabList = tabList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDeliveryStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDeliveryStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root. Attaching happens by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.page_delivery_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. The cast runs only after all four lookups succeed, so a
   * missing child is reported before a wrong root type would be.
   */
  @NonNull
  public static PageDeliveryStatisticsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Order decides the message. If stat_date_root and top_bar are both absent, the scan stops
      // at stat_date_root and that name is reported.
      id = R.id.stat_completeness_root;
      LinearLayout statCompletenessRoot = ViewBindings.findChildViewById(rootView, id);
      if (statCompletenessRoot == null) {
        break missingId;
      }

      id = R.id.stat_date_root;
      FrameLayout statDateRoot = ViewBindings.findChildViewById(rootView, id);
      if (statDateRoot == null) {
        break missingId;
      }

      id = R.id.tab_list;
      DefaultTabView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new PageDeliveryStatisticsBinding((LinearLayout) rootView, statCompletenessRoot,
          statDateRoot, tabList, topBar);
    }
    // Resolves id to its package:type/entry name; for example, the name ends in id/tab_list when
    // the tab view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
