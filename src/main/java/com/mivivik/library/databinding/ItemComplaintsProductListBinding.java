/*
 * Wraps the item_complaints_product_list layout in an object whose fields point straight at its
 * five text views and its button. The inflate overloads build the view tree and then call bind.
 * bind can also wrap a view inflated elsewhere. bind checks the children one by one and fails with
 * an exception naming the first missing id, so a caller never receives a partly filled binding.
 * The ids match those in the product row binding, but here the button field is a plain Button.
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

public final class ItemComplaintsProductListBinding implements ViewBinding {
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
   * Typed Button. A view under this id of any other class makes bind throw ClassCastException when
   * the lookup result is assigned.
   */
  @NonNull
  public final Button listItemComplaintProductButton;

  /**
   * Private; instances exist only after bind has found every child.
   */
  private ItemComplaintsProductListBinding(@NonNull RelativeLayout rootView,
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
  public static ItemComplaintsProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintsProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The code below does it, so when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_complaints_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintsProductListBinding bind(@NonNull View rootView) {
    int id;
    // The search is limited to the children of rootView. id is updated before each lookup, so
    // leaving the block by break keeps the failing id for the message.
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

      // Runs only after all six lookups succeed. Casting the root throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new ItemComplaintsProductListBinding((RelativeLayout) rootView,
          itemListInvoiceDetailArtsNumber, itemListInvoiceDetailName, itemListInvoiceDetailNumber,
          itemListInvoiceDetailPrice, itemListInvoiceDetailPriceArt,
          listItemComplaintProductButton);
    }
    // Resolves the id to a name such as a string ending in id/list_item_complaint_product_button,
    // so the failure names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
