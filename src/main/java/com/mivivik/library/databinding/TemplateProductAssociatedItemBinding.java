/*
 * Binds template_product_associated_item, a RelativeLayout root that contains, under the id
 * basket_content, a view tree handled by ViewProductBinding. inflate builds the tree and calls
 * bind. bind finds that child and hands it to ViewProductBinding.bind, keeping the nested binding
 * rather than the raw view.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateProductAssociatedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Inner views are reached through this nested binding, which is built from the view found under
   * basket_content.
   */
  @NonNull
  public final ViewProductBinding basketContent;

  private TemplateProductAssociatedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewProductBinding basketContent) {
    this.rootView = rootView;
    this.basketContent = basketContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateProductAssociatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateProductAssociatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the new root rather than parent; parent only supplies LayoutParams, and
    // attaching happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.template_product_associated_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateProductAssociatedItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.basket_content;
      // Typed as a plain View, so this lookup checks only that some view with basket_content
      // exists below the root.
      View basketContent = ViewBindings.findChildViewById(rootView, id);
      if (basketContent == null) {
        break missingId;
      }
      // Runs only after basket_content was found; nothing here catches exceptions, so anything
      // ViewProductBinding.bind throws reaches the caller unchanged.
      ViewProductBinding binding_basketContent = ViewProductBinding.bind(basketContent);

      return new TemplateProductAssociatedItemBinding((RelativeLayout) rootView,
          binding_basketContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
