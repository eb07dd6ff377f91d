/*
 * Gives typed access to the views of the item_complaints_product_list_disabled layout: five text
 * views and a button under a RelativeLayout root. It has the same field names and view types as
 * the product list binding but reads a different layout resource. Instances come only from bind,
 * reached directly or through inflate, and bind throws as soon as one required child id is absent.
 * A returned binding therefore always holds all six views.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemComplaintsProductListDisabledBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor. After bind returns, a caller can
   * read and change these views without further lookups.
   */
  @NonNull
  public final TextView itemListInvoiceDetailArtsNumber;

  @NonNull
  public final TextView itemListInvoiceDetailName;

  @NonNull
  public final TextView itemListInvoiceDetailNumber;

  @NonNull
  public final TextView itemListInvoiceDetailPrice;

  @NonNull
  public final TextView itemListInvoiceDetailPriceArt;

  /**
   * Typed Button. bind expects the view under this id to be a Button, and another class causes
   * ClassCastException during the assignment.
   */
  @NonNull
  public final Button listItemComplaintProductButton;

  private ItemComplaintsProductListDisabledBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemListInvoiceDetailArtsNumber,
      @NonNull TextView itemListInvoiceDetailName, @NonNull TextView itemListInvoiceDetailNumber,
      @NonNull TextView itemListInvoiceDetailPrice, @NonNull TextView itemListInvoiceDetailPriceArt,
      @NonNull Button listItemComplaintProductButton) {
    this.rootView = rootView;
    this.itemListInvoiceDetailArtsNumber = itemListInvoiceDetailArtsNumber;
    this.itemListInvoiceDetailName = itemListInvoiceDetailName;
    this.itemListInvoiceDetailNumber = itemListInvoiceDetailNumber;
    this.itemListInvoiceDetailPrice = itemListInvoiceDetailPrice;
    this.itemListInvoiceDetailPriceArt = itemListInvoiceDetailPriceArt;
    this.listItemComplaintProductButton = listItemComplaintProductButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintsProductListDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds getRoot() to a container
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintsProductListDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. The parent only supplies layout parameters, and attaching
    // is a separate addView step that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_complaints_product_list_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintsProductListDisabledBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. On a null result the break skips construction, and id
    // still holds the failing id. If two views are missing, only the earlier one is named.
    missingId: {
      id = R.id.item_list_invoice_detail_arts_number;
      TextView itemListInvoiceDetailArtsNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemListInvoiceDetailArtsNumber == null) {
        break missingId;
      }

      id = R.id.item_list_invoice_detail_name;
      TextView itemListInvoiceDetailName = ViewBindings.findChildViewById(rootView, id);
      if (itemListInvoiceDetailName == null) {
        break missingId;
      }

      id = R.id.item_list_invoice_detail_number;
      TextView itemListInvoiceDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemListInvoiceDetailNumber == null) {
        break missingId;
      }

      id = R.id.item_list_invoice_detail_price;
      TextView itemListInvoiceDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemListInvoiceDetailPrice == null) {
        break missingId;
      }

      id = R.id.item_list_invoice_detail_price_art;
      TextView itemListInvoiceDetailPriceArt = ViewBindings.findChildViewById(rootView, id);
      if (itemListInvoiceDetailPriceArt == null) {
        break missingId;
      }

      id = R.id.list_item_complaint_product_button;
      Button listItemComplaintProductButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemComplaintProductButton == null) {
        break missingId;
      }

      // The root is cast, not looked up. A view passed to bind whose class is not RelativeLayout
      // fails here with ClassCastException.
      return new ItemComplaintsProductListDisabledBinding((RelativeLayout) rootView,
          itemListInvoiceDetailArtsNumber, itemListInvoiceDetailName, itemListInvoiceDetailNumber,
          itemListInvoiceDetailPrice, itemListInvoiceDetailPriceArt,
          listItemComplaintProductButton);
    }
    // Builds a readable message from the failing id's resource name, e.g. ending in
    // id/item_list_invoice_detail_price when the price view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
