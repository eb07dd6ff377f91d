/*
 * Exposes the page_category_filter layout, rooted in a RelativeLayout, through typed references to
 * its children, one of which is wrapped in a nested ItemCategoryFilterChildBinding. inflate
 * produces the view tree and delegates to bind. bind finds each child by id in order, binds the
 * included sub-layout as soon as its view is found, and throws if any id is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View gradient;

  /**
   * A binding object rather than a view: it wraps the view found under
   * page_category_filter_any_category, and that view's own children are reached through it.
   */
  @NonNull
  public final ItemCategoryFilterChildBinding pageCategoryFilterAnyCategory;

  @NonNull
  public final RecyclerView pageCategoryList;

  @NonNull
  public final SimpleNavigationBar pageCategoryTopBar;

  @NonNull
  public final RelativeLayout pageFilterBottomBar;

  @NonNull
  public final Button pageFilterShow;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Receives the nested binding, not the raw included view.
   */
  private PageCategoryFilterBinding(@NonNull RelativeLayout rootView, @NonNull View gradient,
      @NonNull ItemCategoryFilterChildBinding pageCategoryFilterAnyCategory,
      @NonNull RecyclerView pageCategoryList, @NonNull SimpleNavigationBar pageCategoryTopBar,
      @NonNull RelativeLayout pageFilterBottomBar, @NonNull Button pageFilterShow,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.pageCategoryFilterAnyCategory = pageCategoryFilterAnyCategory;
    this.pageCategoryList = pageCategoryList;
    this.pageCategoryTopBar = pageCategoryTopBar;
    this.pageFilterBottomBar = pageFilterBottomBar;
    this.pageFilterShow = pageFilterShow;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.page_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCategoryFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.page_category_filter_any_category;
      // Looked up as a plain View, because the nested binding's bind, not this class, works with
      // its concrete type.
      View pageCategoryFilterAnyCategory = ViewBindings.findChildViewById(rootView, id);
      if (pageCategoryFilterAnyCategory == null) {
        break missingId;
      }
      // Runs right after the view is found and before the later lookups, so a failure inside the
      // nested bind surfaces before page_category_list is checked; what that call throws is up to
      // ItemCategoryFilterChildBinding.
      ItemCategoryFilterChildBinding binding_pageCategoryFilterAnyCategory = ItemCategoryFilterChildBinding.bind(pageCategoryFilterAnyCategory);

      id = R.id.page_category_list;
      RecyclerView pageCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (pageCategoryList == null) {
        break missingId;
      }

      id = R.id.page_category_top_bar;
      SimpleNavigationBar pageCategoryTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageCategoryTopBar == null) {
        break missingId;
      }

      id = R.id.page_filter_bottom_bar;
      RelativeLayout pageFilterBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (pageFilterBottomBar == null) {
        break missingId;
      }

      id = R.id.page_filter_show;
      Button pageFilterShow = ViewBindings.findChildViewById(rootView, id);
      if (pageFilterShow == null) {
        break missingId;
      }

      // progress_bar is the last required id; a layout without it reaches the throw below even
      // when all other ids exist.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every lookup and the nested bind have
      // succeeded.
      return new PageCategoryFilterBinding((RelativeLayout) rootView, gradient,
          binding_pageCategoryFilterAnyCategory, pageCategoryList, pageCategoryTopBar,
          pageFilterBottomBar, pageFilterShow, progressBar);
    }
    // id holds the last id tried, which is the missing one whenever a lookup broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
