/*
 * Binds the page_add_product_info_item layout, a ConstraintLayout root with one required TextView
 * child. Both inflate overloads create the tree and pass it to bind. bind searches for
 * added_products_txt, casts the root once the child is found, and otherwise throws with the
 * child's resource name. Callers can also use bind on a view that is already inflated, as long as
 * it contains that child.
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

public final class PageAddProductInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is set only by the constructor, which is called only after the lookup has found the
   * view, so it is never null.
   */
  @NonNull
  public final TextView addedProductsTxt;

  private PageAddProductInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addedProductsTxt) {
    this.rootView = rootView;
    this.addedProductsTxt = addedProductsTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAddProductInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the XML layout parameters of the root are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAddProductInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView step below is the only place the root
    // joins parent. That step needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.page_add_product_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAddProductInfoItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      // id is set before the lookup so that the code after the labelled block can name this ID if
      // it is missing.
      id = R.id.added_products_txt;
      TextView addedProductsTxt = ViewBindings.findChildViewById(rootView, id);
      if (addedProductsTxt == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the child lookup. A root of another type therefore
      // throws ClassCastException only when the child exists.
      return new PageAddProductInfoItemBinding((ConstraintLayout) rootView, addedProductsTxt);
    }
    // Converting the integer to its resource name lets the error point to the exact entry in the
    // layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
