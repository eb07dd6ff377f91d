/*
 * Holds typed references to the views of the page_budget_history layout so callers reach them
 * without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * resolves eleven child views by id in a fixed order and returns a binding only when every one is
 * found; otherwise it throws, so no partly filled instance exists. All references are final and
 * reflect the view tree as it was at bind time.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class PageBudgetHistoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to ConstraintLayout, so a layout
   * with a different root type fails with ClassCastException once all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout budgetSourceContainer;

  @NonNull
  public final TextView failingBudgetInfo;

  @NonNull
  public final TextView goToBudgetPromotions;

  @NonNull
  public final Button historySourceBtn;

  @NonNull
  public final ConstraintLayout loseBudgetContainer;

  @NonNull
  public final TextView pageBudgetHistoryNoDataInfo;

  /**
   * Like every public view here, non-null in any constructed binding, because bind refuses to
   * build one when a lookup returns null.
   */
  @NonNull
  public final RecyclerView pageBudgetHistoryRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SimpleNavigationBar topNavBar;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Private so that instances come only from bind; the constructor stores references and checks
   * nothing itself.
   */
  private PageBudgetHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout budgetSourceContainer, @NonNull TextView failingBudgetInfo,
      @NonNull TextView goToBudgetPromotions, @NonNull Button historySourceBtn,
      @NonNull ConstraintLayout loseBudgetContainer, @NonNull TextView pageBudgetHistoryNoDataInfo,
      @NonNull RecyclerView pageBudgetHistoryRecycler, @NonNull ProgressBar progressBar,
      @NonNull SimpleNavigationBar topNavBar, @NonNull View viewShadow,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.budgetSourceContainer = budgetSourceContainer;
    this.failingBudgetInfo = failingBudgetInfo;
    this.goToBudgetPromotions = goToBudgetPromotions;
    this.historySourceBtn = historySourceBtn;
    this.loseBudgetContainer = loseBudgetContainer;
    this.pageBudgetHistoryNoDataInfo = pageBudgetHistoryNoDataInfo;
    this.pageBudgetHistoryRecycler = pageBudgetHistoryRecycler;
    this.progressBar = progressBar;
    this.topNavBar = topNavBar;
    this.viewShadow = viewShadow;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBudgetHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBudgetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build matching layout
    // params from it while attaching stays under this method's control. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.page_budget_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBudgetHistoryBinding bind(@NonNull View rootView) {
    // Holds the id tried at each step; after a break it still names the view that was missing,
    // which the error message uses.
    int id;
    // Each lookup breaks out of this labeled block on its first null and skips the return. Checks
    // run top to bottom, so if both budget_source_container and warning_icon are absent, only
    // budget_source_container is reported.
    missingId: {
      id = R.id.budget_source_container;
      // findChildViewById searches the views below rootView and yields null, rather than throwing,
      // when nothing matches.
      ConstraintLayout budgetSourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (budgetSourceContainer == null) {
        break missingId;
      }

      id = R.id.failing_budget_info;
      TextView failingBudgetInfo = ViewBindings.findChildViewById(rootView, id);
      if (failingBudgetInfo == null) {
        break missingId;
      }

      id = R.id.go_to_budget_promotions;
      TextView goToBudgetPromotions = ViewBindings.findChildViewById(rootView, id);
      if (goToBudgetPromotions == null) {
        break missingId;
      }

      id = R.id.history_source_btn;
      Button historySourceBtn = ViewBindings.findChildViewById(rootView, id);
      if (historySourceBtn == null) {
        break missingId;
      }

      id = R.id.lose_budget_container;
      ConstraintLayout loseBudgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (loseBudgetContainer == null) {
        break missingId;
      }

      id = R.id.page_budget_history_no_data_info;
      TextView pageBudgetHistoryNoDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (pageBudgetHistoryNoDataInfo == null) {
        break missingId;
      }

      id = R.id.page_budget_history_recycler;
      RecyclerView pageBudgetHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageBudgetHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topNavBar;
      SimpleNavigationBar topNavBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavBar == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      return new PageBudgetHistoryBinding((ConstraintLayout) rootView, budgetSourceContainer,
          failingBudgetInfo, goToBudgetPromotions, historySourceBtn, loseBudgetContainer,
          pageBudgetHistoryNoDataInfo, pageBudgetHistoryRecycler, progressBar, topNavBar,
          viewShadow, warningIcon);
    }
    // Turns the numeric id into its full resource name of the package:id/entry form, so the
    // message names the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code catching that type also catches a layout lacking a
    // required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
