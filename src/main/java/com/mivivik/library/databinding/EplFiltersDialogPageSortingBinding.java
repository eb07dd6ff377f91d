/*
 * Binds the epl_filters_dialog_page_sorting layout to typed fields. inflate creates the tree and
 * passes its root to bind, which checks four ids in order and wraps the header and logo includes
 * in EkFiltersIncludeFooterBinding objects. It then builds the instance through the private
 * constructor. Any missing id stops the search and raises a NullPointerException that names it, so
 * no partly filled binding is ever returned.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class EplFiltersDialogPageSortingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EkFiltersIncludeFooterBinding ccFiltersDialogPageSortingHeader;

  @NonNull
  public final EkFiltersIncludeFooterBinding ccFiltersDialogPageSortingLogo;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final SimpleNavigationBar pageSortingTopBar;

  private EplFiltersDialogPageSortingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EkFiltersIncludeFooterBinding ccFiltersDialogPageSortingHeader,
      @NonNull EkFiltersIncludeFooterBinding ccFiltersDialogPageSortingLogo,
      @NonNull RecyclerView filterRecycler, @NonNull SimpleNavigationBar pageSortingTopBar) {
    this.rootView = rootView;
    this.ccFiltersDialogPageSortingHeader = ccFiltersDialogPageSortingHeader;
    this.ccFiltersDialogPageSortingLogo = ccFiltersDialogPageSortingLogo;
    this.filterRecycler = filterRecycler;
    this.pageSortingTopBar = pageSortingTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EplFiltersDialogPageSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get its layout parameters, and attaches with addView when the
   * flag is set. A true flag needs a non-null parent, and a later bind failure leaves the root
   * attached.
   */
  @NonNull
  public static EplFiltersDialogPageSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.epl_filters_dialog_page_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EplFiltersDialogPageSortingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.cc_filters_dialog_page_sorting_header;
      View ccFiltersDialogPageSortingHeader = ViewBindings.findChildViewById(rootView, id);
      if (ccFiltersDialogPageSortingHeader == null) {
        break missingId;
      }
      // The header is bound before the logo is looked up, so a failure in its nested bind ends the
      // call first.
      EkFiltersIncludeFooterBinding binding_ccFiltersDialogPageSortingHeader = EkFiltersIncludeFooterBinding.bind(ccFiltersDialogPageSortingHeader);

      id = R.id.cc_filters_dialog_page_sorting_logo;
      View ccFiltersDialogPageSortingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ccFiltersDialogPageSortingLogo == null) {
        break missingId;
      }
      EkFiltersIncludeFooterBinding binding_ccFiltersDialogPageSortingLogo = EkFiltersIncludeFooterBinding.bind(ccFiltersDialogPageSortingLogo);

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.page_sorting_top_bar;
      // The lookup is cast to SimpleNavigationBar at this assignment, so another view class under
      // this id throws a ClassCastException.
      SimpleNavigationBar pageSortingTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageSortingTopBar == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout here means the layout's top element must be one;
      // otherwise a ClassCastException follows even when all four children are present.
      return new EplFiltersDialogPageSortingBinding((ConstraintLayout) rootView,
          binding_ccFiltersDialogPageSortingHeader, binding_ccFiltersDialogPageSortingLogo,
          filterRecycler, pageSortingTopBar);
    }
    // Example: if only page_sorting_top_bar is absent, the three earlier lookups pass, id keeps
    // R.id.page_sorting_top_bar, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
