/*
 * Binds page_invoice_list, rooted at a RelativeLayout, and exposes two sub-layouts as their own
 * binding objects rather than as raw views. bind finds the root view of each sub-layout by id and
 * passes it to that layout's binding class. It then looks up the no-data text, the RecyclerView
 * and a FrameLayout top bar. Any missing id aborts with a NullPointerException naming it, and the
 * instance is built only when every lookup succeeds.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageInvoiceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, so the views inside this sub-layout are reached through this object's own
   * fields.
   */
  @NonNull
  public final EkFiltersAdapterBarBinding ekFiltersAdapter;

  @NonNull
  public final FilterCategoryViewBinding ekFiltersCategoryBar;

  @NonNull
  public final TextView invoiceListFragmentNoData;

  @NonNull
  public final RecyclerView pageInvoiceList;

  @NonNull
  public final FrameLayout topBar;

  /**
   * Private, so instances come from bind, which supplies the two nested bindings already built.
   */
  private PageInvoiceListBinding(@NonNull RelativeLayout rootView,
      @NonNull EkFiltersAdapterBarBinding ekFiltersAdapter,
      @NonNull FilterCategoryViewBinding ekFiltersCategoryBar,
      @NonNull TextView invoiceListFragmentNoData, @NonNull RecyclerView pageInvoiceList,
      @NonNull FrameLayout topBar) {
    this.rootView = rootView;
    this.ekFiltersAdapter = ekFiltersAdapter;
    this.ekFiltersCategoryBar = ekFiltersCategoryBar;
    this.invoiceListFragmentNoData = invoiceListFragmentNoData;
    this.pageInvoiceList = pageInvoiceList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.page_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageInvoiceListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path; the return inside it is
    // reached only when all five ids are found.
    missingId: {
      id = R.id.ek_filters_adapter;
      // Looked up as a plain View because only the nested binding's bind needs it; the raw view is
      // not stored in this instance.
      View ekFiltersAdapter = ViewBindings.findChildViewById(rootView, id);
      if (ekFiltersAdapter == null) {
        break missingId;
      }
      // Runs before the later lookups, so the nested bind has already been called even if a later
      // id here turns out to be missing.
      EkFiltersAdapterBarBinding binding_ekFiltersAdapter = EkFiltersAdapterBarBinding.bind(ekFiltersAdapter);

      id = R.id.ek_filters_category_bar;
      View ekFiltersCategoryBar = ViewBindings.findChildViewById(rootView, id);
      if (ekFiltersCategoryBar == null) {
        break missingId;
      }
      FilterCategoryViewBinding binding_ekFiltersCategoryBar = FilterCategoryViewBinding.bind(ekFiltersCategoryBar);

      id = R.id.invoice_list_fragment_no_data;
      TextView invoiceListFragmentNoData = ViewBindings.findChildViewById(rootView, id);
      if (invoiceListFragmentNoData == null) {
        break missingId;
      }

      id = R.id.page_invoice_list;
      RecyclerView pageInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (pageInvoiceList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Here top_bar is a FrameLayout, unlike the SimpleNavigationBar that other page layouts use
      // for the same id.
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new PageInvoiceListBinding((RelativeLayout) rootView, binding_ekFiltersAdapter,
          binding_ekFiltersCategoryBar, invoiceListFragmentNoData, pageInvoiceList, topBar);
    }
    // For example, if both nested layouts bind but page_invoice_list is absent, id holds
    // R.id.page_invoice_list and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
