/*
 * Binds a ConstraintLayout root and fourteen required TextViews, which form seven Label/Value
 * pairs by name, and exposes the root again as itemBudgetProductOrderRoot. The inflate overloads
 * inflate item_budget_product_order and hand its root to bind. bind searches for the fourteen
 * children one at a time in field order, casting the root partway through. It either builds the
 * holder through the private constructor or throws naming the first id it could not find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemBudgetProductOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of seven Label/Value pairs; each pair is two separate TextViews found by their own ids,
   * so either one can be missing on its own.
   */
  @NonNull
  public final TextView itemBudgetProductOrderContractorNettoPriceLabel;

  @NonNull
  public final TextView itemBudgetProductOrderContractorNettoPriceValue;

  @NonNull
  public final TextView itemBudgetProductOrderInvoiceNumberLabel;

  @NonNull
  public final TextView itemBudgetProductOrderInvoiceNumberValue;

  @NonNull
  public final TextView itemBudgetProductOrderOrderDateLabel;

  @NonNull
  public final TextView itemBudgetProductOrderOrderDateValue;

  @NonNull
  public final TextView itemBudgetProductOrderOrderNumberLabel;

  @NonNull
  public final TextView itemBudgetProductOrderOrderNumberValue;

  @NonNull
  public final TextView itemBudgetProductOrderOrderedQuantityLabel;

  @NonNull
  public final TextView itemBudgetProductOrderOrderedQuantityValue;

  @NonNull
  public final TextView itemBudgetProductOrderRealizedQuantityLabel;

  @NonNull
  public final TextView itemBudgetProductOrderRealizedQuantityValue;

  /**
   * Same object as rootView and getRoot(); bind takes it by casting the root, not by finding it by
   * id.
   */
  @NonNull
  public final ConstraintLayout itemBudgetProductOrderRoot;

  @NonNull
  public final TextView itemBudgetProductOrderUsedBudgetLabel;

  @NonNull
  public final TextView itemBudgetProductOrderUsedBudgetValue;

  /**
   * Fourteen parameters share the type TextView, so swapping two in bind's call would still
   * compile and silently attach fields to the wrong views; keep this parameter list, the field
   * list and bind's return call in the same order.
   */
  private ItemBudgetProductOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBudgetProductOrderContractorNettoPriceLabel,
      @NonNull TextView itemBudgetProductOrderContractorNettoPriceValue,
      @NonNull TextView itemBudgetProductOrderInvoiceNumberLabel,
      @NonNull TextView itemBudgetProductOrderInvoiceNumberValue,
      @NonNull TextView itemBudgetProductOrderOrderDateLabel,
      @NonNull TextView itemBudgetProductOrderOrderDateValue,
      @NonNull TextView itemBudgetProductOrderOrderNumberLabel,
      @NonNull TextView itemBudgetProductOrderOrderNumberValue,
      @NonNull TextView itemBudgetProductOrderOrderedQuantityLabel,
      @NonNull TextView itemBudgetProductOrderOrderedQuantityValue,
      @NonNull TextView itemBudgetProductOrderRealizedQuantityLabel,
      @NonNull TextView itemBudgetProductOrderRealizedQuantityValue,
      @NonNull ConstraintLayout itemBudgetProductOrderRoot,
      @NonNull TextView itemBudgetProductOrderUsedBudgetLabel,
      @NonNull TextView itemBudgetProductOrderUsedBudgetValue) {
    // Plain assignments only; no view is checked here, since bind has already found each one.
    this.rootView = rootView;
    this.itemBudgetProductOrderContractorNettoPriceLabel = itemBudgetProductOrderContractorNettoPriceLabel;
    this.itemBudgetProductOrderContractorNettoPriceValue = itemBudgetProductOrderContractorNettoPriceValue;
    this.itemBudgetProductOrderInvoiceNumberLabel = itemBudgetProductOrderInvoiceNumberLabel;
    this.itemBudgetProductOrderInvoiceNumberValue = itemBudgetProductOrderInvoiceNumberValue;
    this.itemBudgetProductOrderOrderDateLabel = itemBudgetProductOrderOrderDateLabel;
    this.itemBudgetProductOrderOrderDateValue = itemBudgetProductOrderOrderDateValue;
    this.itemBudgetProductOrderOrderNumberLabel = itemBudgetProductOrderOrderNumberLabel;
    this.itemBudgetProductOrderOrderNumberValue = itemBudgetProductOrderOrderNumberValue;
    this.itemBudgetProductOrderOrderedQuantityLabel = itemBudgetProductOrderOrderedQuantityLabel;
    this.itemBudgetProductOrderOrderedQuantityValue = itemBudgetProductOrderOrderedQuantityValue;
    this.itemBudgetProductOrderRealizedQuantityLabel = itemBudgetProductOrderRealizedQuantityLabel;
    this.itemBudgetProductOrderRealizedQuantityValue = itemBudgetProductOrderRealizedQuantityValue;
    this.itemBudgetProductOrderRoot = itemBudgetProductOrderRoot;
    this.itemBudgetProductOrderUsedBudgetLabel = itemBudgetProductOrderUsedBudgetLabel;
    this.itemBudgetProductOrderUsedBudgetValue = itemBudgetProductOrderUsedBudgetValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBudgetProductOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout params are not applied and it is left
    // unattached; use the three-argument form to get params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBudgetProductOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the parent only supplies layout params; the
    // add below then attaches the root, and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_budget_product_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBudgetProductOrderBinding bind(@NonNull View rootView) {
    // Holds the id being searched, written before each lookup, so that after a break it still
    // names the view that was not found.
    int id;
    // Labelled block: any break jumps to the error path after it and skips every later lookup; a
    // holder is built only by reaching the return inside.
    missingId: {
      id = R.id.item_budget_product_order_contractor_netto_price_label;
      // findChildViewById searches below rootView rather than matching rootView itself, and its
      // result takes the assigned type, so a view of another class under this id throws
      // ClassCastException here.
      TextView itemBudgetProductOrderContractorNettoPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderContractorNettoPriceLabel == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_contractor_netto_price_value;
      TextView itemBudgetProductOrderContractorNettoPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderContractorNettoPriceValue == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_invoice_number_label;
      TextView itemBudgetProductOrderInvoiceNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderInvoiceNumberLabel == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_invoice_number_value;
      TextView itemBudgetProductOrderInvoiceNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderInvoiceNumberValue == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_order_date_label;
      TextView itemBudgetProductOrderOrderDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderOrderDateLabel == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_order_date_value;
      TextView itemBudgetProductOrderOrderDateValue = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderOrderDateValue == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_order_number_label;
      TextView itemBudgetProductOrderOrderNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderOrderNumberLabel == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_order_number_value;
      TextView itemBudgetProductOrderOrderNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderOrderNumberValue == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_ordered_quantity_label;
      TextView itemBudgetProductOrderOrderedQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderOrderedQuantityLabel == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_ordered_quantity_value;
      TextView itemBudgetProductOrderOrderedQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderOrderedQuantityValue == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_realized_quantity_label;
      TextView itemBudgetProductOrderRealizedQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderRealizedQuantityLabel == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_realized_quantity_value;
      TextView itemBudgetProductOrderRealizedQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderRealizedQuantityValue == null) {
        break missingId;
      }

      // Placed between the lookups, so a missing id among the earlier twelve is reported before a
      // wrong root type. A root that is not a ConstraintLayout throws ClassCastException here, and
      // the last two ids are then never checked.
      ConstraintLayout itemBudgetProductOrderRoot = (ConstraintLayout) rootView;

      id = R.id.item_budget_product_order_used_budget_label;
      TextView itemBudgetProductOrderUsedBudgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderUsedBudgetLabel == null) {
        break missingId;
      }

      id = R.id.item_budget_product_order_used_budget_value;
      TextView itemBudgetProductOrderUsedBudgetValue = ViewBindings.findChildViewById(rootView, id);
      if (itemBudgetProductOrderUsedBudgetValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the root is passed both as rootView and
      // as itemBudgetProductOrderRoot.
      return new ItemBudgetProductOrderBinding((ConstraintLayout) rootView,
          itemBudgetProductOrderContractorNettoPriceLabel,
          itemBudgetProductOrderContractorNettoPriceValue, itemBudgetProductOrderInvoiceNumberLabel,
          itemBudgetProductOrderInvoiceNumberValue, itemBudgetProductOrderOrderDateLabel,
          itemBudgetProductOrderOrderDateValue, itemBudgetProductOrderOrderNumberLabel,
          itemBudgetProductOrderOrderNumberValue, itemBudgetProductOrderOrderedQuantityLabel,
          itemBudgetProductOrderOrderedQuantityValue, itemBudgetProductOrderRealizedQuantityLabel,
          itemBudgetProductOrderRealizedQuantityValue, itemBudgetProductOrderRoot,
          itemBudgetProductOrderUsedBudgetLabel, itemBudgetProductOrderUsedBudgetValue);
    }
    // getResourceName returns the id's full package:type/entry name, so the message carries the
    // exact resource that failed. The local missingId does not clash with the label of the same
    // name, because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException instead of returning null, so bind never returns a partly
    // filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
