/*
 * Binds the add-to-list dialog layout, whose root is a LinearLayout, to eight typed fields.
 * inflate builds the view tree and passes its root to bind. bind finds each of the eight children
 * by ID in a fixed order and builds the binding through the private constructor only if every one
 * is found. Callers then use the final fields, such as the buttons and the RecyclerView, and use
 * getRoot for the LinearLayout. A missing child ends bind with a NullPointerException naming that
 * child's resource ID.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class FragmentDialogAddToListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final Button createNewListBtn;

  @NonNull
  public final LinearLayout dialogBar;

  @NonNull
  public final ImageView fragmentDialogAuctionInfoCloseImgBtn;

  /**
   * Bound as a plain View, so only View methods apply; its lookup in bind still requires the ID to
   * exist.
   */
  @NonNull
  public final View fragmentDialogAuctionInfoShadow;

  @NonNull
  public final TextView fragmentDialogAuctionInfoTitle;

  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final RecyclerView shoppingListsRv;

  /**
   * Private, so instances come only from bind, with all eight references non-null.
   */
  private FragmentDialogAddToListBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull Button createNewListBtn, @NonNull LinearLayout dialogBar,
      @NonNull ImageView fragmentDialogAuctionInfoCloseImgBtn,
      @NonNull View fragmentDialogAuctionInfoShadow, @NonNull TextView fragmentDialogAuctionInfoTitle,
      @NonNull FrameLayout progressBarHolder, @NonNull RecyclerView shoppingListsRv) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.createNewListBtn = createNewListBtn;
    this.dialogBar = dialogBar;
    this.fragmentDialogAuctionInfoCloseImgBtn = fragmentDialogAuctionInfoCloseImgBtn;
    this.fragmentDialogAuctionInfoShadow = fragmentDialogAuctionInfoShadow;
    this.fragmentDialogAuctionInfoTitle = fragmentDialogAuctionInfoTitle;
    this.progressBarHolder = progressBarHolder;
    this.shoppingListsRv = shoppingListsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAddToListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAddToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root for bind. A
    // non-null parent only contributes layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_dialog_add_to_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAddToListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run from add_btn to shopping_lists_rv. When several children are missing, the
    // earliest one in this order is reported, because the break skips the rest.
    missingId: {
      id = R.id.add_btn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.create_new_list_btn;
      Button createNewListBtn = ViewBindings.findChildViewById(rootView, id);
      if (createNewListBtn == null) {
        break missingId;
      }

      id = R.id.dialog_bar;
      LinearLayout dialogBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogBar == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_auction_info_close_img_btn;
      // The generic lookup casts its result to the declared local type, so an ID that points at a
      // view of another class throws ClassCastException here rather than returning null.
      ImageView fragmentDialogAuctionInfoCloseImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogAuctionInfoCloseImgBtn == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_auction_info_shadow;
      View fragmentDialogAuctionInfoShadow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogAuctionInfoShadow == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_auction_info_title;
      TextView fragmentDialogAuctionInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogAuctionInfoTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar_holder;
      FrameLayout progressBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHolder == null) {
        break missingId;
      }

      id = R.id.shopping_lists_rv;
      RecyclerView shoppingListsRv = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListsRv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast, or ClassCastException is thrown.
      return new FragmentDialogAddToListBinding((LinearLayout) rootView, addBtn, createNewListBtn,
          dialogBar, fragmentDialogAuctionInfoCloseImgBtn, fragmentDialogAuctionInfoShadow,
          fragmentDialogAuctionInfoTitle, progressBarHolder, shoppingListsRv);
    }
    // getResourceName maps the ID back to its package:id/entry form, so the message ends with, for
    // example, id/dialog_bar when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
