/*
 * Holds typed references to the views of the page_complaint_position_item_image_up layout: an
 * image, two text views, two lists and a nested counter row. Callers either go through inflate,
 * which builds the view tree and then calls bind, or hand an existing root straight to bind. bind
 * looks up each child by id and stops at the first one it cannot find, throwing with that id's
 * name. Once built, the object only hands out the views it found and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Binds the page_complaint_position_item_image_up layout (written by hand in the shape of the generated bindings).
 */
public final class PageComplaintPositionItemImageUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productIndex;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a view but the binding of an included row. bind builds it from the view found under
   * line_with_counter, so that row's inner views are reached through this object.
   */
  @NonNull
  public final ComplaintKeyValueNoDividerCounterBinding lineWithCounter;

  @NonNull
  public final RecyclerView recyclerView2;

  private PageComplaintPositionItemImageUpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productImage,
      @NonNull TextView productIndex,
      @NonNull TextView productName,
      @NonNull RecyclerView recyclerView,
      @NonNull ComplaintKeyValueNoDividerCounterBinding lineWithCounter,
      @NonNull RecyclerView recyclerView2) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productIndex = productIndex;
    this.productName = productName;
    this.recyclerView = recyclerView;
    this.lineWithCounter = lineWithCounter;
    this.recyclerView2 = recyclerView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintPositionItemImageUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintPositionItemImageUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.page_complaint_position_item_image_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintPositionItemImageUpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a search returns null the break leaves
    // id naming exactly that view. For example, a missing product_name ends the block before
    // recycler_view is ever searched.
    missingId: {
      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_index;
      TextView productIndex = ViewBindings.findChildViewById(rootView, id);
      if (productIndex == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.line_with_counter;
      View lineWithCounter = ViewBindings.findChildViewById(rootView, id);
      if (lineWithCounter == null) {
        break missingId;
      }
      // The included row's root found above is handed to that row's own bind, so its inner views
      // are resolved there and not in this method.
      ComplaintKeyValueNoDividerCounterBinding binding_lineWithCounter = ComplaintKeyValueNoDividerCounterBinding.bind(lineWithCounter);

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new PageComplaintPositionItemImageUpBinding((LinearLayout) rootView, productImage, productIndex, productName, recyclerView, binding_lineWithCounter, recyclerView2);
    }
    // getResourceName turns the int id back into its full resource name, so the message reads like
    // package:id/recycler_view2 and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
