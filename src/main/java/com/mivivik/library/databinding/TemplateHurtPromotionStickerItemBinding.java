/*
 * Binds layout template_hurt_promotion_sticker_item, a FrameLayout root, to eight required
 * children: a RelativeLayout container, an image, four text views, a ProductCounterView and a
 * TagCircleView. Both inflate overloads hand the tree to bind. bind resolves the children in a
 * fixed order from data_holder to title and throws NullPointerException naming the first one
 * missing. The public final fields then stay tied to that one tree for the binding's lifetime.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.Modules.VerticalList.hurt_promotions.TagCircleView;
import com.mivivik.library.R;

public final class TemplateHurtPromotionStickerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout dataHolder;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lPrice;

  @NonNull
  public final TextView lPriceLabel;

  @NonNull
  public final TextView legend;

  @NonNull
  public final ProductCounterView productCounterView;

  /**
   * Typed as the module's TagCircleView; the layout must declare tag_control with that class,
   * because the lookup result is cast on assignment.
   */
  @NonNull
  public final TagCircleView tagControl;

  @NonNull
  public final TextView title;

  private TemplateHurtPromotionStickerItemBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout dataHolder, @NonNull ImageView image, @NonNull TextView lPrice,
      @NonNull TextView lPriceLabel, @NonNull TextView legend,
      @NonNull ProductCounterView productCounterView, @NonNull TagCircleView tagControl,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dataHolder = dataHolder;
    this.image = image;
    this.lPrice = lPrice;
    this.lPriceLabel = lPriceLabel;
    this.legend = legend;
    this.productCounterView = productCounterView;
    this.tagControl = tagControl;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHurtPromotionStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent-derived layout params; the caller attaches the root
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHurtPromotionStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to derive layout params; the addView below performs the attach and
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.template_hurt_promotion_sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHurtPromotionStickerItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // The order of lookups fixes which id is reported: with image and tag_control both absent,
      // the message names image, since it is checked earlier.
      id = R.id.data_holder;
      RelativeLayout dataHolder = ViewBindings.findChildViewById(rootView, id);
      if (dataHolder == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l_price;
      TextView lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.l_price_label;
      TextView lPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (lPriceLabel == null) {
        break missingId;
      }

      id = R.id.legend;
      TextView legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.product_counter_view;
      ProductCounterView productCounterView = ViewBindings.findChildViewById(rootView, id);
      if (productCounterView == null) {
        break missingId;
      }

      id = R.id.tag_control;
      // A view of another class under tag_control throws ClassCastException here instead of taking
      // the missing-view path.
      TagCircleView tagControl = ViewBindings.findChildViewById(rootView, id);
      if (tagControl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; another root type fails with
      // ClassCastException.
      return new TemplateHurtPromotionStickerItemBinding((FrameLayout) rootView, dataHolder, image,
          lPrice, lPriceLabel, legend, productCounterView, tagControl, title);
    }
    // Example: if every lookup up to product_counter_view succeeds but tag_control is absent, id
    // equals R.id.tag_control and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
