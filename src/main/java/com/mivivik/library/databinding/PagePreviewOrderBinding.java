/*
 * Binds the page_preview_order layout to typed fields. It either inflates the layout or takes an
 * already inflated tree, finds seven required children by ID, and stores them in final fields
 * alongside the RelativeLayout root. Both inflate overloads end in bind, so every instance comes
 * from a lookup that found all seven children. A missing child stops construction with a
 * NullPointerException naming that ID, and the fields never change after construction.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PagePreviewOrderBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout filterBar;

  @NonNull
  public final TextView pagePreviewCategory;

  @NonNull
  public final ImageButton pagePreviewFilter;

  @NonNull
  public final RecyclerView pagePreviewList;

  @NonNull
  public final RelativeLayout pagePreviewOrderFootBar;

  @NonNull
  public final Button pagePreviewOrderSendOrder;

  @NonNull
  public final ImageButton pagePreviewSort;

  private PagePreviewOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout filterBar, @NonNull TextView pagePreviewCategory,
      @NonNull ImageButton pagePreviewFilter, @NonNull RecyclerView pagePreviewList,
      @NonNull RelativeLayout pagePreviewOrderFootBar, @NonNull Button pagePreviewOrderSendOrder,
      @NonNull ImageButton pagePreviewSort) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.pagePreviewCategory = pagePreviewCategory;
    this.pagePreviewFilter = pagePreviewFilter;
    this.pagePreviewList = pagePreviewList;
    this.pagePreviewOrderFootBar = pagePreviewOrderFootBar;
    this.pagePreviewOrderSendOrder = pagePreviewOrderSendOrder;
    this.pagePreviewSort = pagePreviewSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePreviewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePreviewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout parameters
    // matching the parent's type, while attaching stays under this method's control. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.page_preview_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePreviewOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id holding the ID just looked up. For example, if filter_bar is found but
    // page_preview_category is not, the lookups after it never run and the message names the
    // resource ending in id/page_preview_category.
    missingId: {
      id = R.id.filter_bar;
      RelativeLayout filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.page_preview_category;
      TextView pagePreviewCategory = ViewBindings.findChildViewById(rootView, id);
      if (pagePreviewCategory == null) {
        break missingId;
      }

      id = R.id.page_preview_filter;
      ImageButton pagePreviewFilter = ViewBindings.findChildViewById(rootView, id);
      if (pagePreviewFilter == null) {
        break missingId;
      }

      id = R.id.page_preview_list;
      RecyclerView pagePreviewList = ViewBindings.findChildViewById(rootView, id);
      if (pagePreviewList == null) {
        break missingId;
      }

      id = R.id.page_preview_order_foot_bar;
      RelativeLayout pagePreviewOrderFootBar = ViewBindings.findChildViewById(rootView, id);
      if (pagePreviewOrderFootBar == null) {
        break missingId;
      }

      id = R.id.page_preview_order_send_order;
      Button pagePreviewOrderSendOrder = ViewBindings.findChildViewById(rootView, id);
      if (pagePreviewOrderSendOrder == null) {
        break missingId;
      }

      id = R.id.page_preview_sort;
      ImageButton pagePreviewSort = ViewBindings.findChildViewById(rootView, id);
      if (pagePreviewSort == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a root that is not a
      // RelativeLayout raises ClassCastException here rather than the missing-view error.
      return new PagePreviewOrderBinding((RelativeLayout) rootView, filterBar, pagePreviewCategory,
          pagePreviewFilter, pagePreviewList, pagePreviewOrderFootBar, pagePreviewOrderSendOrder,
          pagePreviewSort);
    }
    // Reached only through a break. The String local shares the label's name, which Java allows
    // because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
