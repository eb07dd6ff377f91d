/*
 * Binds the page_order_summary layout to nineteen typed view fields plus its ConstraintLayout
 * root, so code working with the order summary page reads views from fields rather than repeating
 * lookups. Both inflate overloads turn the layout resource into a view tree and hand its root to
 * bind, which is the only place an instance is created. bind looks up each view by id under the
 * root in a fixed order and calls the private constructor only once every lookup has returned a
 * view. A missing id aborts with a NullPointerException naming it, so a binding is never
 * half-filled, and because every field is final the references never change after construction.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Pages.BasketPage.CreditLimitExceededView;
import com.mivivik.library.Pages.BasketPage.summary.upsell.HeaderUpsell;
import com.mivivik.library.R;

public final class PageOrderSummaryBinding implements ViewBinding {
  /**
   * Top of the inflated tree, which is the View given to bind cast to ConstraintLayout; it is kept
   * private so it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final CreditLimitExceededView creditInfoView;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final View gradientView;

  @NonNull
  public final HeaderUpsell headerUpsell;

  /**
   * A ConstraintLayout Group holds no children of its own; it refers to other views by id so that
   * one visibility change reaches all of them.
   */
  @NonNull
  public final Group headerWithGradient;

  @NonNull
  public final ConstraintLayout headerWrapper;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final Button orderButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveOrderButton;

  @NonNull
  public final FrameLayout stickyHeader;

  @NonNull
  public final SimpleNavigationBar topBar;

  @NonNull
  public final RecyclerView upsellRecycler;

  @NonNull
  public final RecyclerView upsellRecycler2;

  @NonNull
  public final View viewToCoverAssortmentsLoading;

  @NonNull
  public final View viewToSwipe;

  private PageOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull ConstraintLayout coordinator,
      @NonNull CreditLimitExceededView creditInfoView, @NonNull View dividerSix,
      @NonNull View gradientView, @NonNull HeaderUpsell headerUpsell,
      @NonNull Group headerWithGradient, @NonNull ConstraintLayout headerWrapper,
      @NonNull NestedScrollView nestedScroll, @NonNull Button orderButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull Button saveOrderButton, @NonNull FrameLayout stickyHeader,
      @NonNull SimpleNavigationBar topBar, @NonNull RecyclerView upsellRecycler,
      @NonNull RecyclerView upsellRecycler2, @NonNull View viewToCoverAssortmentsLoading,
      @NonNull View viewToSwipe) {
    // Arguments are positional and several share a type (three RecyclerViews, four plain Views),
    // so swapping two would still compile but point a field at the wrong view; the parameter list,
    // these assignments and the call at the end of bind must stay in the same order.
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.coordinator = coordinator;
    this.creditInfoView = creditInfoView;
    this.dividerSix = dividerSix;
    this.gradientView = gradientView;
    this.headerUpsell = headerUpsell;
    this.headerWithGradient = headerWithGradient;
    this.headerWrapper = headerWrapper;
    this.nestedScroll = nestedScroll;
    this.orderButton = orderButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.saveOrderButton = saveOrderButton;
    this.stickyHeader = stickyHeader;
    this.topBar = topBar;
    this.upsellRecycler = upsellRecycler;
    this.upsellRecycler2 = upsellRecycler2;
    this.viewToCoverAssortmentsLoading = viewToCoverAssortmentsLoading;
    this.viewToSwipe = viewToSwipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very ConstraintLayout that bind received, so it is the view to attach or show;
    // no lookup or copy happens here.
    return rootView;
  }

  @NonNull
  public static PageOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root's layout params from the XML are not
    // applied and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so LayoutInflater returns the layout's own root instead of
    // parent; parent, when given, only supplies layout params, and attaching is left to the step
    // below.
    View root = inflater.inflate(R.layout.page_order_summary, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent because
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOrderSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so the return inside
    // is reached only when all nineteen lookups succeed. With both coordinator and top_bar absent,
    // checking stops at coordinator, the second lookup, and only that id is reported.
    missingId: {
      id = R.id.bottom_bar;
      // findChildViewById is generic, so assigning its result to ConstraintLayout type-checks it
      // here: a view with this id but another class throws ClassCastException instead of reaching
      // the null check.
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      ConstraintLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.credit_info_view;
      CreditLimitExceededView creditInfoView = ViewBindings.findChildViewById(rootView, id);
      if (creditInfoView == null) {
        break missingId;
      }

      id = R.id.divider_six;
      View dividerSix = ViewBindings.findChildViewById(rootView, id);
      if (dividerSix == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.header_upsell;
      HeaderUpsell headerUpsell = ViewBindings.findChildViewById(rootView, id);
      if (headerUpsell == null) {
        break missingId;
      }

      id = R.id.header_with_gradient;
      Group headerWithGradient = ViewBindings.findChildViewById(rootView, id);
      if (headerWithGradient == null) {
        break missingId;
      }

      id = R.id.header_wrapper;
      ConstraintLayout headerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (headerWrapper == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.order_button;
      Button orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_order_button;
      Button saveOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (saveOrderButton == null) {
        break missingId;
      }

      id = R.id.sticky_header;
      FrameLayout stickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.upsell_recycler;
      RecyclerView upsellRecycler = ViewBindings.findChildViewById(rootView, id);
      if (upsellRecycler == null) {
        break missingId;
      }

      id = R.id.upsell_recycler2;
      RecyclerView upsellRecycler2 = ViewBindings.findChildViewById(rootView, id);
      if (upsellRecycler2 == null) {
        break missingId;
      }

      id = R.id.view_to_cover_assortments_loading;
      View viewToCoverAssortmentsLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewToCoverAssortmentsLoading == null) {
        break missingId;
      }

      id = R.id.view_to_swipe;
      View viewToSwipe = ViewBindings.findChildViewById(rootView, id);
      if (viewToSwipe == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child lookup has passed.
      return new PageOrderSummaryBinding((ConstraintLayout) rootView, bottomBar, coordinator,
          creditInfoView, dividerSix, gradientView, headerUpsell, headerWithGradient, headerWrapper,
          nestedScroll, orderButton, progressBar, recyclerView, saveOrderButton, stickyHeader,
          topBar, upsellRecycler, upsellRecycler2, viewToCoverAssortmentsLoading, viewToSwipe);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the view, for
    // example ending in id/bottom_bar, instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
