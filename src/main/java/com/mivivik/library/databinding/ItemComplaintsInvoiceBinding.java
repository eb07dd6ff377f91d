/*
 * Holds typed references to the views of the item_complaints_invoice layout, so callers can fill
 * the date, number and net value texts and reach the button without repeated lookups. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * pass an already inflated view straight to bind. bind resolves every required child by id and
 * builds an instance only when all seven are found. Otherwise it throws, so a returned binding
 * never holds a null view.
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

public final class ItemComplaintsInvoiceBinding implements ViewBinding {
  /**
   * The layout root, cast from the view given to bind. getRoot hands it out so the row can be
   * placed in a list or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemListInvoiceDate;

  @NonNull
  public final TextView itemListInvoiceDateValue;

  @NonNull
  public final TextView itemListInvoiceNumber;

  @NonNull
  public final TextView itemListInvoiceNumberValue;

  @NonNull
  public final TextView itemListValueNetto;

  @NonNull
  public final TextView itemListValueNettoValue;

  @NonNull
  public final Button listItemComplaintInvoiceButton;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemComplaintsInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemListInvoiceDate, @NonNull TextView itemListInvoiceDateValue,
      @NonNull TextView itemListInvoiceNumber, @NonNull TextView itemListInvoiceNumberValue,
      @NonNull TextView itemListValueNetto, @NonNull TextView itemListValueNettoValue,
      @NonNull Button listItemComplaintInvoiceButton) {
    this.rootView = rootView;
    this.itemListInvoiceDate = itemListInvoiceDate;
    this.itemListInvoiceDateValue = itemListInvoiceDateValue;
    this.itemListInvoiceNumber = itemListInvoiceNumber;
    this.itemListInvoiceNumberValue = itemListInvoiceNumberValue;
    this.itemListValueNetto = itemListValueNetto;
    this.itemListValueNettoValue = itemListValueNettoValue;
    this.listItemComplaintInvoiceButton = listItemComplaintInvoiceButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintsInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintsInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the parent only supplies layout parameters; attaching happens
    // separately below. With attachToParent true the parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_complaints_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintsInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.item_list_invoice_date;
      TextView itemListInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (itemListInvoiceDate == null) {
        break missingId;
      }

      id = R.id.item_list_invoice_date_value;
      TextView itemListInvoiceDateValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListInvoiceDateValue == null) {
        break missingId;
      }

      id = R.id.item_list_invoice_number;
      TextView itemListInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemListInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.item_list_invoice_number_value;
      TextView itemListInvoiceNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListInvoiceNumberValue == null) {
        break missingId;
      }

      id = R.id.item_list_value_netto;
      TextView itemListValueNetto = ViewBindings.findChildViewById(rootView, id);
      if (itemListValueNetto == null) {
        break missingId;
      }

      id = R.id.item_list_value_netto_value;
      TextView itemListValueNettoValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListValueNettoValue == null) {
        break missingId;
      }

      id = R.id.list_item_complaint_invoice_button;
      Button listItemComplaintInvoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemComplaintInvoiceButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ItemComplaintsInvoiceBinding((RelativeLayout) rootView, itemListInvoiceDate,
          itemListInvoiceDateValue, itemListInvoiceNumber, itemListInvoiceNumberValue,
          itemListValueNetto, itemListValueNettoValue, listItemComplaintInvoiceButton);
    }
    // getResourceName turns the numeric id into its package-qualified name. For example, a missing
    // date label gives a message ending in id/item_list_invoice_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
