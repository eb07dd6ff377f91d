/*
 * Gives direct field access to the 13 views of the item_bargain_fast_packet_product layout, whose
 * root is a ConstraintLayout. inflate creates the tree and optionally attaches it. bind then finds
 * each view by id in a fixed order and breaks to a single error path at the first absent id. The
 * binding is built only when all 13 views are present.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.AutoResizeTextView;
import com.mivivik.library.R;

public final class ItemBargainFastPacketProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addToBasket;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView heightHolder;

  @NonNull
  public final ImageView image;

  /**
   * maxPacketsForShop and packetsHaveInCart are typed as AutoResizeTextView, so the views under
   * those ids must be that class or a subclass, not a plain TextView.
   */
  @NonNull
  public final AutoResizeTextView maxPacketsForShop;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView orangeBonusText;

  @NonNull
  public final AutoResizeTextView packetsHaveInCart;

  /**
   * A nested ConstraintLayout found by its own id; it is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout priceButtonsWrapper;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView vat;

  @NonNull
  public final FrameLayout viewProductImageHolder;

  /**
   * Stores the views unchanged; bind guarantees they are non-null, and nothing is checked here.
   */
  private ItemBargainFastPacketProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addToBasket, @NonNull TextView header, @NonNull TextView heightHolder,
      @NonNull ImageView image, @NonNull AutoResizeTextView maxPacketsForShop,
      @NonNull TextView newPrice, @NonNull TextView oldPrice, @NonNull TextView orangeBonusText,
      @NonNull AutoResizeTextView packetsHaveInCart,
      @NonNull ConstraintLayout priceButtonsWrapper, @NonNull TextView productName,
      @NonNull TextView vat, @NonNull FrameLayout viewProductImageHolder) {
    this.rootView = rootView;
    this.addToBasket = addToBasket;
    this.header = header;
    this.heightHolder = heightHolder;
    this.image = image;
    this.maxPacketsForShop = maxPacketsForShop;
    this.newPrice = newPrice;
    this.oldPrice = oldPrice;
    this.orangeBonusText = orangeBonusText;
    this.packetsHaveInCart = packetsHaveInCart;
    this.priceButtonsWrapper = priceButtonsWrapper;
    this.productName = productName;
    this.vat = vat;
    this.viewProductImageHolder = viewProductImageHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to be resolved against when
   * inflating.
   */
  @NonNull
  public static ItemBargainFastPacketProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBargainFastPacketProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root's layout params come from the parent,
    // then adds it only if asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_bargain_fast_packet_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds all 13 ids. Any absent id ends in the
   * NullPointerException below, and a root of another class fails at the final cast.
   */
  @NonNull
  public static ItemBargainFastPacketProductBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the failure path can name the view that caused the break.
    int id;
    // Each null check leaves this block for the same error path, and the return inside runs only
    // when all 13 lookups succeed. Because lookups follow field order, if both header and vat are
    // missing, the message names header.
    missingId: {
      id = R.id.add_to_basket;
      Button addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.height_holder;
      TextView heightHolder = ViewBindings.findChildViewById(rootView, id);
      if (heightHolder == null) {
        break missingId;
      }

      id = R.id.image;
      // If a view under this id has a class that does not fit the variable's type, a
      // ClassCastException is raised at this assignment rather than the missing-view error.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.max_packets_for_shop;
      AutoResizeTextView maxPacketsForShop = ViewBindings.findChildViewById(rootView, id);
      if (maxPacketsForShop == null) {
        break missingId;
      }

      id = R.id.new_price;
      TextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.orange_bonus_text;
      TextView orangeBonusText = ViewBindings.findChildViewById(rootView, id);
      if (orangeBonusText == null) {
        break missingId;
      }

      id = R.id.packets_have_in_cart;
      AutoResizeTextView packetsHaveInCart = ViewBindings.findChildViewById(rootView, id);
      if (packetsHaveInCart == null) {
        break missingId;
      }

      id = R.id.price_buttons_wrapper;
      ConstraintLayout priceButtonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (priceButtonsWrapper == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.vat;
      TextView vat = ViewBindings.findChildViewById(rootView, id);
      if (vat == null) {
        break missingId;
      }

      id = R.id.view_product_image_holder;
      FrameLayout viewProductImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewProductImageHolder == null) {
        break missingId;
      }

      return new ItemBargainFastPacketProductBinding((ConstraintLayout) rootView, addToBasket,
          header, heightHolder, image, maxPacketsForShop, newPrice, oldPrice, orangeBonusText,
          packetsHaveInCart, priceButtonsWrapper, productName, vat, viewProductImageHolder);
    }
    // Resolves the integer id to its resource name, so the exception names the view by its XML id
    // rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
