/*
 * Binds the no_pending_auctions_header layout, whose root is a LinearLayout that also serves as
 * its only bound view. inflate creates the view and optionally attaches it to a parent. bind then
 * null-checks and casts the root, so noAuctionView and getRoot return the same object.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class NoPendingAuctionsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same instance as rootView, because bind passes the one cast root for both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout noAuctionView;

  private NoPendingAuctionsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noAuctionView) {
    this.rootView = rootView;
    this.noAuctionView = noAuctionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPendingAuctionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoPendingAuctionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater. It is added to parent only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.no_pending_auctions_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPendingAuctionsHeaderBinding bind(@NonNull View rootView) {
    // Since bind looks up no children, this explicit check is the only thing that rejects a null
    // root. Without it, casting null would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout noAuctionView = (LinearLayout) rootView;

    return new NoPendingAuctionsHeaderBinding((LinearLayout) rootView, noAuctionView);
  }
}
