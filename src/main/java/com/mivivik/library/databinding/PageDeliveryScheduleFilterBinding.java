/*
 * Binds page_delivery_schedule_filter, a RelativeLayout root holding a TextView, a RecyclerView
 * and this library's TopBar. inflate builds the tree and passes the root to bind, which requires
 * all three views before it calls the private constructor. When any of them is absent, bind throws
 * and names the first one missing in lookup order. The binding only stores references and does not
 * change which views are visible.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.R;

public final class PageDeliveryScheduleFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pageDeliveryScheduleFilterNoInfo;

  @NonNull
  public final RecyclerView pageDeliveryScheduleFilterRecycler;

  @NonNull
  public final TopBar pageDeliveryScheduleFilterTopBar;

  private PageDeliveryScheduleFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pageDeliveryScheduleFilterNoInfo,
      @NonNull RecyclerView pageDeliveryScheduleFilterRecycler,
      @NonNull TopBar pageDeliveryScheduleFilterTopBar) {
    this.rootView = rootView;
    this.pageDeliveryScheduleFilterNoInfo = pageDeliveryScheduleFilterNoInfo;
    this.pageDeliveryScheduleFilterRecycler = pageDeliveryScheduleFilterRecycler;
    this.pageDeliveryScheduleFilterTopBar = pageDeliveryScheduleFilterTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDeliveryScheduleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDeliveryScheduleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent without
    // attaching it; the attach step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.page_delivery_schedule_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDeliveryScheduleFilterBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Each null result leaves this block immediately, so the lookups after it and the constructor
    // call are skipped.
    missingId: {
      id = R.id.page_delivery_schedule_filter_no_info;
      TextView pageDeliveryScheduleFilterNoInfo = ViewBindings.findChildViewById(rootView, id);
      if (pageDeliveryScheduleFilterNoInfo == null) {
        break missingId;
      }

      id = R.id.page_delivery_schedule_filter_recycler;
      // Returns null when no view with this id lies beneath the root; a view of another class
      // under the id throws ClassCastException at this assignment instead.
      RecyclerView pageDeliveryScheduleFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageDeliveryScheduleFilterRecycler == null) {
        break missingId;
      }

      id = R.id.page_delivery_schedule_filter_top_bar;
      TopBar pageDeliveryScheduleFilterTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageDeliveryScheduleFilterTopBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new PageDeliveryScheduleFilterBinding((RelativeLayout) rootView,
          pageDeliveryScheduleFilterNoInfo, pageDeliveryScheduleFilterRecycler,
          pageDeliveryScheduleFilterTopBar);
    }
    // Example: if the text and recycler are found but page_delivery_schedule_filter_top_bar is
    // not, id holds that id and the message carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
