/*
 * Binds the views of the item_complains_realization_detail layout, a LinearLayout root holding
 * fourteen text views. These are seven names, for macroregion, modification date, invoice number,
 * registration date, registration department, status and type, each with a ...Value partner. Both
 * inflate overloads build the tree and send it to bind. bind finds every id beneath the root in
 * field order and returns a binding over all fourteen, or throws for the first id missing. Every
 * field is final and set once in the private constructor, so a binding always refers to one fixed
 * set of views.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemComplainsRealizationDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the return type from the interface's View to
   * LinearLayout so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fourteen public fields run in seven pairs, each name followed by its ...Value counterpart,
   * and bind resolves them in exactly this order.
   */
  @NonNull
  public final TextView itemComplainsDetailMacroregion;

  @NonNull
  public final TextView itemComplainsDetailMacroregionValue;

  @NonNull
  public final TextView itemComplainsDetailModificationDate;

  @NonNull
  public final TextView itemComplainsDetailModificationDateValue;

  @NonNull
  public final TextView itemComplainsDetailNumberInvoice;

  @NonNull
  public final TextView itemComplainsDetailNumberInvoiceValue;

  @NonNull
  public final TextView itemComplainsDetailRegistrationDate;

  @NonNull
  public final TextView itemComplainsDetailRegistrationDateValue;

  @NonNull
  public final TextView itemComplainsDetailRegistrationDepartment;

  @NonNull
  public final TextView itemComplainsDetailRegistrationDepartmentValue;

  @NonNull
  public final TextView itemComplainsDetailStatus;

  @NonNull
  public final TextView itemComplainsDetailStatusValue;

  @NonNull
  public final TextView itemComplainsDetailType;

  @NonNull
  public final TextView itemComplainsDetailTypeValue;

  /**
   * Private: bind is the only caller and passes views only after each has passed its null check,
   * so no field ends up null.
   */
  private ItemComplainsRealizationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemComplainsDetailMacroregion,
      @NonNull TextView itemComplainsDetailMacroregionValue,
      @NonNull TextView itemComplainsDetailModificationDate,
      @NonNull TextView itemComplainsDetailModificationDateValue,
      @NonNull TextView itemComplainsDetailNumberInvoice,
      @NonNull TextView itemComplainsDetailNumberInvoiceValue,
      @NonNull TextView itemComplainsDetailRegistrationDate,
      @NonNull TextView itemComplainsDetailRegistrationDateValue,
      @NonNull TextView itemComplainsDetailRegistrationDepartment,
      @NonNull TextView itemComplainsDetailRegistrationDepartmentValue,
      @NonNull TextView itemComplainsDetailStatus,
      @NonNull TextView itemComplainsDetailStatusValue,
      @NonNull TextView itemComplainsDetailType, @NonNull TextView itemComplainsDetailTypeValue) {
    this.rootView = rootView;
    this.itemComplainsDetailMacroregion = itemComplainsDetailMacroregion;
    this.itemComplainsDetailMacroregionValue = itemComplainsDetailMacroregionValue;
    this.itemComplainsDetailModificationDate = itemComplainsDetailModificationDate;
    this.itemComplainsDetailModificationDateValue = itemComplainsDetailModificationDateValue;
    this.itemComplainsDetailNumberInvoice = itemComplainsDetailNumberInvoice;
    this.itemComplainsDetailNumberInvoiceValue = itemComplainsDetailNumberInvoiceValue;
    this.itemComplainsDetailRegistrationDate = itemComplainsDetailRegistrationDate;
    this.itemComplainsDetailRegistrationDateValue = itemComplainsDetailRegistrationDateValue;
    this.itemComplainsDetailRegistrationDepartment = itemComplainsDetailRegistrationDepartment;
    this.itemComplainsDetailRegistrationDepartmentValue = itemComplainsDetailRegistrationDepartmentValue;
    this.itemComplainsDetailStatus = itemComplainsDetailStatus;
    this.itemComplainsDetailStatusValue = itemComplainsDetailStatusValue;
    this.itemComplainsDetailType = itemComplainsDetailType;
    this.itemComplainsDetailTypeValue = itemComplainsDetailTypeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received as rootView, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemComplainsRealizationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplainsRealizationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params during inflation; attaching is kept off here
    // and done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_complains_realization_detail, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplainsRealizationDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: with the first six views present and item_complains_detail_registration_date
    // missing, the block is left with id equal to that id, and none of the seven later lookups
    // run.
    missingId: {
      // findChildViewById searches the root's children, so an id carried only by the root itself
      // would not be found here.
      id = R.id.item_complains_detail_macroregion;
      TextView itemComplainsDetailMacroregion = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsDetailMacroregion == null) {
        break missingId;
      }

      id = R.id.item_complains_detail_macroregion_value;
      TextView itemComplainsDetailMacroregionValue = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsDetailMacroregionValue == null) {
        break missingId;
      }

      id = R.id.item_complains_detail_modification_date;
      TextView itemComplainsDetailModificationDate = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsDetailModificationDate == null) {
        break missingId;
      }

      id = R.id.item_complains_detail_modification_date_value;
      TextView itemComplainsDetailModificationDateValue = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsDetailModificationDateValue == null) {
        break missingId;
      }

      id = R.id.item_complains_detail_number_invoice;
      TextView itemComplainsDetailNumberInvoice = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsDetailNumberInvoice == null) {
        break missingId;
      }

      id = R.id.item_complains_detail_number_invoice_value;
      TextView itemComplainsDetailNumberInvoiceValue = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsDetailNumberInvoiceValue == null) {
        break missingId;
      }

      id = R.id.item_complains_detail_registration_date;
      TextView itemComplainsDetailRegistrationDate = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsDetailRegistrationDate == null) {
        break missingId;
      }

      id = R.id.item_complains_detail_registration_date_value;
      TextView itemComplainsDetailRegistrationDateValue = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsDetailRegistrationDateValue == null) {
        break missingId;
      }

      id = R.id.item_complains_detail_registration_department;
      TextView itemComplainsDetailRegistrationDepartment = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsDetailRegistrationDepartment == null) {
        break missingId;
      }

      id = R.id.item_complains_detail_registration_department_value;
      TextView itemComplainsDetailRegistrationDepartmentValue = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsDetailRegistrationDepartmentValue == null) {
        break missingId;
      }

      id = R.id.item_complains_detail_status;
      TextView itemComplainsDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsDetailStatus == null) {
        break missingId;
      }

      id = R.id.item_complains_detail_status_value;
      TextView itemComplainsDetailStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsDetailStatusValue == null) {
        break missingId;
      }

      id = R.id.item_complains_detail_type;
      TextView itemComplainsDetailType = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsDetailType == null) {
        break missingId;
      }

      // Last of the fourteen lookups; once this check passes, every local is known to be non-null.
      id = R.id.item_complains_detail_type_value;
      TextView itemComplainsDetailTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsDetailTypeValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after all lookups, so a root of another type
      // throws ClassCastException instead of the missing-view exception.
      return new ItemComplainsRealizationDetailBinding((LinearLayout) rootView,
          itemComplainsDetailMacroregion, itemComplainsDetailMacroregionValue,
          itemComplainsDetailModificationDate, itemComplainsDetailModificationDateValue,
          itemComplainsDetailNumberInvoice, itemComplainsDetailNumberInvoiceValue,
          itemComplainsDetailRegistrationDate, itemComplainsDetailRegistrationDateValue,
          itemComplainsDetailRegistrationDepartment,
          itemComplainsDetailRegistrationDepartmentValue, itemComplainsDetailStatus,
          itemComplainsDetailStatusValue, itemComplainsDetailType, itemComplainsDetailTypeValue);
    }
    // Only a break reaches this line, so id holds the missing view's id; getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose text names the resource, so a log shows
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
