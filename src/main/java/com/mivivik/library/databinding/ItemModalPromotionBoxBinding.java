/*
 * Binds the item_modal_promotion_box layout: a ConstraintLayout root holding a header with an icon
 * and an AutoResizeTextView title, a BargainItemSlider, a RecyclerView and a BargainViewPager. The
 * inflate overloads create the layout and pass its root to bind. bind resolves six child ids in
 * order and stops at the first one missing. The container field is not looked up by id; it is the
 * root view itself, so container and getRoot() return the same object.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.AutoResizeTextView;
import com.mivivik.library.Pages.bargainZonePage.BargainItemSlider;
import com.mivivik.library.Pages.bargainZonePage.BargainViewPager;
import com.mivivik.library.R;

public final class ItemModalPromotionBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout itemHeader;

  @NonNull
  public final ImageView itemHeaderIcon;

  @NonNull
  public final BargainItemSlider itemSlider;

  @NonNull
  public final AutoResizeTextView itemTitle;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final BargainViewPager itemsViewPager;

  private ItemModalPromotionBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout itemHeader,
      @NonNull ImageView itemHeaderIcon, @NonNull BargainItemSlider itemSlider,
      @NonNull AutoResizeTextView itemTitle, @NonNull RecyclerView itemsRecyclerView,
      @NonNull BargainViewPager itemsViewPager) {
    this.rootView = rootView;
    this.container = container;
    this.itemHeader = itemHeader;
    this.itemHeaderIcon = itemHeaderIcon;
    this.itemSlider = itemSlider;
    this.itemTitle = itemTitle;
    this.itemsRecyclerView = itemsRecyclerView;
    this.itemsViewPager = itemsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModalPromotionBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModalPromotionBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below through addView, and
    // only when it is requested.
    View root = inflater.inflate(R.layout.item_modal_promotion_box, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModalPromotionBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root rather than found by id, so this step cannot trigger the missing-view
      // path. The cast still throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Every lookup from here assigns id before searching, so a break leaves the failing id in
      // place for the message after the block.
      id = R.id.item_header;
      ConstraintLayout itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.item_header_icon;
      ImageView itemHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderIcon == null) {
        break missingId;
      }

      id = R.id.item_slider;
      BargainItemSlider itemSlider = ViewBindings.findChildViewById(rootView, id);
      if (itemSlider == null) {
        break missingId;
      }

      id = R.id.item_title;
      AutoResizeTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.items_recycler_view;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.items_view_pager;
      BargainViewPager itemsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (itemsViewPager == null) {
        break missingId;
      }

      // rootView is cast a second time here and is the same object already stored as container.
      return new ItemModalPromotionBoxBinding((ConstraintLayout) rootView, container, itemHeader,
          itemHeaderIcon, itemSlider, itemTitle, itemsRecyclerView, itemsViewPager);
    }
    // Builds the error text from the resource name of the id whose lookup failed, for example one
    // ending in id/item_slider when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
