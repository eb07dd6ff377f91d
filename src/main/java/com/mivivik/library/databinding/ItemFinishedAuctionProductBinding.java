/*
 * Binds a row layout with a product image, name, start price, end-price label and price text under
 * a ConstraintLayout root. The inflate overloads inflate that layout and pass the result to bind,
 * which finds all six child views by id and either builds an instance holding them or throws
 * naming the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemFinishedAuctionProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auctionPriceStart;

  @NonNull
  public final TextView endPriceLabel;

  @NonNull
  public final ImageView image;

  /**
   * Looked up by R.id.linearLayout4 in bind, so the layout must keep a LinearLayout with that id.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productName;

  private ItemFinishedAuctionProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auctionPriceStart, @NonNull TextView endPriceLabel, @NonNull ImageView image,
      @NonNull LinearLayout linearLayout4, @NonNull TextView price,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.auctionPriceStart = auctionPriceStart;
    this.endPriceLabel = endPriceLabel;
    this.image = image;
    this.linearLayout4 = linearLayout4;
    this.price = price;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishedAuctionProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishedAuctionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is this layout's own root; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_finished_auction_product, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishedAuctionProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order: auction_price_start, end_price_label, image, linearLayout4,
      // price, product_name; for example, if only image is absent, the first two succeed and id is
      // left at R.id.image when the block is left.
      id = R.id.auction_price_start;
      TextView auctionPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (auctionPriceStart == null) {
        break missingId;
      }

      id = R.id.end_price_label;
      TextView endPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (endPriceLabel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemFinishedAuctionProductBinding((ConstraintLayout) rootView, auctionPriceStart,
          endPriceLabel, image, linearLayout4, price, productName);
    }
    // id here is the id of the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
