/*
 * Binds the page_complaint_position_item layout: text and image views for a product entry, edit
 * and delete icons, dividers, an attachment container and two RecyclerView lists, all under a
 * ConstraintLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * checks the twelve ids in order and then calls the private constructor. The RecyclerView fields
 * are exposed as they are found; this class sets no adapter or layout manager on them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintPositionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addedAttachments;

  /**
   * One of two RecyclerView fields, along with recyclerView; bind only finds it, so any adapter
   * comes from the code that uses this binding.
   */
  @NonNull
  public final RecyclerView addedAttachmentsRecycler;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * A ConstraintLayout nested inside the root, separate from getRoot, which returns rootView.
   */
  @NonNull
  public final ConstraintLayout attachmentContainer;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerProduct;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productIndex;

  @NonNull
  public final TextView productName;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind with all twelve views already non-null.
   */
  private PageComplaintPositionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addedAttachments, @NonNull RecyclerView addedAttachmentsRecycler,
      @NonNull ImageView arrowIcon, @NonNull ConstraintLayout attachmentContainer,
      @NonNull ImageView deleteIcon, @NonNull View divider, @NonNull View dividerProduct,
      @NonNull ImageView editIcon, @NonNull ImageView productImage,
      @NonNull TextView productIndex, @NonNull TextView productName,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addedAttachments = addedAttachments;
    this.addedAttachmentsRecycler = addedAttachmentsRecycler;
    this.arrowIcon = arrowIcon;
    this.attachmentContainer = attachmentContainer;
    this.deleteIcon = deleteIcon;
    this.divider = divider;
    this.dividerProduct = dividerProduct;
    this.editIcon = editIcon;
    this.productImage = productImage;
    this.productIndex = productIndex;
    this.productName = productName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's top view, which is what bind needs
    // for its lookups and its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.page_complaint_position_item, parent, false);
    // When attaching, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintPositionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned ahead of each lookup, so on a break it identifies the missing view; the
    // checks end at the first miss.
    missingId: {
      id = R.id.added_attachments;
      TextView addedAttachments = ViewBindings.findChildViewById(rootView, id);
      if (addedAttachments == null) {
        break missingId;
      }

      id = R.id.added_attachments_recycler;
      RecyclerView addedAttachmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addedAttachmentsRecycler == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.attachment_container;
      ConstraintLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_product;
      View dividerProduct = ViewBindings.findChildViewById(rootView, id);
      if (dividerProduct == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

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

      // recycler_view is the last id checked, so a layout missing it fails only after the other
      // eleven have been found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; rootView must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new PageComplaintPositionItemBinding((ConstraintLayout) rootView, addedAttachments,
          addedAttachmentsRecycler, arrowIcon, attachmentContainer, deleteIcon, divider,
          dividerProduct, editIcon, productImage, productIndex, productName, recyclerView);
    }
    // Example: with delete_icon absent, the four earlier lookups pass, id stays R.id.delete_icon,
    // and the exception message ends with package:id/delete_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
