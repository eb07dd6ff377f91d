/*
 * Maps the item_complaints_show_product layout, a LinearLayout with seven text views, to typed
 * final fields. Callers can fill a row that lists a product's name, numbers, price values,
 * correction number and reason without calling findViewById. Both inflate overloads produce the
 * view tree and hand it to bind. bind resolves each child by id, stops at the first one missing
 * and throws with that id's resource name. Unlike the other bindings in this package, the root is
 * a LinearLayout and the row has no button.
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

public final class ItemComplaintsShowProductBinding implements ViewBinding {
  /**
   * Typed LinearLayout, and getRoot returns this narrower type. bind requires the passed view to
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemComplainsShowProductsArtsNumber;

  @NonNull
  public final TextView itemComplainsShowProductsCorrectionNumber;

  @NonNull
  public final TextView itemComplainsShowProductsDetailPrice;

  @NonNull
  public final TextView itemComplainsShowProductsName;

  @NonNull
  public final TextView itemComplainsShowProductsNumber;

  @NonNull
  public final TextView itemComplainsShowProductsPriceArt;

  @NonNull
  public final TextView itemComplainsShowProductsReason;

  /**
   * Reached only from bind after all seven text views are found, so none of the fields can be
   * null.
   */
  private ItemComplaintsShowProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemComplainsShowProductsArtsNumber,
      @NonNull TextView itemComplainsShowProductsCorrectionNumber,
      @NonNull TextView itemComplainsShowProductsDetailPrice,
      @NonNull TextView itemComplainsShowProductsName,
      @NonNull TextView itemComplainsShowProductsNumber,
      @NonNull TextView itemComplainsShowProductsPriceArt,
      @NonNull TextView itemComplainsShowProductsReason) {
    this.rootView = rootView;
    this.itemComplainsShowProductsArtsNumber = itemComplainsShowProductsArtsNumber;
    this.itemComplainsShowProductsCorrectionNumber = itemComplainsShowProductsCorrectionNumber;
    this.itemComplainsShowProductsDetailPrice = itemComplainsShowProductsDetailPrice;
    this.itemComplainsShowProductsName = itemComplainsShowProductsName;
    this.itemComplainsShowProductsNumber = itemComplainsShowProductsNumber;
    this.itemComplainsShowProductsPriceArt = itemComplainsShowProductsPriceArt;
    this.itemComplainsShowProductsReason = itemComplainsShowProductsReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintsShowProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root gets no layout parameters from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintsShowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is explicit and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_complaints_show_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintsShowProductBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching the children of rootView. A null result breaks out
    // with id still naming that view. Because the order is fixed, a layout missing both the name
    // and the reason views reports only the name.
    missingId: {
      id = R.id.item_complains_show_products_arts_number;
      TextView itemComplainsShowProductsArtsNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsShowProductsArtsNumber == null) {
        break missingId;
      }

      id = R.id.item_complains_show_products_correction_number;
      TextView itemComplainsShowProductsCorrectionNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsShowProductsCorrectionNumber == null) {
        break missingId;
      }

      id = R.id.item_complains_show_products_detail_price;
      TextView itemComplainsShowProductsDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsShowProductsDetailPrice == null) {
        break missingId;
      }

      id = R.id.item_complains_show_products_name;
      TextView itemComplainsShowProductsName = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsShowProductsName == null) {
        break missingId;
      }

      id = R.id.item_complains_show_products_number;
      TextView itemComplainsShowProductsNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsShowProductsNumber == null) {
        break missingId;
      }

      id = R.id.item_complains_show_products_price_art;
      TextView itemComplainsShowProductsPriceArt = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsShowProductsPriceArt == null) {
        break missingId;
      }

      id = R.id.item_complains_show_products_reason;
      TextView itemComplainsShowProductsReason = ViewBindings.findChildViewById(rootView, id);
      if (itemComplainsShowProductsReason == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemComplaintsShowProductBinding((LinearLayout) rootView,
          itemComplainsShowProductsArtsNumber, itemComplainsShowProductsCorrectionNumber,
          itemComplainsShowProductsDetailPrice, itemComplainsShowProductsName,
          itemComplainsShowProductsNumber, itemComplainsShowProductsPriceArt,
          itemComplainsShowProductsReason);
    }
    // getResourceName gives the package-qualified name of the failing id. For example, a missing
    // reason view yields a message ending in id/item_complains_show_products_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
