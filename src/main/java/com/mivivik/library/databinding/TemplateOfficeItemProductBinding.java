/*
 * Binds template_office_item_product, whose root is a RelativeLayout, to typed references for
 * eleven child views. These include text and image views, two ConstraintLayout holders and the
 * custom BudgetPriceEditText, ProductBudgetIcons and ProductCounterView widgets. inflate creates
 * the views from the layout and passes the root to bind. bind looks the children up one at a time
 * in a fixed order and stops at the first absent id, throwing a NullPointerException that names
 * it. A binding is produced only when every child is present and of its declared type.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.BudgetPriceEditText;
import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.R;

public final class TemplateOfficeItemProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout dataHolder;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgWatch;

  @NonNull
  public final LinearLayout imgWatchContainer;

  /**
   * The custom field type is enforced at lookup. A view with the l_price id that is not a
   * BudgetPriceEditText makes bind throw ClassCastException.
   */
  @NonNull
  public final BudgetPriceEditText lPrice;

  @NonNull
  public final TextView lProductPriceLabel;

  @NonNull
  public final TextView legend;

  @NonNull
  public final ConstraintLayout priceHolder;

  @NonNull
  public final ProductBudgetIcons productBudgetIcons;

  @NonNull
  public final ProductCounterView productCounterView;

  @NonNull
  public final TextView title;

  private TemplateOfficeItemProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout dataHolder, @NonNull ImageView image, @NonNull ImageView imgWatch,
      @NonNull LinearLayout imgWatchContainer, @NonNull BudgetPriceEditText lPrice,
      @NonNull TextView lProductPriceLabel, @NonNull TextView legend,
      @NonNull ConstraintLayout priceHolder, @NonNull ProductBudgetIcons productBudgetIcons,
      @NonNull ProductCounterView productCounterView, @NonNull TextView title) {
    this.rootView = rootView;
    this.dataHolder = dataHolder;
    this.image = image;
    this.imgWatch = imgWatch;
    this.imgWatchContainer = imgWatchContainer;
    this.lPrice = lPrice;
    this.lProductPriceLabel = lProductPriceLabel;
    this.legend = legend;
    this.priceHolder = priceHolder;
    this.productBudgetIcons = productBudgetIcons;
    this.productCounterView = productCounterView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateOfficeItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without container-made layout parameters.
    // The caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateOfficeItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. The root is added
    // below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.template_office_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is scoped to rootView, so generic ids like image, title and legend match only
   * views in this tree. The checks run in field order, so the reported id is the earliest missing
   * one.
   */
  @NonNull
  public static TemplateOfficeItemProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.data_holder;
      ConstraintLayout dataHolder = ViewBindings.findChildViewById(rootView, id);
      if (dataHolder == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_watch;
      ImageView imgWatch = ViewBindings.findChildViewById(rootView, id);
      if (imgWatch == null) {
        break missingId;
      }

      id = R.id.img_watch_container;
      LinearLayout imgWatchContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgWatchContainer == null) {
        break missingId;
      }

      id = R.id.l_price;
      // The returned view is cast to BudgetPriceEditText at this assignment. A mismatched type
      // fails with ClassCastException instead of reaching the null check.
      BudgetPriceEditText lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.l_product_price_label;
      TextView lProductPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (lProductPriceLabel == null) {
        break missingId;
      }

      id = R.id.legend;
      TextView legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.price_holder;
      ConstraintLayout priceHolder = ViewBindings.findChildViewById(rootView, id);
      if (priceHolder == null) {
        break missingId;
      }

      id = R.id.product_budget_icons;
      ProductBudgetIcons productBudgetIcons = ViewBindings.findChildViewById(rootView, id);
      if (productBudgetIcons == null) {
        break missingId;
      }

      id = R.id.product_counter_view;
      ProductCounterView productCounterView = ViewBindings.findChildViewById(rootView, id);
      if (productCounterView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not found by id. A root that is not a RelativeLayout throws
      // ClassCastException here, after all eleven lookups succeed.
      return new TemplateOfficeItemProductBinding((RelativeLayout) rootView, dataHolder, image,
          imgWatch, imgWatchContainer, lPrice, lProductPriceLabel, legend, priceHolder,
          productBudgetIcons, productCounterView, title);
    }
    // For example, if image and title are both missing, id still holds R.id.image, because that
    // check comes first and leaves the block. The message then ends in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
