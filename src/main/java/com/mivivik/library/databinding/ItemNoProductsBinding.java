/*
 * Binds the item_no_products layout, whose ConstraintLayout root holds one TextView, no_products.
 * Both inflate overloads finish in bind, which requires that single child and throws when it is
 * absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemNoProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noProducts;

  private ItemNoProductsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noProducts) {
    this.rootView = rootView;
    this.noProducts = noProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is handled separately so that the inflated
    // root, not the parent, is bound.
    View root = inflater.inflate(R.layout.item_no_products, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoProductsBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup there is no labelled block; the id is passed directly and copied into
    // id only to build the error message.
    TextView noProducts = ViewBindings.findChildViewById(rootView, R.id.no_products);
    if (noProducts == null) {
      id = R.id.no_products;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root and throws ClassCastException for any other type.
    return new ItemNoProductsBinding((ConstraintLayout) rootView, noProducts);
  }
}
