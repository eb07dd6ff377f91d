/*
 * Wraps the page_complaint_product_item layout: a LinearLayout root with a product image, two text
 * views for the index and name, a list, a comment text and a button. Callers inflate the layout,
 * which then calls bind, or pass an existing root to bind. bind resolves the six children one
 * after another and throws at the first one it cannot find, naming that id. The resulting object
 * only exposes the found views and getRoot.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Binds the page_complaint_product_item layout (written by hand in the shape of the generated bindings).
 */
public final class PageComplaintProductItemBinding implements ViewBinding {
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

  @NonNull
  public final TextView productComment;

  /**
   * Typed as Button, so the layout must give get_files_button a Button or a subclass; any other
   * type throws ClassCastException in bind.
   */
  @NonNull
  public final Button getFilesButton;

  private PageComplaintProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productImage,
      @NonNull TextView productIndex,
      @NonNull TextView productName,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView productComment,
      @NonNull Button getFilesButton) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productIndex = productIndex;
    this.productName = productName;
    this.recyclerView = recyclerView;
    this.productComment = productComment;
    this.getFilesButton = getFilesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but is told not to attach; attaching is done
    // below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.page_complaint_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintProductItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id always holds
    // the id that was being searched when the jump happened.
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

      // The list is only located here. Its adapter and layout manager are left to the caller.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.product_comment;
      TextView productComment = ViewBindings.findChildViewById(rootView, id);
      if (productComment == null) {
        break missingId;
      }

      id = R.id.get_files_button;
      Button getFilesButton = ViewBindings.findChildViewById(rootView, id);
      if (getFilesButton == null) {
        break missingId;
      }

      // All six children exist by this point. The cast to LinearLayout is the last check and
      // throws ClassCastException for any other root type.
      return new PageComplaintProductItemBinding((LinearLayout) rootView, productImage, productIndex, productName, recyclerView, productComment, getFilesButton);
    }
    // The message uses the full resource name, for example package:id/get_files_button, so the
    // missing view can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
