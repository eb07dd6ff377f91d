/*
 * Binds layout template_hurt_promotion_timer_item, a FrameLayout root, to six required children: a
 * RelativeLayout container, an image, three text views and a ProductCounterView. inflate creates
 * the tree and passes it to bind. bind checks the children in order from data_holder to title and
 * either returns a complete binding or throws NullPointerException naming the first absent id.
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
import com.mivivik.library.R;

public final class TemplateHurtPromotionTimerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout dataHolder;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lPrice;

  @NonNull
  public final TextView legend;

  @NonNull
  public final ProductCounterView productCounterView;

  @NonNull
  public final TextView title;

  private TemplateHurtPromotionTimerItemBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout dataHolder, @NonNull ImageView image, @NonNull TextView lPrice,
      @NonNull TextView legend, @NonNull ProductCounterView productCounterView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dataHolder = dataHolder;
    this.image = image;
    this.lPrice = lPrice;
    this.legend = legend;
    this.productCounterView = productCounterView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHurtPromotionTimerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHurtPromotionTimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attachment happens through the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_hurt_promotion_timer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHurtPromotionTimerItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // Because the checks run in sequence, only the earliest missing id is reported; for example,
      // with both l_price and title absent, the message names l_price.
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

      id = R.id.legend;
      TextView legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.product_counter_view;
      // The assignment casts the lookup result to ProductCounterView, so a different view class
      // under this id throws ClassCastException.
      ProductCounterView productCounterView = ViewBindings.findChildViewById(rootView, id);
      if (productCounterView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a FrameLayout.
      return new TemplateHurtPromotionTimerItemBinding((FrameLayout) rootView, dataHolder, image,
          lPrice, legend, productCounterView, title);
    }
    // id holds the id whose lookup failed; getResourceName renders it as a full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
