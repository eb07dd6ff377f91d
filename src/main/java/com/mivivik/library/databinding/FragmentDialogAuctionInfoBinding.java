/*
 * Holds typed references to the views of the fragment_dialog_auction_info layout, so callers reach
 * its title, content, close controls and yes/no buttons without their own lookups. The inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child by id in
 * a fixed order, then either builds the object or throws an exception naming the first id it could
 * not find. The instance only stores the references it is given; the caller owns the view tree and
 * decides where it is attached.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class FragmentDialogAuctionInfoBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the ViewBinding contract hands back the concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout closeBtnHolder;

  @NonNull
  public final LinearLayout dialogBar;

  @NonNull
  public final Button fragmentDialogAuctionInfoCloseBtn;

  @NonNull
  public final ImageView fragmentDialogAuctionInfoCloseImgBtn;

  @NonNull
  public final TextView fragmentDialogAuctionInfoContent;

  @NonNull
  public final View fragmentDialogAuctionInfoShadow;

  @NonNull
  public final TextView fragmentDialogAuctionInfoTitle;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final Button yesBtn;

  @NonNull
  public final LinearLayout yesNoHolder;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; none of the public fields can therefore hold null.
   */
  private FragmentDialogAuctionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout closeBtnHolder, @NonNull LinearLayout dialogBar,
      @NonNull Button fragmentDialogAuctionInfoCloseBtn,
      @NonNull ImageView fragmentDialogAuctionInfoCloseImgBtn,
      @NonNull TextView fragmentDialogAuctionInfoContent, @NonNull View fragmentDialogAuctionInfoShadow,
      @NonNull TextView fragmentDialogAuctionInfoTitle, @NonNull Button noBtn, @NonNull Button yesBtn,
      @NonNull LinearLayout yesNoHolder) {
    this.rootView = rootView;
    this.closeBtnHolder = closeBtnHolder;
    this.dialogBar = dialogBar;
    this.fragmentDialogAuctionInfoCloseBtn = fragmentDialogAuctionInfoCloseBtn;
    this.fragmentDialogAuctionInfoCloseImgBtn = fragmentDialogAuctionInfoCloseImgBtn;
    this.fragmentDialogAuctionInfoContent = fragmentDialogAuctionInfoContent;
    this.fragmentDialogAuctionInfoShadow = fragmentDialogAuctionInfoShadow;
    this.fragmentDialogAuctionInfoTitle = fragmentDialogAuctionInfoTitle;
    this.noBtn = noBtn;
    this.yesBtn = yesBtn;
    this.yesNoHolder = yesNoHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are built from a parent for the root's own layout
   * attributes, and the returned tree is not attached anywhere.
   */
  @NonNull
  public static FragmentDialogAuctionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAuctionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the root. Passing parent still lets the root's
    // layout params be built for that parent.
    View root = inflater.inflate(R.layout.fragment_dialog_auction_info, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAuctionInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a check breaks out of this block, id still
    // holds the view that was not found. Only the first absent view is reported. For example, if
    // close_btn_holder and dialog_bar are found but the close button is not, the third break
    // leaves id at R.id.fragment_dialog_auction_info_close_btn.
    missingId: {
      id = R.id.close_btn_holder;
      FrameLayout closeBtnHolder = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnHolder == null) {
        break missingId;
      }

      id = R.id.dialog_bar;
      LinearLayout dialogBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogBar == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_auction_info_close_btn;
      Button fragmentDialogAuctionInfoCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogAuctionInfoCloseBtn == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_auction_info_close_img_btn;
      ImageView fragmentDialogAuctionInfoCloseImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogAuctionInfoCloseImgBtn == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_auction_info_content;
      TextView fragmentDialogAuctionInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogAuctionInfoContent == null) {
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

      id = R.id.no_btn;
      Button noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      id = R.id.yes_no_holder;
      LinearLayout yesNoHolder = ViewBindings.findChildViewById(rootView, id);
      if (yesNoHolder == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws a ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentDialogAuctionInfoBinding((LinearLayout) rootView, closeBtnHolder,
          dialogBar, fragmentDialogAuctionInfoCloseBtn, fragmentDialogAuctionInfoCloseImgBtn,
          fragmentDialogAuctionInfoContent, fragmentDialogAuctionInfoShadow,
          fragmentDialogAuctionInfoTitle, noBtn, yesBtn, yesNoHolder);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
