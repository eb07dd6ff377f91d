/*
 * Wraps the page_complaint_product_attachment_title layout, whose whole tree is a single TextView.
 * It has no child lookups; the root itself is the only view handed out, through getRoot.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

/**
 * Binds the page_complaint_product_attachment_title layout (written by hand in the shape of the generated bindings).
 */
public final class PageComplaintProductAttachmentTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PageComplaintProductAttachmentTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintProductAttachmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintProductAttachmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout params but left unattached, and it is only added
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.page_complaint_product_attachment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintProductAttachmentTitleBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the child lookups other bindings use, since this one has
    // no children to resolve.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new PageComplaintProductAttachmentTitleBinding((TextView) rootView);
  }
}
