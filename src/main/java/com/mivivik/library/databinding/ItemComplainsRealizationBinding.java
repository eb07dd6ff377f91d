/*
 * Binds the views of the item_complains_realization layout, whose root is a RelativeLayout holding
 * ten text views. They cover invoice number, realization number, registration date, status and
 * type, each present as a plain view and a ...Value view. The inflate overloads build the tree
 * from the layout and pass it to bind. bind resolves each id beneath the root and either returns a
 * binding holding all ten or throws naming the first id not found. A binding only stores these
 * references and sets no text itself.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemComplainsRealizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the five names below has a ...Value partner declared right after it; bind looks the
   * ten ids up in this same declaration order.
   */
  @NonNull
  public final TextView itemComplainsNumberInvoice;

  @NonNull
  public final TextView itemComplainsNumberInvoiceValue;

  @NonNull
  public final TextView itemComplainsNumberRealization;

  @NonNull
  public final TextView itemComplainsNumberRealizationValue;

  @NonNull
  public final TextView itemComplainsRegistrationDate;

  @NonNull
  public final TextView itemComplainsRegistrationDateValue;

  @NonNull
  public final TextView itemComplainsStatus;

  @NonNull
  public final TextView itemComplainsStatusValue;

  @NonNull
  public final TextView itemComplainsType;

  @NonNull
  public final TextView itemComplainsTypeValue;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all ten
   * lookups succeeded.
   */
  private ItemComplainsRealizationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemComplainsNumberInvoice,
      @NonNull TextView itemComplainsNumberInvoiceValue,
      @NonNull TextView itemComplainsNumberRealization,
      @NonNull TextView itemComplainsNumberRealizationValue,
      @NonNull TextView itemComplainsRegistrationDate,
      @NonNull TextView itemComplainsRegistrationDateValue,
      @NonNull TextView itemComplainsStatus, @NonNull TextView itemComplainsStatusValue,
      @NonNull TextView itemComplainsType, @NonNull TextView itemComplainsTypeValue) {
    this.rootView = rootView;
    this.itemComplainsNumberInvoice = itemComplainsNumberInvoice;
    this.itemComplainsNumberInvoiceValue = itemComplainsNumberInvoiceValue;
    this.itemComplainsNumberRealization = itemComplainsNumberRealization;
    this.itemComplainsNumberRealizationValue = itemComplainsNumberRealizationValue;
    this.itemComplainsRegistrationDate = itemComplainsRegistrationDate;
    this.itemComplainsRegistrationDateValue = itemComplainsRegistrationDateValue;
    this.itemComplainsStatus = itemComplainsStatus;
    this.itemComplainsStatusValue = itemComplainsStatusValue;
    this.itemComplainsType = itemComplainsType;
    this.itemComplainsTypeValue = itemComplainsTypeValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplainsRealizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no container layout params; the
    // caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplainsRealizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params, with attaching turned off, so the
    // tree exists before addView runs on the next lines.
    View root = inflater.inflate(R.layout.item_complains_realization, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplainsRealizationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if the two invoice views are found but item_complains_number_realization is absent,
    // the block ends with id set to that id and the seven lookups after it are skipped.
    missingId: {
      id = R.id.item_complains_number_invoice;
      TextView itemComplainsNumberInvoice = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsNumberInvoice == null) {
        break missingId;
      }

      id = R.id.item_complains_number_invoice_value;
      TextView itemComplainsNumberInvoiceValue = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsNumberInvoiceValue == null) {
        break missingId;
      }

      id = R.id.item_complains_number_realization;
      TextView itemComplainsNumberRealization = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsNumberRealization == null) {
        break missingId;
      }

      id = R.id.item_complains_number_realization_value;
      TextView itemComplainsNumberRealizationValue = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsNumberRealizationValue == null) {
        break missingId;
      }

      id = R.id.item_complains_registration_date;
      TextView itemComplainsRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsRegistrationDate == null) {
        break missingId;
      }

      id = R.id.item_complains_registration_date_value;
      TextView itemComplainsRegistrationDateValue = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsRegistrationDateValue == null) {
        break missingId;
      }

      id = R.id.item_complains_status;
      TextView itemComplainsStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsStatus == null) {
        break missingId;
      }

      id = R.id.item_complains_status_value;
      TextView itemComplainsStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsStatusValue == null) {
        break missingId;
      }

      id = R.id.item_complains_type;
      TextView itemComplainsType = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsType == null) {
        break missingId;
      }

      id = R.id.item_complains_type_value;
      TextView itemComplainsTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsTypeValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child was found, so a root of
      // another type throws ClassCastException rather than the missing-view exception.
      return new ItemComplainsRealizationBinding((RelativeLayout) rootView,
          itemComplainsNumberInvoice, itemComplainsNumberInvoiceValue, itemComplainsNumberRealization,
          itemComplainsNumberRealizationValue, itemComplainsRegistrationDate,
          itemComplainsRegistrationDateValue, itemComplainsStatus, itemComplainsStatusValue,
          itemComplainsType, itemComplainsTypeValue);
    }
    // Reached only through a break; id then names the missing view, and getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
