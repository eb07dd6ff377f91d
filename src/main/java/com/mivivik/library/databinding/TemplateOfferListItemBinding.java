/*
 * Binds the offer list item layout, a RelativeLayout whose one bound child is a product view
 * wrapped in its own ViewProductBinding. inflate creates the tree without attaching it, adds it to
 * parent on request, and passes it to bind. bind finds the child by id and builds the nested
 * binding from it.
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

public final class TemplateOfferListItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * The product's own views are reached through this nested binding, not through fields of this
   * class.
   */
  @NonNull
  public final ViewProductBinding basketContent;

  private TemplateOfferListItemBinding(@NonNull RelativeLayout rootView,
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
  public static TemplateOfferListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateOfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.template_offer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateOfferListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.basket_content;
      View basketContent = ViewBindings.findChildViewById(rootView, id);
      if (basketContent == null) {
        break missingId;
      }
      // Nothing here catches an exception from the nested bind, so any failure there propagates to
      // the caller unchanged.
      ViewProductBinding binding_basketContent = ViewProductBinding.bind(basketContent);

      return new TemplateOfferListItemBinding((RelativeLayout) rootView, binding_basketContent);
    }
    // Reached only when basket_content is absent under rootView; the message then names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
