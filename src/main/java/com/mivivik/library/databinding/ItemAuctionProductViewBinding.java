/*
 * Wraps a layout whose root is itself a BelgianAuctionProductView, so the binding has no child
 * fields and getRoot returns that view directly. inflate builds the item_auction_product_view
 * layout and optionally adds it to a parent; bind then checks and casts the root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.Modules.AuctionsBelgian.auction_product_view.BelgianAuctionProductView;
import com.mivivik.library.R;

public final class ItemAuctionProductViewBinding implements ViewBinding {
  @NonNull
  private final BelgianAuctionProductView rootView;

  private ItemAuctionProductViewBinding(@NonNull BelgianAuctionProductView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BelgianAuctionProductView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; it must be non-null if attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_auction_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionProductViewBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below, which
    // throws ClassCastException for any other view class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAuctionProductViewBinding((BelgianAuctionProductView) rootView);
  }
}
