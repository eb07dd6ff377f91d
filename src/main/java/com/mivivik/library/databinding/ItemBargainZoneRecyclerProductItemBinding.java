/*
 * Binds a ConstraintLayout root holding one included sub-layout, which it exposes as a nested
 * ViewProductBinding instead of a bare view. Both inflate overloads end in bind, which finds the
 * include's root by id and passes it to ViewProductBinding.bind.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemBargainZoneRecyclerProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested holder; views of the included sub-layout are reached through it rather than through
   * this class.
   */
  @NonNull
  public final ViewProductBinding productContent;

  private ItemBargainZoneRecyclerProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewProductBinding productContent) {
    this.rootView = rootView;
    this.productContent = productContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBargainZoneRecyclerProductItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBargainZoneRecyclerProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so a given parent only supplies layout params; the add below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bargain_zone_recycler_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBargainZoneRecyclerProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_content;
      View productContent = ViewBindings.findChildViewById(rootView, id);
      if (productContent == null) {
        break missingId;
      }
      // Only the include's root is checked in this method; checking the views inside it is left to
      // ViewProductBinding.bind.
      ViewProductBinding binding_productContent = ViewProductBinding.bind(productContent);

      return new ItemBargainZoneRecyclerProductItemBinding((ConstraintLayout) rootView,
          binding_productContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
