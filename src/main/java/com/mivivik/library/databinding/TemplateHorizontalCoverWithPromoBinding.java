/*
 * Binds layout template_horizontal_cover_with_promo, a RelativeLayout root with an image and an
 * ArrowView, to typed final fields. Either inflate overload hands the new tree to bind. bind
 * resolves the two required children in order and throws NullPointerException naming the first
 * absent id, so a half-filled binding is never returned.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.ArrowView;
import com.mivivik.library.R;

public final class TemplateHorizontalCoverWithPromoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ArrowView lPromoDiscount;

  private TemplateHorizontalCoverWithPromoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull ArrowView lPromoDiscount) {
    this.rootView = rootView;
    this.image = image;
    this.lPromoDiscount = lPromoDiscount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHorizontalCoverWithPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root carries no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHorizontalCoverWithPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater size the root for that container;
    // the addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.template_horizontal_cover_with_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHorizontalCoverWithPromoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l_promo_discount;
      // The generic lookup result is cast to ArrowView on assignment, so the layout must declare
      // l_promo_discount with that class or a ClassCastException occurs here.
      ArrowView lPromoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lPromoDiscount == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new TemplateHorizontalCoverWithPromoBinding((RelativeLayout) rootView, image,
          lPromoDiscount);
    }
    // Example: when image resolves but l_promo_discount does not, id equals R.id.l_promo_discount
    // at the break, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
