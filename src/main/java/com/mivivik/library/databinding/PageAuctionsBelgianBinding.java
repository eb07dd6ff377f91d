/*
 * Binds the page_auctions_belgian layout, whose root is a RecyclerView with nothing else to bind.
 * inflate creates the view and optionally attaches it. bind null-checks and casts the root, and
 * stores that single object as both the root and pageAuctionsRecycle.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class PageAuctionsBelgianBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This field refers to the same object as rootView, because the layout's only bound view is its
   * root.
   */
  @NonNull
  public final RecyclerView pageAuctionsRecycle;

  private PageAuctionsBelgianBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView pageAuctionsRecycle) {
    this.rootView = rootView;
    this.pageAuctionsRecycle = pageAuctionsRecycle;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAuctionsBelgianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAuctionsBelgianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. parent is used for layout parameters, and
    // addView attaches the root only when requested.
    View root = inflater.inflate(R.layout.page_auctions_belgian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAuctionsBelgianBinding bind(@NonNull View rootView) {
    // No child lookup takes place, so this check is what turns a null root into an immediate
    // error. Without it, the null would pass the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here, before any binding is
    // constructed.
    RecyclerView pageAuctionsRecycle = (RecyclerView) rootView;

    return new PageAuctionsBelgianBinding((RecyclerView) rootView, pageAuctionsRecycle);
  }
}
