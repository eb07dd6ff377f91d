/*
 * Binds the five TextViews of the item_list_preview layout, under a LinearLayout root, to public
 * final fields. inflate builds the tree and passes it to bind. bind looks the children up in field
 * order and either builds an instance with all five present or throws a NullPointerException
 * naming the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemListPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemListPreviewArtsNumber;

  @NonNull
  public final TextView itemListPreviewName;

  @NonNull
  public final TextView itemListPreviewNumber;

  @NonNull
  public final TextView itemListPreviewPrice;

  @NonNull
  public final TextView itemListPreviewPriceArt;

  /**
   * Only bind calls this, after it has rejected any null view; arguments are all TextViews, so
   * their order alone decides which field gets which view.
   */
  private ItemListPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemListPreviewArtsNumber, @NonNull TextView itemListPreviewName,
      @NonNull TextView itemListPreviewNumber, @NonNull TextView itemListPreviewPrice,
      @NonNull TextView itemListPreviewPriceArt) {
    this.rootView = rootView;
    this.itemListPreviewArtsNumber = itemListPreviewArtsNumber;
    this.itemListPreviewName = itemListPreviewName;
    this.itemListPreviewNumber = itemListPreviewNumber;
    this.itemListPreviewPrice = itemListPreviewPrice;
    this.itemListPreviewPriceArt = itemListPreviewPriceArt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_list_preview, parent, false);
    // Attaching is done here by hand, which requires a non-null parent when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absence. If item_list_preview_price is missing, the first three
   * TextViews are found, id ends up holding item_list_preview_price, and
   * item_list_preview_price_art is never searched.
   */
  @NonNull
  public static ItemListPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_list_preview_arts_number;
      TextView itemListPreviewArtsNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemListPreviewArtsNumber == null) {
        break missingId;
      }

      id = R.id.item_list_preview_name;
      TextView itemListPreviewName = ViewBindings.findChildViewById(rootView, id);
      if (itemListPreviewName == null) {
        break missingId;
      }

      id = R.id.item_list_preview_number;
      TextView itemListPreviewNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemListPreviewNumber == null) {
        break missingId;
      }

      id = R.id.item_list_preview_price;
      TextView itemListPreviewPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemListPreviewPrice == null) {
        break missingId;
      }

      id = R.id.item_list_preview_price_art;
      TextView itemListPreviewPriceArt = ViewBindings.findChildViewById(rootView, id);
      if (itemListPreviewPriceArt == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed; any other root type throws
      // a ClassCastException here.
      return new ItemListPreviewBinding((LinearLayout) rootView, itemListPreviewArtsNumber,
          itemListPreviewName, itemListPreviewNumber, itemListPreviewPrice,
          itemListPreviewPriceArt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
