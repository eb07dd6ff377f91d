/*
 * Binds seven child views of the item_list_invoice_detail layout (four TextViews and three
 * AutoResizeTextViews) into final fields on a holder whose root is a LinearLayout. inflate builds
 * the view tree and passes it to bind. bind resolves each id in turn and either returns a complete
 * holder or throws, naming the first id it could not find.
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

import com.mivivik.library.Custom.view.AutoResizeTextView;
import com.mivivik.library.R;

public final class ItemListInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemListDetailArtsNumber;

  @NonNull
  public final TextView itemListDetailName;

  @NonNull
  public final TextView itemListDetailNumber;

  @NonNull
  public final TextView itemListDetailPrice;

  /**
   * This and the next two fields are typed AutoResizeTextView, so bind casts its lookup results to
   * that class. A plain TextView under these ids fails with ClassCastException there.
   */
  @NonNull
  public final AutoResizeTextView itemListDetailPriceArt;

  @NonNull
  public final AutoResizeTextView itemListDetailPriceBrutto;

  @NonNull
  public final AutoResizeTextView itemListDetailPriceBruttoArt;

  private ItemListInvoiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemListDetailArtsNumber, @NonNull TextView itemListDetailName,
      @NonNull TextView itemListDetailNumber, @NonNull TextView itemListDetailPrice,
      @NonNull AutoResizeTextView itemListDetailPriceArt,
      @NonNull AutoResizeTextView itemListDetailPriceBrutto,
      @NonNull AutoResizeTextView itemListDetailPriceBruttoArt) {
    // Stores references only; bind, the sole caller, guarantees they are non-null.
    this.rootView = rootView;
    this.itemListDetailArtsNumber = itemListDetailArtsNumber;
    this.itemListDetailName = itemListDetailName;
    this.itemListDetailNumber = itemListDetailNumber;
    this.itemListDetailPrice = itemListDetailPrice;
    this.itemListDetailPriceArt = itemListDetailPriceArt;
    this.itemListDetailPriceBrutto = itemListDetailPriceBrutto;
    this.itemListDetailPriceBruttoArt = itemListDetailPriceBruttoArt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the layout's own LinearLayout; parent, if given,
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_list_invoice_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListInvoiceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and any break skips the rest. Example: if only
    // item_list_detail_price_art is absent, the first four lookups succeed, the fifth leaves id at
    // R.id.item_list_detail_price_art, and the last two never run.
    missingId: {
      id = R.id.item_list_detail_arts_number;
      TextView itemListDetailArtsNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemListDetailArtsNumber == null) {
        break missingId;
      }

      id = R.id.item_list_detail_name;
      TextView itemListDetailName = ViewBindings.findChildViewById(rootView, id);
      if (itemListDetailName == null) {
        break missingId;
      }

      id = R.id.item_list_detail_number;
      TextView itemListDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemListDetailNumber == null) {
        break missingId;
      }

      id = R.id.item_list_detail_price;
      TextView itemListDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemListDetailPrice == null) {
        break missingId;
      }

      id = R.id.item_list_detail_price_art;
      AutoResizeTextView itemListDetailPriceArt = ViewBindings.findChildViewById(rootView, id);
      if (itemListDetailPriceArt == null) {
        break missingId;
      }

      id = R.id.item_list_detail_price_brutto;
      AutoResizeTextView itemListDetailPriceBrutto = ViewBindings.findChildViewById(rootView, id);
      if (itemListDetailPriceBrutto == null) {
        break missingId;
      }

      id = R.id.item_list_detail_price_brutto_art;
      AutoResizeTextView itemListDetailPriceBruttoArt = ViewBindings.findChildViewById(rootView, id);
      if (itemListDetailPriceBruttoArt == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemListInvoiceDetailBinding((LinearLayout) rootView, itemListDetailArtsNumber,
          itemListDetailName, itemListDetailNumber, itemListDetailPrice, itemListDetailPriceArt,
          itemListDetailPriceBrutto, itemListDetailPriceBruttoArt);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
