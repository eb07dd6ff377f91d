/*
 * Wraps the template_shoppinglist_item layout, a FrameLayout whose child basket_content is itself
 * bound with ViewProductBinding, so its views are reached through the nested basketContent
 * binding. inflate creates the tree and calls bind. bind finds basket_content, binds it, and
 * returns the outer binding; if basket_content is absent, it throws a NullPointerException naming
 * that id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateShoppinglistItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding built from the basket_content view, not a view itself.
   */
  @NonNull
  public final ViewProductBinding basketContent;

  private TemplateShoppinglistItemBinding(@NonNull FrameLayout rootView,
      @NonNull ViewProductBinding basketContent) {
    this.rootView = rootView;
    this.basketContent = basketContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateShoppinglistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateShoppinglistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_shoppinglist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateShoppinglistItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.basket_content;
      View basketContent = ViewBindings.findChildViewById(rootView, id);
      if (basketContent == null) {
        break missingId;
      }
      // Runs only after the null check. Any exception from the nested bind is not caught here and
      // passes to the caller unchanged.
      ViewProductBinding binding_basketContent = ViewProductBinding.bind(basketContent);

      // The FrameLayout cast comes after the nested bind, so errors from inside basket_content
      // surface first.
      return new TemplateShoppinglistItemBinding((FrameLayout) rootView, binding_basketContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
