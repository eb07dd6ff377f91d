/*
 * Binds page_message_detail, rooted at a LinearLayout, to ten typed children. These are two
 * images, a ProductCounterView and text views for the title, date, description, netto, product
 * name, product detail and product price. inflate produces the view tree and hands it to bind.
 * bind looks each child up by id in a fixed sequence and calls the constructor only when all ten
 * exist. The first missing id ends the sequence and becomes a NullPointerException naming that
 * resource, so later ids are not checked.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.R;

public final class PageMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pageMessageDetailBigImage;

  @NonNull
  public final TextView pageMessageDetailDate;

  @NonNull
  public final TextView pageMessageDetailDescription;

  @NonNull
  public final TextView pageMessageDetailNetto;

  /**
   * The lookup result is assigned to ProductCounterView without a check, so a view with this id of
   * another class fails in bind with a ClassCastException.
   */
  @NonNull
  public final ProductCounterView pageMessageDetailProductCounter;

  @NonNull
  public final TextView pageMessageDetailProductDetail;

  @NonNull
  public final TextView pageMessageDetailProductName;

  @NonNull
  public final TextView pageMessageDetailProductPrice;

  @NonNull
  public final ImageView pageMessageDetailSmallImage;

  @NonNull
  public final TextView pageMessageDetailTitle;

  /**
   * Private, so every instance comes from bind after all ten lookups have succeeded.
   */
  private PageMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pageMessageDetailBigImage, @NonNull TextView pageMessageDetailDate,
      @NonNull TextView pageMessageDetailDescription, @NonNull TextView pageMessageDetailNetto,
      @NonNull ProductCounterView pageMessageDetailProductCounter,
      @NonNull TextView pageMessageDetailProductDetail,
      @NonNull TextView pageMessageDetailProductName,
      @NonNull TextView pageMessageDetailProductPrice,
      @NonNull ImageView pageMessageDetailSmallImage, @NonNull TextView pageMessageDetailTitle) {
    this.rootView = rootView;
    this.pageMessageDetailBigImage = pageMessageDetailBigImage;
    this.pageMessageDetailDate = pageMessageDetailDate;
    this.pageMessageDetailDescription = pageMessageDetailDescription;
    this.pageMessageDetailNetto = pageMessageDetailNetto;
    this.pageMessageDetailProductCounter = pageMessageDetailProductCounter;
    this.pageMessageDetailProductDetail = pageMessageDetailProductDetail;
    this.pageMessageDetailProductName = pageMessageDetailProductName;
    this.pageMessageDetailProductPrice = pageMessageDetailProductPrice;
    this.pageMessageDetailSmallImage = pageMessageDetailSmallImage;
    this.pageMessageDetailTitle = pageMessageDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller places the returned root in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.page_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMessageDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block, so reaching the return inside it means every
    // required view was found.
    missingId: {
      id = R.id.page_message_detail_big_image;
      ImageView pageMessageDetailBigImage = ViewBindings.findChildViewById(rootView, id);
      if (pageMessageDetailBigImage == null) {
        break missingId;
      }

      id = R.id.page_message_detail_date;
      TextView pageMessageDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (pageMessageDetailDate == null) {
        break missingId;
      }

      id = R.id.page_message_detail_description;
      TextView pageMessageDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageMessageDetailDescription == null) {
        break missingId;
      }

      id = R.id.page_message_detail_netto;
      TextView pageMessageDetailNetto = ViewBindings.findChildViewById(rootView, id);
      if (pageMessageDetailNetto == null) {
        break missingId;
      }

      id = R.id.page_message_detail_product_counter;
      ProductCounterView pageMessageDetailProductCounter = ViewBindings.findChildViewById(rootView, id);
      if (pageMessageDetailProductCounter == null) {
        break missingId;
      }

      id = R.id.page_message_detail_product_detail;
      TextView pageMessageDetailProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (pageMessageDetailProductDetail == null) {
        break missingId;
      }

      id = R.id.page_message_detail_product_name;
      TextView pageMessageDetailProductName = ViewBindings.findChildViewById(rootView, id);
      if (pageMessageDetailProductName == null) {
        break missingId;
      }

      id = R.id.page_message_detail_product_price;
      TextView pageMessageDetailProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (pageMessageDetailProductPrice == null) {
        break missingId;
      }

      id = R.id.page_message_detail_small_image;
      ImageView pageMessageDetailSmallImage = ViewBindings.findChildViewById(rootView, id);
      if (pageMessageDetailSmallImage == null) {
        break missingId;
      }

      id = R.id.page_message_detail_title;
      TextView pageMessageDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageMessageDetailTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new PageMessageDetailBinding((LinearLayout) rootView, pageMessageDetailBigImage,
          pageMessageDetailDate, pageMessageDetailDescription, pageMessageDetailNetto,
          pageMessageDetailProductCounter, pageMessageDetailProductDetail, pageMessageDetailProductName,
          pageMessageDetailProductPrice, pageMessageDetailSmallImage, pageMessageDetailTitle);
    }
    // For example, if the first four lookups succeed but page_message_detail_product_counter is
    // missing, id holds that id, the message names it and the later five are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
