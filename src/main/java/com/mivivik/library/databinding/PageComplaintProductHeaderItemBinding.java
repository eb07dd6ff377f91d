/*
 * Wraps the page_complaint_product_header_item layout: a LinearLayout root with a header text, a
 * second text for a number, an arrow image and a divider. inflate builds the tree and hands it to
 * bind. bind looks up these four children in a fixed order and stops at the first gap, throwing
 * with the resource name of the missing id. The object only stores the references it was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Binds the page_complaint_product_header_item layout (written by hand in the shape of the generated bindings).
 */
public final class PageComplaintProductHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerName;

  @NonNull
  public final TextView circleNumber;

  @NonNull
  public final ImageView headerArrowIcon;

  /**
   * Typed as plain View, so the divider can be any kind of view in the layout without breaking the
   * lookup.
   */
  @NonNull
  public final View divider;

  private PageComplaintProductHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerName,
      @NonNull TextView circleNumber,
      @NonNull ImageView headerArrowIcon,
      @NonNull View divider) {
    this.rootView = rootView;
    this.headerName = headerName;
    this.circleNumber = circleNumber;
    this.headerArrowIcon = headerArrowIcon;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintProductHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintProductHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens on the next lines and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.page_complaint_product_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintProductHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break reports the view that was not found. For
    // example, without circle_number the block ends there, and header_arrow_icon and divider are
    // never searched.
    missingId: {
      id = R.id.header_name;
      TextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.circle_number;
      TextView circleNumber = ViewBindings.findChildViewById(rootView, id);
      if (circleNumber == null) {
        break missingId;
      }

      id = R.id.header_arrow_icon;
      // The found view is cast to ImageView by the assignment, so an id that points at another
      // view type throws ClassCastException instead of returning null.
      ImageView headerArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerArrowIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a LinearLayout, or the cast
      // throws.
      return new PageComplaintProductHeaderItemBinding((LinearLayout) rootView, headerName, circleNumber, headerArrowIcon, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
