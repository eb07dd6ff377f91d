package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.R;

public final class PageFinanceDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a view: bind wraps the view found under filters_bar with
   * FilterCategoryViewBinding.bind and stores the result here.
   */
  @NonNull
  public final FilterCategoryViewBinding filtersBar;

  @NonNull
  public final TextView pageFinanceDetails;

  @NonNull
  public final RelativeLayout pageFinanceDetailsBottomSection;

  @NonNull
  public final RecyclerView pageFinanceDetailsRecycler;

  @NonNull
  public final TopBar pageFinanceDetailsTopBar;

  @NonNull
  public final TextView pageFinancePriceTotal;

  @NonNull
  public final Button toPaymentPage;

  /**
   * Only bind constructs this, with every argument already checked for null.
   */
  private PageFinanceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FilterCategoryViewBinding filtersBar, @NonNull TextView pageFinanceDetails,
      @NonNull RelativeLayout pageFinanceDetailsBottomSection,
      @NonNull RecyclerView pageFinanceDetailsRecycler, @NonNull TopBar pageFinanceDetailsTopBar,
      @NonNull TextView pageFinancePriceTotal, @NonNull Button toPaymentPage) {
    this.rootView = rootView;
    this.filtersBar = filtersBar;
    this.pageFinanceDetails = pageFinanceDetails;
    this.pageFinanceDetailsBottomSection = pageFinanceDetailsBottomSection;
    this.pageFinanceDetailsRecycler = pageFinanceDetailsRecycler;
    this.pageFinanceDetailsTopBar = pageFinanceDetailsTopBar;
    this.pageFinancePriceTotal = pageFinancePriceTotal;
    this.toPaymentPage = toPaymentPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFinanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFinanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned value the layout root; if attachToParent
    // is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.page_finance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFinanceDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filters_bar;
      // Looked up as a plain View, because it is only passed on to the nested binding's bind.
      View filtersBar = ViewBindings.findChildViewById(rootView, id);
      if (filtersBar == null) {
        break missingId;
      }
      // Called right after the null check and before the remaining lookups, so an exception thrown
      // by the nested bind propagates from here and the later ids are never checked.
      FilterCategoryViewBinding binding_filtersBar = FilterCategoryViewBinding.bind(filtersBar);

      id = R.id.page_finance_details;
      TextView pageFinanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (pageFinanceDetails == null) {
        break missingId;
      }

      id = R.id.page_finance_details_bottom_section;
      RelativeLayout pageFinanceDetailsBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (pageFinanceDetailsBottomSection == null) {
        break missingId;
      }

      id = R.id.page_finance_details_recycler;
      RecyclerView pageFinanceDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageFinanceDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.page_finance_details_top_bar;
      TopBar pageFinanceDetailsTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageFinanceDetailsTopBar == null) {
        break missingId;
      }

      id = R.id.page_finance_price_total;
      TextView pageFinancePriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (pageFinancePriceTotal == null) {
        break missingId;
      }

      id = R.id.to_payment_page;
      Button toPaymentPage = ViewBindings.findChildViewById(rootView, id);
      if (toPaymentPage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new PageFinanceDetailsBinding((RelativeLayout) rootView, binding_filtersBar,
          pageFinanceDetails, pageFinanceDetailsBottomSection, pageFinanceDetailsRecycler,
          pageFinanceDetailsTopBar, pageFinancePriceTotal, toPaymentPage);
    }
    // id still holds the failed lookup; for example, the message ends in :id/to_payment_page when
    // that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
