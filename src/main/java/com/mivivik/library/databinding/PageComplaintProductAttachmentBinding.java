/*
 * Wraps the page_complaint_product_attachment layout, whose LinearLayout root holds one text view,
 * file_name. inflate builds the tree and passes it to bind, which finds that single child or
 * throws with its resource name.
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
 * Binds the page_complaint_product_attachment layout (written by hand in the shape of the generated bindings).
 */
public final class PageComplaintProductAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileName;

  private PageComplaintProductAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileName) {
    this.rootView = rootView;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintProductAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintProductAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_complaint_product_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintProductAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.file_name;
      // The search runs beneath rootView, so a root that itself carries the file_name id is not
      // matched and the method throws.
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout's root is another
      // type.
      return new PageComplaintProductAttachmentBinding((LinearLayout) rootView, fileName);
    }
    // id still holds file_name here, the only id tried, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
