/*
 * Binds the module_offer_shoppinglist layout, rooted in a RelativeLayout, to a
 * ModuleOfferShoppinglistBinding with eleven required child views. inflate builds the tree from
 * the layout and passes its root to bind, while bind alone serves a tree that already exists. bind
 * fills the fields in a fixed order and throws on the first view it cannot find. Holding an
 * instance therefore means every field is a live, non-null view from the same tree.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleOfferShoppinglistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addProducts;

  @NonNull
  public final TextView checkAllText;

  @NonNull
  public final TextView countCheckedText;

  /**
   * Typed as FrameLayout, not Button, so the view carrying edit_btn must be a FrameLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout editBtn;

  @NonNull
  public final LinearLayout editButtonHolder;

  /**
   * lProgress and minorProgressBar are separate ProgressBar views, and both are required.
   */
  @NonNull
  public final ProgressBar lProgress;

  @NonNull
  public final ProgressBar minorProgressBar;

  @NonNull
  public final TextView offerNoItems;

  @NonNull
  public final RecyclerView offerRecycler;

  /**
   * A FrameLayout under progress_bar_holder, distinct from the two ProgressBar fields above.
   */
  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final LinearLayout topContentHolder;

  /**
   * Private, so bind is the single entry point, and its checks keep all eleven fields non-null.
   */
  private ModuleOfferShoppinglistBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addProducts, @NonNull TextView checkAllText,
      @NonNull TextView countCheckedText, @NonNull FrameLayout editBtn,
      @NonNull LinearLayout editButtonHolder, @NonNull ProgressBar lProgress,
      @NonNull ProgressBar minorProgressBar, @NonNull TextView offerNoItems,
      @NonNull RecyclerView offerRecycler, @NonNull FrameLayout progressBarHolder,
      @NonNull LinearLayout topContentHolder) {
    this.rootView = rootView;
    this.addProducts = addProducts;
    this.checkAllText = checkAllText;
    this.countCheckedText = countCheckedText;
    this.editBtn = editBtn;
    this.editButtonHolder = editButtonHolder;
    this.lProgress = lProgress;
    this.minorProgressBar = minorProgressBar;
    this.offerNoItems = offerNoItems;
    this.offerRecycler = offerRecycler;
    this.progressBarHolder = progressBarHolder;
    this.topContentHolder = topContentHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOfferShoppinglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOfferShoppinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself, which bind needs for its cast. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.module_offer_shoppinglist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOfferShoppinglistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_products;
      Button addProducts = ViewBindings.findChildViewById(rootView, id);
      if (addProducts == null) {
        break missingId;
      }

      id = R.id.check_all_text;
      TextView checkAllText = ViewBindings.findChildViewById(rootView, id);
      if (checkAllText == null) {
        break missingId;
      }

      id = R.id.count_checked_text;
      TextView countCheckedText = ViewBindings.findChildViewById(rootView, id);
      if (countCheckedText == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      FrameLayout editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.edit_button_holder;
      LinearLayout editButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (editButtonHolder == null) {
        break missingId;
      }

      id = R.id.l_progress;
      ProgressBar lProgress = ViewBindings.findChildViewById(rootView, id);
      if (lProgress == null) {
        break missingId;
      }

      id = R.id.minor_progress_bar;
      ProgressBar minorProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (minorProgressBar == null) {
        break missingId;
      }

      // Example: if offer_no_items and top_content_holder are both missing, the seven lookups
      // above succeed and the break occurs here. The message names offer_no_items, and the later
      // lookups, including top_content_holder, never run.
      id = R.id.offer_no_items;
      TextView offerNoItems = ViewBindings.findChildViewById(rootView, id);
      if (offerNoItems == null) {
        break missingId;
      }

      id = R.id.offer_recycler;
      RecyclerView offerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (offerRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar_holder;
      FrameLayout progressBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHolder == null) {
        break missingId;
      }

      id = R.id.top_content_holder;
      LinearLayout topContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (topContentHolder == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout.
      return new ModuleOfferShoppinglistBinding((RelativeLayout) rootView, addProducts,
          checkAllText, countCheckedText, editBtn, editButtonHolder, lProgress, minorProgressBar,
          offerNoItems, offerRecycler, progressBarHolder, topContentHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
