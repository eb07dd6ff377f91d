/*
 * Binds the item_list_bulletin_page layout, whose LinearLayout root is also exposed as a named
 * field. Three children are found by ID: a date text, an image and an overlay image, plus a title
 * text. inflate builds the tree and calls bind, which verifies each child, reuses the root for the
 * root-ID field, and returns an immutable binding or throws on the first absence.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemListBulletinPageBinding implements ViewBinding {
  /**
   * The same object as itemListBulletinPageRoot, since bind passes the one cast rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemListBulletinDate;

  @NonNull
  public final ImageView itemListBulletinPageImage;

  @NonNull
  public final ImageView itemListBulletinPageImageOverlay;

  /**
   * Not looked up among the children: it is the root view itself, so it holds the same reference
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemListBulletinPageRoot;

  @NonNull
  public final TextView itemListBulletinTitle;

  /**
   * Private; bind is the only caller, and by then every argument has been confirmed to be present.
   */
  private ItemListBulletinPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemListBulletinDate, @NonNull ImageView itemListBulletinPageImage,
      @NonNull ImageView itemListBulletinPageImageOverlay,
      @NonNull LinearLayout itemListBulletinPageRoot, @NonNull TextView itemListBulletinTitle) {
    this.rootView = rootView;
    this.itemListBulletinDate = itemListBulletinDate;
    this.itemListBulletinPageImage = itemListBulletinPageImage;
    this.itemListBulletinPageImageOverlay = itemListBulletinPageImageOverlay;
    this.itemListBulletinPageRoot = itemListBulletinPageRoot;
    this.itemListBulletinTitle = itemListBulletinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBulletinPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBulletinPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only shapes the layout params. A true attachToParent
    // adds the root below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_bulletin_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBulletinPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, and id always holds the ID of the lookup in progress. For
    // example, if the date and image are found but the overlay is not, the error names
    // item_list_bulletin_page_image_overlay.
    missingId: {
      id = R.id.item_list_bulletin_date;
      TextView itemListBulletinDate = ViewBindings.findChildViewById(rootView, id);
      if (itemListBulletinDate == null) {
        break missingId;
      }

      id = R.id.item_list_bulletin_page_image;
      ImageView itemListBulletinPageImage = ViewBindings.findChildViewById(rootView, id);
      if (itemListBulletinPageImage == null) {
        break missingId;
      }

      id = R.id.item_list_bulletin_page_image_overlay;
      ImageView itemListBulletinPageImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itemListBulletinPageImageOverlay == null) {
        break missingId;
      }

      // The root carries this ID, so it is taken from rootView by a cast instead of a search; id
      // is left unchanged. A root that is not a LinearLayout throws ClassCastException here,
      // before the title is checked.
      LinearLayout itemListBulletinPageRoot = (LinearLayout) rootView;

      id = R.id.item_list_bulletin_title;
      TextView itemListBulletinTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemListBulletinTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public root field, so
      // both refer to one view.
      return new ItemListBulletinPageBinding((LinearLayout) rootView, itemListBulletinDate,
          itemListBulletinPageImage, itemListBulletinPageImageOverlay, itemListBulletinPageRoot,
          itemListBulletinTitle);
    }
    // Produces a message with the failed ID's full resource name, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
