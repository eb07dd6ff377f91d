/*
 * Binds page_delivery_schedule: a RelativeLayout root holding a Material Components TabLayout,
 * this library's TopBar and a ViewPager. inflate creates the tree and hands its root to bind,
 * which resolves all three views beneath the root in a fixed order. bind throws on the first id it
 * cannot find. The binding stores only references and does nothing to connect the tabs to the
 * pager.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.R;
import com.google.android.material.tabs.TabLayout;

public final class PageDeliveryScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout pageDeliveryScheduleTabs;

  @NonNull
  public final TopBar pageDeliveryScheduleTopBar;

  /**
   * This is the ViewPager class from androidx.viewpager, not ViewPager2, so any adapter or
   * listener attached to it must use that API.
   */
  @NonNull
  public final ViewPager pageDeliveryScheduleViewpager;

  private PageDeliveryScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout pageDeliveryScheduleTabs, @NonNull TopBar pageDeliveryScheduleTopBar,
      @NonNull ViewPager pageDeliveryScheduleViewpager) {
    this.rootView = rootView;
    this.pageDeliveryScheduleTabs = pageDeliveryScheduleTabs;
    this.pageDeliveryScheduleTopBar = pageDeliveryScheduleTopBar;
    this.pageDeliveryScheduleViewpager = pageDeliveryScheduleViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDeliveryScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDeliveryScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds layout params for that parent; attachment
    // happens next, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.page_delivery_schedule, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDeliveryScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The views are checked in the order tabs, top bar, pager; when more than one is missing,
      // only the first of these is reported.
      id = R.id.page_delivery_schedule_tabs;
      TabLayout pageDeliveryScheduleTabs = ViewBindings.findChildViewById(rootView, id);
      if (pageDeliveryScheduleTabs == null) {
        break missingId;
      }

      id = R.id.page_delivery_schedule_top_bar;
      TopBar pageDeliveryScheduleTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageDeliveryScheduleTopBar == null) {
        break missingId;
      }

      id = R.id.page_delivery_schedule_viewpager;
      ViewPager pageDeliveryScheduleViewpager = ViewBindings.findChildViewById(rootView, id);
      if (pageDeliveryScheduleViewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new PageDeliveryScheduleBinding((RelativeLayout) rootView, pageDeliveryScheduleTabs,
          pageDeliveryScheduleTopBar, pageDeliveryScheduleViewpager);
    }
    // Example: if the tabs and top bar are found but page_delivery_schedule_viewpager is not, id
    // holds that id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
