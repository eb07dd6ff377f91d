/*
 * Holds typed references to a ConstraintLayout root and the six child views that bind finds by id
 * in it, and exposes the root a second time as container. The inflate overloads inflate
 * item_bargain_zone and hand the root to bind. bind searches in a fixed order and either builds
 * the holder through the private constructor or throws naming the first id it could not find.
 * Every field is final and set once.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.AutoResizeTextView;
import com.mivivik.library.Pages.bargainZonePage.BargainItemSlider;
import com.mivivik.library.Pages.bargainZonePage.BargainViewPager;
import com.mivivik.library.R;

public final class ItemBargainZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BargainItemSlider bargainItemSlider;

  /**
   * Same object as rootView and getRoot(); bind takes it by casting the root, not by finding it by
   * id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout itemHeader;

  @NonNull
  public final ImageView itemHeaderArrow;

  @NonNull
  public final ImageView itemHeaderIcon;

  @NonNull
  public final AutoResizeTextView itemTitle;

  @NonNull
  public final BargainViewPager itemsViewPager;

  private ItemBargainZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull BargainItemSlider bargainItemSlider, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout itemHeader, @NonNull ImageView itemHeaderArrow,
      @NonNull ImageView itemHeaderIcon, @NonNull AutoResizeTextView itemTitle,
      @NonNull BargainViewPager itemsViewPager) {
    this.rootView = rootView;
    this.bargainItemSlider = bargainItemSlider;
    this.container = container;
    this.itemHeader = itemHeader;
    this.itemHeaderArrow = itemHeaderArrow;
    this.itemHeaderIcon = itemHeaderIcon;
    this.itemTitle = itemTitle;
    this.itemsViewPager = itemsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBargainZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBargainZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so a given parent only supplies layout params; the explicit add
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bargain_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBargainZoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id holding the first view that
    // was not found, and the code after the block reports it; later ids are never checked.
    missingId: {
      id = R.id.bargain_item_slider;
      BargainItemSlider bargainItemSlider = ViewBindings.findChildViewById(rootView, id);
      if (bargainItemSlider == null) {
        break missingId;
      }

      // Runs after the slider lookup, so a missing slider is reported before a root of the wrong
      // type, which throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.item_header;
      ConstraintLayout itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.item_header_arrow;
      ImageView itemHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderArrow == null) {
        break missingId;
      }

      id = R.id.item_header_icon;
      ImageView itemHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      AutoResizeTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.items_view_pager;
      BargainViewPager itemsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (itemsViewPager == null) {
        break missingId;
      }

      return new ItemBargainZoneBinding((ConstraintLayout) rootView, bargainItemSlider, container,
          itemHeader, itemHeaderArrow, itemHeaderIcon, itemTitle, itemsViewPager);
    }
    // getResourceName gives the id's full package:type/entry name for the message; this local does
    // not clash with the label of the same name, since labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
