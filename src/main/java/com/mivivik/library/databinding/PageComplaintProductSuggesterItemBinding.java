/*
 * Wraps the page_complaint_product_suggester_item layout: a LinearLayout root holding two text
 * views, product_index and product_name. inflate builds the tree and hands it to bind, which
 * resolves the two views in that order. If either is absent, bind throws a NullPointerException
 * naming the first missing id, so a returned binding never carries a null field.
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

/**
 * Binds the page_complaint_product_suggester_item layout (written by hand in the shape of the generated bindings).
 */
public final class PageComplaintProductSuggesterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productIndex;

  @NonNull
  public final TextView productName;

  private PageComplaintProductSuggesterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productIndex,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.productIndex = productIndex;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintProductSuggesterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintProductSuggesterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_complaint_product_suggester_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintProductSuggesterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // product_index is searched first, so when both views are absent the message names
      // product_index and product_name is never looked up.
      id = R.id.product_index;
      // The search covers the views beneath rootView, not rootView itself, so this id on the root
      // would not count as found.
      TextView productIndex = ViewBindings.findChildViewById(rootView, id);
      if (productIndex == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here even
      // though both children were found.
      return new PageComplaintProductSuggesterItemBinding((LinearLayout) rootView, productIndex, productName);
    }
    // getResourceName turns the stored int id into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
