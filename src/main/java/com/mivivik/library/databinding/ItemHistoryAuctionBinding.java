/*
 * Binds the item_history_auction layout to seventeen typed child references plus its LinearLayout
 * root. Control runs from inflate, which creates the view tree, to bind, which resolves every
 * child by ID in a fixed order and then passes all of them to the private constructor in one call.
 * Most children are TextViews; the rest are a Guideline, an ImageView, a nested LinearLayout, a
 * FrameLayout and a plain View. The resulting object has no mutable state, because every field is
 * final and set once.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemHistoryAuctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView auctionDateLabel;

  /**
   * A ConstraintLayout Guideline is a positioning helper, but it is still required here, so a
   * layout without it fails binding like any other missing view.
   */
  @NonNull
  public final Guideline guidelineQ1Image;

  @NonNull
  public final TextView index;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView lDate;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView profit;

  @NonNull
  public final TextView profitLabel;

  @NonNull
  public final TextView purchasePrice;

  @NonNull
  public final TextView purchasePriceLabel;

  @NonNull
  public final TextView purchasedLabel;

  @NonNull
  public final TextView purchasedQuantity;

  @NonNull
  public final TextView quantityPrice;

  @NonNull
  public final TextView quantityPriceLabel;

  @NonNull
  public final LinearLayout quasiDialogTxt;

  @NonNull
  public final View whiteLine;

  @NonNull
  public final FrameLayout whiteTriangle;

  /**
   * The parameter order matches both the field order and the call in bind. Reordering one without
   * the other would silently swap same-typed TextViews, because the compiler cannot tell them
   * apart.
   */
  private ItemHistoryAuctionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView auctionDateLabel, @NonNull Guideline guidelineQ1Image,
      @NonNull TextView index, @NonNull ImageView infoIcon, @NonNull TextView lDate,
      @NonNull TextView productName, @NonNull TextView profit, @NonNull TextView profitLabel,
      @NonNull TextView purchasePrice, @NonNull TextView purchasePriceLabel,
      @NonNull TextView purchasedLabel, @NonNull TextView purchasedQuantity,
      @NonNull TextView quantityPrice, @NonNull TextView quantityPriceLabel,
      @NonNull LinearLayout quasiDialogTxt, @NonNull View whiteLine,
      @NonNull FrameLayout whiteTriangle) {
    this.rootView = rootView;
    this.auctionDateLabel = auctionDateLabel;
    this.guidelineQ1Image = guidelineQ1Image;
    this.index = index;
    this.infoIcon = infoIcon;
    this.lDate = lDate;
    this.productName = productName;
    this.profit = profit;
    this.profitLabel = profitLabel;
    this.purchasePrice = purchasePrice;
    this.purchasePriceLabel = purchasePriceLabel;
    this.purchasedLabel = purchasedLabel;
    this.purchasedQuantity = purchasedQuantity;
    this.quantityPrice = quantityPrice;
    this.quantityPriceLabel = quantityPriceLabel;
    this.quasiDialogTxt = quasiDialogTxt;
    this.whiteLine = whiteLine;
    this.whiteTriangle = whiteTriangle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation, rather than through the inflater, keeps root pointing at the item
    // itself, which bind expects. The caller must still pass a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_history_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryAuctionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single failure exit: each of the seventeen lookups breaks out on
    // null, and the return inside runs only when all of them succeed. id is overwritten just
    // before each lookup, so it holds the failing ID at the break. For example, if
    // auction_date_label and guideline_q1_image exist but index does not, id is R.id.index and the
    // error names that resource.
    missingId: {
      id = R.id.auction_date_label;
      TextView auctionDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (auctionDateLabel == null) {
        break missingId;
      }

      id = R.id.guideline_q1_image;
      Guideline guidelineQ1Image = ViewBindings.findChildViewById(rootView, id);
      if (guidelineQ1Image == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.l_date;
      TextView lDate = ViewBindings.findChildViewById(rootView, id);
      if (lDate == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.profit;
      TextView profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.profit_label;
      TextView profitLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitLabel == null) {
        break missingId;
      }

      id = R.id.purchase_price;
      TextView purchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (purchasePrice == null) {
        break missingId;
      }

      id = R.id.purchase_price_label;
      TextView purchasePriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (purchasePriceLabel == null) {
        break missingId;
      }

      id = R.id.purchased_label;
      TextView purchasedLabel = ViewBindings.findChildViewById(rootView, id);
      if (purchasedLabel == null) {
        break missingId;
      }

      id = R.id.purchased_quantity;
      TextView purchasedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (purchasedQuantity == null) {
        break missingId;
      }

      id = R.id.quantity_price;
      TextView quantityPrice = ViewBindings.findChildViewById(rootView, id);
      if (quantityPrice == null) {
        break missingId;
      }

      id = R.id.quantity_price_label;
      TextView quantityPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityPriceLabel == null) {
        break missingId;
      }

      id = R.id.quasi_dialog_txt;
      LinearLayout quasiDialogTxt = ViewBindings.findChildViewById(rootView, id);
      if (quasiDialogTxt == null) {
        break missingId;
      }

      id = R.id.white_line;
      View whiteLine = ViewBindings.findChildViewById(rootView, id);
      if (whiteLine == null) {
        break missingId;
      }

      id = R.id.white_triangle;
      FrameLayout whiteTriangle = ViewBindings.findChildViewById(rootView, id);
      if (whiteTriangle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all children have been found.
      return new ItemHistoryAuctionBinding((LinearLayout) rootView, auctionDateLabel,
          guidelineQ1Image, index, infoIcon, lDate, productName, profit, profitLabel, purchasePrice,
          purchasePriceLabel, purchasedLabel, purchasedQuantity, quantityPrice, quantityPriceLabel,
          quasiDialogTxt, whiteLine, whiteTriangle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The
    // failure is raised as a NullPointerException, so callers that catch binding failures must
    // catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
