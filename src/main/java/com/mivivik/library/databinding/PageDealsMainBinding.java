/*
 * Binds the page_deals_main layout, whose root is a FrameLayout holding thirteen required views of
 * several types, among them a TopBar from this library's navigation module. inflate builds the
 * tree and passes its root to bind. bind resolves each view in a fixed order and builds the
 * binding only when all thirteen are present. If several views are missing, the error names only
 * the first one in that order. Every reference is final and assigned once, in the private
 * constructor.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.R;

public final class PageDealsMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a FrameLayout container, not a ProgressBar, so code using it gets only FrameLayout
   * methods.
   */
  @NonNull
  public final FrameLayout auctionProductProgressBar;

  @NonNull
  public final ImageView dealSearchBack;

  @NonNull
  public final ImageView dealSearchFilter;

  @NonNull
  public final RecyclerView dealsMainRecycler;

  @NonNull
  public final EditText dealsQueryText;

  @NonNull
  public final RelativeLayout dealsSearchBar;

  @NonNull
  public final TextView enterIndexPrompt;

  @NonNull
  public final RelativeLayout leftIconContainer;

  /**
   * Typed as plain View, so any view class under this id passes the lookup, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final LinearLayout topBarBottomLine;

  /**
   * TopBar is this library's own view class; bind looks it up like any platform view and the
   * assignment casts the result to TopBar.
   */
  @NonNull
  public final TopBar topBarDeals;

  @NonNull
  public final LinearLayout topBarRightIconContainer;

  /**
   * Private, so bind is the only way to build a binding, and only after every lookup has returned
   * non-null.
   */
  private PageDealsMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout auctionProductProgressBar, @NonNull ImageView dealSearchBack,
      @NonNull ImageView dealSearchFilter, @NonNull RecyclerView dealsMainRecycler,
      @NonNull EditText dealsQueryText, @NonNull RelativeLayout dealsSearchBar,
      @NonNull TextView enterIndexPrompt, @NonNull RelativeLayout leftIconContainer,
      @NonNull View line, @NonNull TextView noDataText, @NonNull LinearLayout topBarBottomLine,
      @NonNull TopBar topBarDeals, @NonNull LinearLayout topBarRightIconContainer) {
    this.rootView = rootView;
    this.auctionProductProgressBar = auctionProductProgressBar;
    this.dealSearchBack = dealSearchBack;
    this.dealSearchFilter = dealSearchFilter;
    this.dealsMainRecycler = dealsMainRecycler;
    this.dealsQueryText = dealsQueryText;
    this.dealsSearchBar = dealsSearchBar;
    this.enterIndexPrompt = enterIndexPrompt;
    this.leftIconContainer = leftIconContainer;
    this.line = line;
    this.noDataText = noDataText;
    this.topBarBottomLine = topBarBottomLine;
    this.topBarDeals = topBarDeals;
    this.topBarRightIconContainer = topBarRightIconContainer;
  }

  /**
   * Returns the same FrameLayout that bind received, typed narrowly so no cast is needed.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no container layout params.
   */
  @NonNull
  public static PageDealsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDealsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false creates layout params for that parent without
    // attaching the root yet.
    View root = inflater.inflate(R.layout.page_deals_main, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDealsMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    // The lookups run in the same order as the fields, and the first null result leaves this block
    // at once.
    missingId: {
      id = R.id.auction_product_progress_bar;
      FrameLayout auctionProductProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductProgressBar == null) {
        break missingId;
      }

      id = R.id.deal_search_back;
      ImageView dealSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (dealSearchBack == null) {
        break missingId;
      }

      id = R.id.deal_search_filter;
      ImageView dealSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (dealSearchFilter == null) {
        break missingId;
      }

      id = R.id.deals_main_recycler;
      RecyclerView dealsMainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dealsMainRecycler == null) {
        break missingId;
      }

      id = R.id.deals_query_text;
      EditText dealsQueryText = ViewBindings.findChildViewById(rootView, id);
      if (dealsQueryText == null) {
        break missingId;
      }

      id = R.id.deals_search_bar;
      RelativeLayout dealsSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (dealsSearchBar == null) {
        break missingId;
      }

      id = R.id.enter_index_prompt;
      TextView enterIndexPrompt = ViewBindings.findChildViewById(rootView, id);
      if (enterIndexPrompt == null) {
        break missingId;
      }

      id = R.id.left_icon_container;
      RelativeLayout leftIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftIconContainer == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, this lookup fails only when no view with the id line
      // exists beneath the root.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.top_bar_bottom_line;
      LinearLayout topBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (topBarBottomLine == null) {
        break missingId;
      }

      id = R.id.top_bar_deals;
      // A view with this id that is not a TopBar makes the assignment throw ClassCastException
      // rather than reach the missing-id error.
      TopBar topBarDeals = ViewBindings.findChildViewById(rootView, id);
      if (topBarDeals == null) {
        break missingId;
      }

      id = R.id.top_bar_right_icon_container;
      LinearLayout topBarRightIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarRightIconContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new PageDealsMainBinding((FrameLayout) rootView, auctionProductProgressBar,
          dealSearchBack, dealSearchFilter, dealsMainRecycler, dealsQueryText, dealsSearchBar,
          enterIndexPrompt, leftIconContainer, line, noDataText, topBarBottomLine, topBarDeals,
          topBarRightIconContainer);
    }
    // Example: if only top_bar_right_icon_container is absent, all twelve earlier lookups succeed
    // and id ends as R.id.top_bar_right_icon_container, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
