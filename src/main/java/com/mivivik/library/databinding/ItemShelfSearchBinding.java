/*
 * Binds the shelf search result item: a ConstraintLayout root with two ImageViews, arrow and
 * image, and two TextViews, product name and shelf-and-rack text. inflate creates the root and
 * passes it to bind. bind resolves the four children in the order arrow, image, product name,
 * shelf and rack. The first null result stops binding with an exception naming that ID, so a
 * binding with a missing view is never returned.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemShelfSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView shelfAndRack;

  private ItemShelfSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView image, @NonNull TextView productName, @NonNull TextView shelfAndRack) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.image = image;
    this.productName = productName;
    this.shelfAndRack = shelfAndRack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is what comes back; it is added to parent below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shelf_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are checked one after another. If both image and productName were absent, only
    // R.id.image would be reported, because the block exits at the first failure.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.shelf_and_rack;
      TextView shelfAndRack = ViewBindings.findChildViewById(rootView, id);
      if (shelfAndRack == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemShelfSearchBinding((ConstraintLayout) rootView, arrow, image, productName,
          shelfAndRack);
    }
    // getResourceName turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
