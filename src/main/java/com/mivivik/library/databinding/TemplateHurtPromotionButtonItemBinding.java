/*
 * Binds layout template_hurt_promotion_button_item, a FrameLayout root, to ten required children:
 * a button, a RelativeLayout container, an image, six text views and a ProductCounterView. inflate
 * builds the view tree and passes it to bind. bind checks the children in a fixed order,
 * add_package_button first and title last, and stops at the first absent one. A successful bind
 * yields final fields tied to that one view tree. A failed bind throws NullPointerException
 * carrying the missing resource name, so no partial binding escapes.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class TemplateHurtPromotionButtonItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addPackageButton;

  @NonNull
  public final RelativeLayout dataHolder;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lPrice;

  @NonNull
  public final TextView lPriceInPackage;

  @NonNull
  public final TextView lPriceLabel;

  @NonNull
  public final TextView legend;

  /**
   * A project view class, not a framework widget; the layout must declare product_counter_view
   * with this class for bind to succeed.
   */
  @NonNull
  public final ProductCounterView productCounterView;

  @NonNull
  public final TextView sale;

  @NonNull
  public final TextView title;

  private TemplateHurtPromotionButtonItemBinding(@NonNull FrameLayout rootView,
      @NonNull Button addPackageButton, @NonNull RelativeLayout dataHolder,
      @NonNull ImageView image, @NonNull TextView lPrice, @NonNull TextView lPriceInPackage,
      @NonNull TextView lPriceLabel, @NonNull TextView legend,
      @NonNull ProductCounterView productCounterView, @NonNull TextView sale,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addPackageButton = addPackageButton;
    this.dataHolder = dataHolder;
    this.image = image;
    this.lPrice = lPrice;
    this.lPriceInPackage = lPriceInPackage;
    this.lPriceLabel = lPriceLabel;
    this.legend = legend;
    this.productCounterView = productCounterView;
    this.sale = sale;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHurtPromotionButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is involved, so the caller must attach the returned root and supply any layout
    // params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHurtPromotionButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_hurt_promotion_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHurtPromotionButtonItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookup order decides which id gets reported: if both data_holder and sale are absent, only
      // data_holder is named, because its break is reached first.
      id = R.id.add_package_button;
      Button addPackageButton = ViewBindings.findChildViewById(rootView, id);
      if (addPackageButton == null) {
        break missingId;
      }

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

      id = R.id.l_price_in_package;
      TextView lPriceInPackage = ViewBindings.findChildViewById(rootView, id);
      if (lPriceInPackage == null) {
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
      // The generic result is cast to ProductCounterView on assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      ProductCounterView productCounterView = ViewBindings.findChildViewById(rootView, id);
      if (productCounterView == null) {
        break missingId;
      }

      id = R.id.sale;
      TextView sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast requires the layout root to be a FrameLayout.
      return new TemplateHurtPromotionButtonItemBinding((FrameLayout) rootView, addPackageButton,
          dataHolder, image, lPrice, lPriceInPackage, lPriceLabel, legend, productCounterView, 
          sale, title);
    }
    // id always holds the last id attempted, which is the one that failed; getResourceName turns
    // it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
