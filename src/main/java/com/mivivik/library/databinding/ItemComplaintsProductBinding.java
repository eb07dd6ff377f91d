/*
 * Binds the item_complaints_product layout, a row with five text fields and an image button, to
 * typed fields. Both inflate overloads create the view tree and pass it to bind. bind looks up
 * each child by id in a fixed order and throws on the first one absent, so every field of a
 * returned binding is set.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemComplaintsProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * Typed ImageButton. The lookup result is cast to this type when bind assigns it, so a layout
   * whose view with this id is another widget class fails with ClassCastException inside bind.
   */
  @NonNull
  public final ImageButton listItemComplaintProductButton;

  /**
   * Only bind calls this, once all six children are resolved, so each final field is non-null for
   * the life of the object.
   */
  private ItemComplaintsProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemListInvoiceDetailArtsNumber,
      @NonNull TextView itemListInvoiceDetailName, @NonNull TextView itemListInvoiceDetailNumber,
      @NonNull TextView itemListInvoiceDetailPrice, @NonNull TextView itemListInvoiceDetailPriceArt,
      @NonNull ImageButton listItemComplaintProductButton) {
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
  public static ItemComplaintsProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintsProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. It is added
    // explicitly afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_complaints_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintsProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves id naming the view that was not found.
    // The label lets one throw site below serve all six checks.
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
      ImageButton listItemComplaintProductButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemComplaintProductButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a RelativeLayout.
      return new ItemComplaintsProductBinding((RelativeLayout) rootView,
          itemListInvoiceDetailArtsNumber, itemListInvoiceDetailName, itemListInvoiceDetailNumber,
          itemListInvoiceDetailPrice, itemListInvoiceDetailPriceArt,
          listItemComplaintProductButton);
    }
    // The exception message ends with the resource name of the id, not its number, e.g.
    // id/item_list_invoice_detail_name when that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
