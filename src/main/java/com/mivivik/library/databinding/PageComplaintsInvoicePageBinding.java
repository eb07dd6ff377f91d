/*
 * Binds the page_complaints_invoice_page layout, whose RelativeLayout root has below it a
 * complaints_invoice_recycle list, a page_complaints_invoice_page_no_data RelativeLayout, a
 * no_data_text TextView and a no_image ImageView. bind resolves the four children in a fixed order
 * and stops at the first absent one with a NullPointerException naming it. inflate only produces
 * the root view and delegates to bind. The binding exposes each child as a final public field and
 * the root through getRoot.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintsInvoicePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView complaintsInvoiceRecycle;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final ImageView noImage;

  @NonNull
  public final RelativeLayout pageComplaintsInvoicePageNoData;

  private PageComplaintsInvoicePageBinding(@NonNull RelativeLayout rootView,
                                           @NonNull RecyclerView complaintsInvoiceRecycle,
                                           @NonNull TextView noDataText,
                                           @NonNull ImageView noImage,
                                           @NonNull RelativeLayout pageComplaintsInvoicePageNoData) {
    this.rootView = rootView;
    this.complaintsInvoiceRecycle = complaintsInvoiceRecycle;
    this.noDataText = noDataText;
    this.noImage = noImage;
    this.pageComplaintsInvoicePageNoData = pageComplaintsInvoicePageNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintsInvoicePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintsInvoicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent, if any, only supplies layout params until the
    // addView below.
    View root = inflater.inflate(R.layout.page_complaints_invoice_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintsInvoicePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for error reporting: if both the recycler and no_image were missing,
      // the message would name complaints_invoice_recycle, because the first break wins.
      id = R.id.complaints_invoice_recycle;
      RecyclerView complaintsInvoiceRecycle = ViewBindings.findChildViewById(rootView, id);
      if (complaintsInvoiceRecycle == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.no_image;
      ImageView noImage = ViewBindings.findChildViewById(rootView, id);
      if (noImage == null) {
        break missingId;
      }

      // This id is looked up like the others, under the root, and is bound with the RelativeLayout
      // type.
      id = R.id.page_complaints_invoice_page_no_data;
      RelativeLayout pageComplaintsInvoicePageNoData = ViewBindings.findChildViewById(rootView, id);
      if (pageComplaintsInvoicePageNoData == null) {
        break missingId;
      }

      // Reaching here means all four lookups returned non-null, matching the @NonNull fields. The
      // root cast requires a RelativeLayout.
      return new PageComplaintsInvoicePageBinding((RelativeLayout) rootView,
          complaintsInvoiceRecycle, noDataText, noImage, pageComplaintsInvoicePageNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
