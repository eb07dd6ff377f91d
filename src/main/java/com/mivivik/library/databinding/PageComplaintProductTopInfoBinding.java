/*
 * Wraps the page_complaint_product_top_info layout, a LinearLayout root holding one
 * ComplaintDetailsHeaderView found under complaints_header. inflate builds the tree and calls
 * bind. bind either returns the binding with that header view or throws, naming the id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Pages.ComplaintPage.details.header.ComplaintDetailsHeaderView;
import com.mivivik.library.R;

/**
 * Binds the page_complaint_product_top_info layout (written by hand in the shape of the generated bindings).
 */
public final class PageComplaintProductTopInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a custom view class, so code that fills the header goes through this reference rather
   * than through plain widget fields.
   */
  @NonNull
  public final ComplaintDetailsHeaderView complaintsHeader;

  private PageComplaintProductTopInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ComplaintDetailsHeaderView complaintsHeader) {
    this.rootView = rootView;
    this.complaintsHeader = complaintsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintProductTopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintProductTopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the root is attached only below, when attachToParent
    // is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.page_complaint_product_top_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintProductTopInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.complaints_header;
      // The result is cast to ComplaintDetailsHeaderView by the assignment, so an id bound to
      // another view type throws ClassCastException rather than breaking out of the block.
      ComplaintDetailsHeaderView complaintsHeader = ViewBindings.findChildViewById(rootView, id);
      if (complaintsHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PageComplaintProductTopInfoBinding((LinearLayout) rootView, complaintsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
