/*
 * Binds the five required children of the page_budget_details layout, which has a ConstraintLayout
 * root, to typed final fields. inflate builds the tree, optionally adds it to a parent, and passes
 * the root to bind. bind looks up each child by id in a fixed order. It then either calls the
 * private constructor with all five or throws, naming the first id it could not find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageBudgetDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pageBudgetDetailsHeader;

  @NonNull
  public final TextView pageBudgetDetailsNoDataInfo;

  @NonNull
  public final ProgressBar pageBudgetDetailsProgress;

  /**
   * Bound as androidx RecyclerView, so the view at this id must be that class or a subclass. The
   * binding does not set a layout manager or an adapter.
   */
  @NonNull
  public final RecyclerView pageBudgetDetailsRecycler;

  /**
   * Uses the camel-case id topNavBar, unlike the snake_case ids of the other children.
   */
  @NonNull
  public final SimpleNavigationBar topNavBar;

  private PageBudgetDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pageBudgetDetailsHeader, @NonNull TextView pageBudgetDetailsNoDataInfo,
      @NonNull ProgressBar pageBudgetDetailsProgress,
      @NonNull RecyclerView pageBudgetDetailsRecycler,
      @NonNull SimpleNavigationBar topNavBar) {
    this.rootView = rootView;
    this.pageBudgetDetailsHeader = pageBudgetDetailsHeader;
    this.pageBudgetDetailsNoDataInfo = pageBudgetDetailsNoDataInfo;
    this.pageBudgetDetailsProgress = pageBudgetDetailsProgress;
    this.pageBudgetDetailsRecycler = pageBudgetDetailsRecycler;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBudgetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBudgetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build the root's LayoutParams. The attach happens below, so root
    // is the inflated view and not parent, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.page_budget_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBudgetDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    // The block always returns at its end, so the code after it runs only when one of the five
    // lookups returned null.
    missingId: {
      id = R.id.page_budget_details_header;
      TextView pageBudgetDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageBudgetDetailsHeader == null) {
        break missingId;
      }

      id = R.id.page_budget_details_no_data_info;
      TextView pageBudgetDetailsNoDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (pageBudgetDetailsNoDataInfo == null) {
        break missingId;
      }

      id = R.id.page_budget_details_progress;
      ProgressBar pageBudgetDetailsProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageBudgetDetailsProgress == null) {
        break missingId;
      }

      id = R.id.page_budget_details_recycler;
      RecyclerView pageBudgetDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageBudgetDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.topNavBar;
      SimpleNavigationBar topNavBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five children are found. A root of another
      // class therefore fails with ClassCastException rather than with the missing-view message.
      return new PageBudgetDetailsBinding((ConstraintLayout) rootView, pageBudgetDetailsHeader,
          pageBudgetDetailsNoDataInfo, pageBudgetDetailsProgress, pageBudgetDetailsRecycler,
          topNavBar);
    }
    // For example, if the recycler is absent, the header, no-data text and progress lookups pass,
    // and id holds R.id.page_budget_details_recycler. The exception message then carries that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
