/*
 * Binds the fragment_dialog_ios_like_web_view_next layout: a WebView content area, a title, close
 * and next buttons, a spacer view and a LinearLayout holder. inflate creates the tree and bind
 * resolves the six children in a fixed order, starting with button_spacing. bind returns an
 * instance only when every child is present; otherwise it throws a NullPointerException carrying
 * the resource name of the first missing id. The instance keeps only the references, and the
 * caller owns the views.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class FragmentDialogIosLikeWebViewNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View buttonSpacing;

  @NonNull
  public final Button fragmentDialogAuctionInfoCloseBtn;

  @NonNull
  public final WebView fragmentDialogAuctionInfoContent;

  @NonNull
  public final Button fragmentDialogAuctionInfoNextBtn;

  @NonNull
  public final TextView fragmentDialogAuctionInfoTitle;

  /**
   * Despite the name, this id is bound as a LinearLayout here; the binding fails with a
   * ClassCastException if the layout places another view type under it.
   */
  @NonNull
  public final LinearLayout frameLayout3;

  /**
   * Private; bind passes only views it has found, which keeps every public field non-null.
   */
  private FragmentDialogIosLikeWebViewNextBinding(@NonNull LinearLayout rootView,
      @NonNull View buttonSpacing, @NonNull Button fragmentDialogAuctionInfoCloseBtn,
      @NonNull WebView fragmentDialogAuctionInfoContent,
      @NonNull Button fragmentDialogAuctionInfoNextBtn,
      @NonNull TextView fragmentDialogAuctionInfoTitle, @NonNull LinearLayout frameLayout3) {
    this.rootView = rootView;
    this.buttonSpacing = buttonSpacing;
    this.fragmentDialogAuctionInfoCloseBtn = fragmentDialogAuctionInfoCloseBtn;
    this.fragmentDialogAuctionInfoContent = fragmentDialogAuctionInfoContent;
    this.fragmentDialogAuctionInfoNextBtn = fragmentDialogAuctionInfoNextBtn;
    this.fragmentDialogAuctionInfoTitle = fragmentDialogAuctionInfoTitle;
    this.frameLayout3 = frameLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogIosLikeWebViewNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for correct layout params but without attaching, so the root, not
   * parent, is returned. The later addView runs only when attachToParent is true and then needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentDialogIosLikeWebViewNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_ios_like_web_view_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogIosLikeWebViewNextBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so the break leaves the first missing id behind.
    // If button_spacing is found but the close button is not, id stays at
    // R.id.fragment_dialog_auction_info_close_btn, and the next button and title are never looked
    // up.
    missingId: {
      id = R.id.button_spacing;
      View buttonSpacing = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpacing == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_auction_info_close_btn;
      Button fragmentDialogAuctionInfoCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogAuctionInfoCloseBtn == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_auction_info_content;
      // Typed as a WebView, so a different view type under this id would throw a
      // ClassCastException during the lookup.
      WebView fragmentDialogAuctionInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogAuctionInfoContent == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_auction_info_next_btn;
      Button fragmentDialogAuctionInfoNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogAuctionInfoNextBtn == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_auction_info_title;
      TextView fragmentDialogAuctionInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogAuctionInfoTitle == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      LinearLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      // Reached only after all six lookups pass; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentDialogIosLikeWebViewNextBinding((LinearLayout) rootView, buttonSpacing,
          fragmentDialogAuctionInfoCloseBtn, fragmentDialogAuctionInfoContent,
          fragmentDialogAuctionInfoNextBtn, fragmentDialogAuctionInfoTitle, frameLayout3);
    }
    // getResourceName maps the id to its readable package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
