/*
 * Holds typed, final references to eighteen child views of the item_list_invoice layout, so
 * callers can fill invoice rows without looking views up by id. Both inflate methods turn the
 * layout into a view tree and pass its root to bind. bind finds each required child in a fixed
 * order and builds the holder only once every one is present. The constructor is private, so bind
 * is the only way to get an instance, and every field is non-null once one exists.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemListInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view bind found under the matching id. The declared type of each
   * field decides the cast bind applies, so changing a widget class in the layout needs the same
   * change here.
   */
  @NonNull
  public final LinearLayout dataHolder;

  @NonNull
  public final ImageView downloadPdfButton;

  @NonNull
  public final TextView itemListInvoiceDate;

  @NonNull
  public final TextView itemListInvoiceDateValue;

  @NonNull
  public final TextView itemListInvoiceNumber;

  @NonNull
  public final TextView itemListInvoiceNumberValue;

  @NonNull
  public final Button itemListInvoiceShowInvoice;

  @NonNull
  public final ImageView itemListInvoiceSplitPayment;

  @NonNull
  public final TextView itemListInvoiceType;

  @NonNull
  public final TextView itemListInvoiceTypeValue;

  @NonNull
  public final TextView itemListOrderNumberText;

  @NonNull
  public final TextView itemListOrderNumberValue;

  @NonNull
  public final TextView itemListPaymentDate;

  @NonNull
  public final TextView itemListPaymentDateValue;

  @NonNull
  public final TextView itemListValueBrutto;

  @NonNull
  public final TextView itemListValueBruttoValue;

  @NonNull
  public final TextView itemListValueNetto;

  @NonNull
  public final TextView itemListValueNettoValue;

  private ItemListInvoiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dataHolder,
      @NonNull ImageView downloadPdfButton, @NonNull TextView itemListInvoiceDate,
      @NonNull TextView itemListInvoiceDateValue, @NonNull TextView itemListInvoiceNumber,
      @NonNull TextView itemListInvoiceNumberValue, @NonNull Button itemListInvoiceShowInvoice,
      @NonNull ImageView itemListInvoiceSplitPayment, @NonNull TextView itemListInvoiceType,
      @NonNull TextView itemListInvoiceTypeValue, @NonNull TextView itemListOrderNumberText,
      @NonNull TextView itemListOrderNumberValue, @NonNull TextView itemListPaymentDate,
      @NonNull TextView itemListPaymentDateValue, @NonNull TextView itemListValueBrutto,
      @NonNull TextView itemListValueBruttoValue, @NonNull TextView itemListValueNetto,
      @NonNull TextView itemListValueNettoValue) {
    // Only stores the references; bind, the sole caller, has already checked that none of them is
    // null.
    this.rootView = rootView;
    this.dataHolder = dataHolder;
    this.downloadPdfButton = downloadPdfButton;
    this.itemListInvoiceDate = itemListInvoiceDate;
    this.itemListInvoiceDateValue = itemListInvoiceDateValue;
    this.itemListInvoiceNumber = itemListInvoiceNumber;
    this.itemListInvoiceNumberValue = itemListInvoiceNumberValue;
    this.itemListInvoiceShowInvoice = itemListInvoiceShowInvoice;
    this.itemListInvoiceSplitPayment = itemListInvoiceSplitPayment;
    this.itemListInvoiceType = itemListInvoiceType;
    this.itemListInvoiceTypeValue = itemListInvoiceTypeValue;
    this.itemListOrderNumberText = itemListOrderNumberText;
    this.itemListOrderNumberValue = itemListOrderNumberValue;
    this.itemListPaymentDate = itemListPaymentDate;
    this.itemListPaymentDateValue = itemListPaymentDateValue;
    this.itemListValueBrutto = itemListValueBrutto;
    this.itemListValueBruttoValue = itemListValueBruttoValue;
    this.itemListValueNetto = itemListValueNetto;
    this.itemListValueNettoValue = itemListValueNettoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, which is the root callers attach or
    // display.
    return rootView;
  }

  @NonNull
  public static ItemListInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout parameters
    // from, so they are dropped. Use the three-argument form when the view will sit in a known
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the call
    // returns the layout's own root rather than parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_list_invoice, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, and a break skips all later lookups. Example: if
    // item_list_invoice_date and item_list_payment_date are both absent, the break at the first
    // leaves id as R.id.item_list_invoice_date, and the second is never looked up or reported.
    missingId: {
      id = R.id.data_holder;
      // findChildViewById returns null when no child has the id. A view that has the id but a
      // different class fails with ClassCastException on this assignment instead of reaching the
      // break.
      LinearLayout dataHolder = ViewBindings.findChildViewById(rootView, id);
      if (dataHolder == null) {
        break missingId;
      }

      id = R.id.download_pdf_button;
      ImageView downloadPdfButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadPdfButton == null) {
        break missingId;
      }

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

      id = R.id.item_list_invoice_show_invoice;
      Button itemListInvoiceShowInvoice = ViewBindings.findChildViewById(rootView, id);
      if (itemListInvoiceShowInvoice == null) {
        break missingId;
      }

      id = R.id.item_list_invoice_split_payment;
      ImageView itemListInvoiceSplitPayment = ViewBindings.findChildViewById(rootView, id);
      if (itemListInvoiceSplitPayment == null) {
        break missingId;
      }

      id = R.id.item_list_invoice_type;
      TextView itemListInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (itemListInvoiceType == null) {
        break missingId;
      }

      id = R.id.item_list_invoice_type_value;
      TextView itemListInvoiceTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListInvoiceTypeValue == null) {
        break missingId;
      }

      id = R.id.item_list_order_number_text;
      TextView itemListOrderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (itemListOrderNumberText == null) {
        break missingId;
      }

      id = R.id.item_list_order_number_value;
      TextView itemListOrderNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListOrderNumberValue == null) {
        break missingId;
      }

      id = R.id.item_list_payment_date;
      TextView itemListPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (itemListPaymentDate == null) {
        break missingId;
      }

      id = R.id.item_list_payment_date_value;
      TextView itemListPaymentDateValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListPaymentDateValue == null) {
        break missingId;
      }

      id = R.id.item_list_value_brutto;
      TextView itemListValueBrutto = ViewBindings.findChildViewById(rootView, id);
      if (itemListValueBrutto == null) {
        break missingId;
      }

      id = R.id.item_list_value_brutto_value;
      TextView itemListValueBruttoValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListValueBruttoValue == null) {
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

      // Reached only when all eighteen lookups returned views. The cast requires the root to be a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ItemListInvoiceBinding((LinearLayout) rootView, dataHolder, downloadPdfButton,
          itemListInvoiceDate, itemListInvoiceDateValue, itemListInvoiceNumber,
          itemListInvoiceNumberValue, itemListInvoiceShowInvoice, itemListInvoiceSplitPayment,
          itemListInvoiceType, itemListInvoiceTypeValue, itemListOrderNumberText,
          itemListOrderNumberValue, itemListPaymentDate, itemListPaymentDateValue,
          itemListValueBrutto, itemListValueBruttoValue, itemListValueNetto,
          itemListValueNettoValue);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces at bind time as this exception, never as a null field on a returned
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
