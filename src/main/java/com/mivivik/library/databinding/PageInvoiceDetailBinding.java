/*
 * Binds the page_invoice_detail layout, a RelativeLayout root with a RecyclerView and a TextView,
 * to typed fields. Both inflate overloads hand the new tree to bind, which requires both children
 * by id and throws with the resource name of the first one that is missing.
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

import com.mivivik.library.R;

public final class PageInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView pageInvoiceDetailList;

  @NonNull
  public final TextView pageInvoiceDetailsNoData;

  private PageInvoiceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView pageInvoiceDetailList, @NonNull TextView pageInvoiceDetailsNoData) {
    this.rootView = rootView;
    this.pageInvoiceDetailList = pageInvoiceDetailList;
    this.pageInvoiceDetailsNoData = pageInvoiceDetailsNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes layout params; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.page_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageInvoiceDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block; only when both views exist does control reach the
    // return inside it.
    missingId: {
      id = R.id.page_invoice_detail_list;
      RecyclerView pageInvoiceDetailList = ViewBindings.findChildViewById(rootView, id);
      if (pageInvoiceDetailList == null) {
        break missingId;
      }

      id = R.id.page_invoice_details_no_data;
      TextView pageInvoiceDetailsNoData = ViewBindings.findChildViewById(rootView, id);
      if (pageInvoiceDetailsNoData == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws a
      // ClassCastException.
      return new PageInvoiceDetailBinding((RelativeLayout) rootView, pageInvoiceDetailList,
          pageInvoiceDetailsNoData);
    }
    // For example, if the list is found but page_invoice_details_no_data is not, id holds that
    // second id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
