/*
 * Binds the dialog_day_hits_basket_information layout: fourteen child views found by id, plus the
 * ConstraintLayout root, which is exposed twice, as getRoot() and as rootContainer. Both inflate
 * overloads end in bind, and bind is the only way to build an instance because the constructor is
 * private. bind checks the children in field order, takes the root by cast partway through, and
 * throws a NullPointerException naming the first id it cannot find, so every field of a returned
 * binding is non-null.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogDayHitsBasketInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final LinearLayout clearFocusDialog;

  @NonNull
  public final Button goToBasketBtn;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final ImageView imgWatch;

  /**
   * bind sets no adapter or layout manager on this list; the caller must supply whatever it needs
   * before items can appear.
   */
  @NonNull
  public final RecyclerView productsRecycler;

  @NonNull
  public final Button riskHigherPriceBtn;

  /**
   * Holds the same object as the private rootView, so rootContainer and getRoot() can be used
   * interchangeably.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout topProductsInfo;

  @NonNull
  public final TextView txtBottomTitle;

  @NonNull
  public final TextView txtProductsInfo;

  @NonNull
  public final TextView txtTitle;

  private DialogDayHitsBasketInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull LinearLayout clearFocusDialog,
      @NonNull Button goToBasketBtn, @NonNull ImageView imgClose, @NonNull ImageView imgWarning,
      @NonNull ImageView imgWatch, @NonNull RecyclerView productsRecycler,
      @NonNull Button riskHigherPriceBtn, @NonNull ConstraintLayout rootContainer,
      @NonNull View shadow, @NonNull ConstraintLayout topContainer,
      @NonNull ConstraintLayout topProductsInfo, @NonNull TextView txtBottomTitle,
      @NonNull TextView txtProductsInfo, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.clearFocusDialog = clearFocusDialog;
    this.goToBasketBtn = goToBasketBtn;
    this.imgClose = imgClose;
    this.imgWarning = imgWarning;
    this.imgWatch = imgWatch;
    this.productsRecycler = productsRecycler;
    this.riskHigherPriceBtn = riskHigherPriceBtn;
    this.rootContainer = rootContainer;
    this.shadow = shadow;
    this.topContainer = topContainer;
    this.topProductsInfo = topProductsInfo;
    this.txtBottomTitle = txtBottomTitle;
    this.txtProductsInfo = txtProductsInfo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDayHitsBasketInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDayHitsBasketInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the root's layout params while the
    // inflated root, not the parent, is returned. The addView below requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_day_hits_basket_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDayHitsBasketInformationBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup jumps past the constructor to the throw below. The order of lookups
    // decides what is reported: with go_to_basket_btn and txt_title both missing, the message
    // names go_to_basket_btn.
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.clearFocusDialog;
      LinearLayout clearFocusDialog = ViewBindings.findChildViewById(rootView, id);
      if (clearFocusDialog == null) {
        break missingId;
      }

      id = R.id.go_to_basket_btn;
      Button goToBasketBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToBasketBtn == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_warning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.img_watch;
      ImageView imgWatch = ViewBindings.findChildViewById(rootView, id);
      if (imgWatch == null) {
        break missingId;
      }

      id = R.id.products_recycler;
      RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.risk_higher_price_btn;
      Button riskHigherPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (riskHigherPriceBtn == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // descendants and would never match the root's own id. The cast sits between lookups, so a
      // root that is not a ConstraintLayout throws ClassCastException only after the first eight
      // children were found, before shadow is checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_products_info;
      ConstraintLayout topProductsInfo = ViewBindings.findChildViewById(rootView, id);
      if (topProductsInfo == null) {
        break missingId;
      }

      id = R.id.txt_bottom_title;
      TextView txtBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomTitle == null) {
        break missingId;
      }

      id = R.id.txt_products_info;
      TextView txtProductsInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductsInfo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument. Both casts yield the same object, which
      // therefore fills both rootView and rootContainer.
      return new DialogDayHitsBasketInformationBinding((ConstraintLayout) rootView, bottomContainer,
          clearFocusDialog, goToBasketBtn, imgClose, imgWarning, imgWatch, productsRecycler,
          riskHigherPriceBtn, rootContainer, shadow, topContainer, topProductsInfo,
          txtBottomTitle, txtProductsInfo, txtTitle);
    }
    // id is still set to the lookup that broke out, so the resource name in the message is that of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
