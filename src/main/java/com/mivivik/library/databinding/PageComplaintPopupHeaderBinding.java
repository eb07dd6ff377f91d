/*
 * Binds the page_complaint_popup_header layout, exposing its icon and its description text as
 * final fields next to the ConstraintLayout root. inflate creates the views and passes them to
 * bind, which requires both ids before it builds an instance.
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

public final class PageComplaintPopupHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView invoiceIcon;

  @NonNull
  public final TextView popupHeaderDesc;

  private PageComplaintPopupHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView invoiceIcon, @NonNull TextView popupHeaderDesc) {
    this.rootView = rootView;
    this.invoiceIcon = invoiceIcon;
    this.popupHeaderDesc = popupHeaderDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintPopupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintPopupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root. Attaching to parent happens
    // only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.page_complaint_popup_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintPopupHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the thrown message names the first missing view;
    // invoice_icon is checked first.
    missingId: {
      id = R.id.invoice_icon;
      ImageView invoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (invoiceIcon == null) {
        break missingId;
      }

      id = R.id.popup_header_desc;
      TextView popupHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (popupHeaderDesc == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new PageComplaintPopupHeaderBinding((ConstraintLayout) rootView, invoiceIcon,
          popupHeaderDesc);
    }
    // Example: if popup_header_desc is missing, id stays R.id.popup_header_desc and the message
    // ends with package:id/popup_header_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
