/*
 * Binds the view_auction_product layout, a FrameLayout root, to an ImageView and two FrameLayout
 * children. inflate turns the layout into views and passes the root to bind. bind finds the three
 * children in order and builds the instance, or throws a NullPointerException naming the first one
 * missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewAuctionProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView auctionProductImage;

  @NonNull
  public final FrameLayout auctionProductPageBefore;

  @NonNull
  public final FrameLayout auctionProductPagePending;

  private ViewAuctionProductBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView auctionProductImage,
      @NonNull FrameLayout auctionProductPageBefore,
      @NonNull FrameLayout auctionProductPagePending) {
    this.rootView = rootView;
    this.auctionProductImage = auctionProductImage;
    this.auctionProductPageBefore = auctionProductPageBefore;
    this.auctionProductPagePending = auctionProductPagePending;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuctionProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuctionProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout parameters but unattached. addView attaches the root only
    // when attachToParent is true, and a null parent is not allowed in that case.
    View root = inflater.inflate(R.layout.view_auction_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuctionProductBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If auction_product_image is present but auction_product_page_before is missing, id holds
    // R.id.auction_product_page_before at the break, and auction_product_page_pending is never
    // searched.
    missingId: {
      id = R.id.auction_product_image;
      ImageView auctionProductImage = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductImage == null) {
        break missingId;
      }

      id = R.id.auction_product_page_before;
      FrameLayout auctionProductPageBefore = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductPageBefore == null) {
        break missingId;
      }

      id = R.id.auction_product_page_pending;
      FrameLayout auctionProductPagePending = ViewBindings.findChildViewById(rootView, id);
      if (auctionProductPagePending == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or the cast throws ClassCastException.
      return new ViewAuctionProductBinding((FrameLayout) rootView, auctionProductImage, auctionProductPageBefore, auctionProductPagePending);
    }
    // getResourceName converts the stored int ID into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
