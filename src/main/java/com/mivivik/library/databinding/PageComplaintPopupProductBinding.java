/*
 * Binds the page_complaint_popup_product layout, giving final typed access to three text views and
 * one plain view under a ConstraintLayout root. Instances come only from bind, called directly or
 * through either inflate overload. bind succeeds only when all four ids resolve below the root.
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

public final class PageComplaintPopupProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productIndex;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productUnitCount;

  /**
   * Typed as a plain View, so only general View operations such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View shadow1;

  private PageComplaintPopupProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productIndex, @NonNull TextView productName,
      @NonNull TextView productUnitCount, @NonNull View shadow1) {
    this.rootView = rootView;
    this.productIndex = productIndex;
    this.productName = productName;
    this.productUnitCount = productUnitCount;
    this.shadow1 = shadow1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintPopupProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller places getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintPopupProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the inflated layout and not parent; attaching below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.page_complaint_popup_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintPopupProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, leaving id on that view for the error
    // message.
    missingId: {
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

      id = R.id.product_unit_count;
      TextView productUnitCount = ViewBindings.findChildViewById(rootView, id);
      if (productUnitCount == null) {
        break missingId;
      }

      // The shadow_1 id also appears in the transporters layout; each binding looks it up only
      // under the root it was given.
      id = R.id.shadow_1;
      View shadow1 = ViewBindings.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView must be a ConstraintLayout for this
      // cast.
      return new PageComplaintPopupProductBinding((ConstraintLayout) rootView, productIndex,
          productName, productUnitCount, shadow1);
    }
    // Example: if product_name is missing, the product_index lookup passes, id stays
    // R.id.product_name, and the exception text ends with package:id/product_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
