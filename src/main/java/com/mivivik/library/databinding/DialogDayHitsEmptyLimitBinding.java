/*
 * Binds the dialog_day_hits_empty_limit layout: fourteen child views found by id, plus the
 * ConstraintLayout root, which is exposed through both getRoot() and rootContainer. Callers either
 * inflate the layout through an inflate overload, which then calls bind, or pass an already
 * inflated root to bind directly. bind is the only constructor path; it fetches the children in
 * field order, casts the root between lookups, and fails with a NullPointerException on the first
 * absent id, so a returned binding always has every field set.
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

public final class DialogDayHitsEmptyLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final LinearLayout clearFocusDialog;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final ImageView imgWatch;

  @NonNull
  public final Button okBtn;

  /**
   * Nothing here attaches an adapter or layout manager to this list, so the code that uses the
   * binding must supply them.
   */
  @NonNull
  public final RecyclerView productsRecycler;

  /**
   * Refers to the same view as rootView; getRoot() returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Kept as a plain View, so using ConstraintLayout- or widget-specific methods on it requires a
   * cast.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout topProductsInfo;

  @NonNull
  public final TextView txtProductsInfo;

  @NonNull
  public final TextView txtProductsInfoTitle;

  @NonNull
  public final TextView txtProductsSubInfo;

  @NonNull
  public final TextView txtTitle;

  private DialogDayHitsEmptyLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull LinearLayout clearFocusDialog,
      @NonNull ImageView imgClose, @NonNull ImageView imgWarning, @NonNull ImageView imgWatch,
      @NonNull Button okBtn, @NonNull RecyclerView productsRecycler,
      @NonNull ConstraintLayout rootContainer, @NonNull View shadow,
      @NonNull ConstraintLayout topContainer, @NonNull ConstraintLayout topProductsInfo,
      @NonNull TextView txtProductsInfo, @NonNull TextView txtProductsInfoTitle,
      @NonNull TextView txtProductsSubInfo, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.clearFocusDialog = clearFocusDialog;
    this.imgClose = imgClose;
    this.imgWarning = imgWarning;
    this.imgWatch = imgWatch;
    this.okBtn = okBtn;
    this.productsRecycler = productsRecycler;
    this.rootContainer = rootContainer;
    this.shadow = shadow;
    this.topContainer = topContainer;
    this.topProductsInfo = topProductsInfo;
    this.txtProductsInfo = txtProductsInfo;
    this.txtProductsInfoTitle = txtProductsInfoTitle;
    this.txtProductsSubInfo = txtProductsSubInfo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDayHitsEmptyLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDayHitsEmptyLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build layout params, because attachToRoot is false, and
    // it returns the new root. Attaching is a separate step that needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_day_hits_empty_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDayHitsEmptyLimitBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // A null result breaks to the throw below the block, so the constructor runs only when all
    // fourteen lookups and the cast succeed. Only the first absent id is reported; for example, a
    // layout lacking both ok_btn and txt_title fails naming ok_btn.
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

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.products_recycler;
      RecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the child search skips the root itself.
      // Since the cast comes after seven successful lookups, a wrong root type surfaces as
      // ClassCastException here, before shadow and the later ids are checked.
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

      id = R.id.txt_products_info;
      TextView txtProductsInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductsInfo == null) {
        break missingId;
      }

      id = R.id.txt_products_info_title;
      TextView txtProductsInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductsInfoTitle == null) {
        break missingId;
      }

      id = R.id.txt_products_sub_info;
      TextView txtProductsSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductsSubInfo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The second cast of rootView returns the same object as rootContainer, so both constructor
      // arguments refer to one view.
      return new DialogDayHitsEmptyLimitBinding((ConstraintLayout) rootView, bottomContainer,
          clearFocusDialog, imgClose, imgWarning, imgWatch, okBtn, productsRecycler, rootContainer,
          shadow, topContainer, topProductsInfo, txtProductsInfo, txtProductsInfoTitle,
          txtProductsSubInfo, txtTitle);
    }
    // Control arrives here only from a break, so id names the failed lookup; getResourceName
    // expands it to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
