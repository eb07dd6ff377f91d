/*
 * Binds the item_bargain_list_fast_packet layout: a FrameLayout root holding a CardView and a
 * FastPacketView that are found by id. inflate creates the tree and optionally attaches it before
 * binding. bind looks up content_holder first, then fast_packet_view, and throws naming the first
 * one that is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Pages.bargainZonePage.fastPackets.FastPacketView;
import com.mivivik.library.R;

public final class ItemBargainListFastPacketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView contentHolder;

  @NonNull
  public final FastPacketView fastPacketView;

  private ItemBargainListFastPacketBinding(@NonNull FrameLayout rootView,
      @NonNull CardView contentHolder, @NonNull FastPacketView fastPacketView) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.fastPacketView = fastPacketView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBargainListFastPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBargainListFastPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_bargain_list_fast_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBargainListFastPacketBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups break to the shared error path on null, so the constructor runs only when both
    // views are present. If both are missing, the message names content_holder because it is
    // looked up first.
    missingId: {
      id = R.id.content_holder;
      CardView contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.fast_packet_view;
      FastPacketView fastPacketView = ViewBindings.findChildViewById(rootView, id);
      if (fastPacketView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ItemBargainListFastPacketBinding((FrameLayout) rootView, contentHolder,
          fastPacketView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
