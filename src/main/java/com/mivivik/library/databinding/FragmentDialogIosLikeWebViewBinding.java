/*
 * Binds the fragment_dialog_ios_like_web_view layout, where the content id used as a TextView in
 * other bindings refers to a WebView. The inflate overloads produce the tree, and bind looks up
 * the close button, content, title and frameLayout3 in that order. It constructs the binding only
 * if all four are found; otherwise it throws an exception naming the missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class FragmentDialogIosLikeWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fragmentDialogAuctionInfoCloseBtn;

  /**
   * Declared as a WebView, so the view carrying this id in this layout must be a WebView; any
   * other type fails with a ClassCastException during bind.
   */
  @NonNull
  public final WebView fragmentDialogAuctionInfoContent;

  @NonNull
  public final TextView fragmentDialogAuctionInfoTitle;

  @NonNull
  public final FrameLayout frameLayout3;

  private FragmentDialogIosLikeWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button fragmentDialogAuctionInfoCloseBtn,
      @NonNull WebView fragmentDialogAuctionInfoContent,
      @NonNull TextView fragmentDialogAuctionInfoTitle, @NonNull FrameLayout frameLayout3) {
    this.rootView = rootView;
    this.fragmentDialogAuctionInfoCloseBtn = fragmentDialogAuctionInfoCloseBtn;
    this.fragmentDialogAuctionInfoContent = fragmentDialogAuctionInfoContent;
    this.fragmentDialogAuctionInfoTitle = fragmentDialogAuctionInfoTitle;
    this.frameLayout3 = frameLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogIosLikeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so inflate returns the root itself; attachToParent true then
   * requires parent to be non-null for addView.
   */
  @NonNull
  public static FragmentDialogIosLikeWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_ios_like_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogIosLikeWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so a break leaves the failing id behind. With the close button
    // and WebView present but the title absent, id is R.id.fragment_dialog_auction_info_title when
    // the message is built.
    missingId: {
      id = R.id.fragment_dialog_auction_info_close_btn;
      Button fragmentDialogAuctionInfoCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogAuctionInfoCloseBtn == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_auction_info_content;
      WebView fragmentDialogAuctionInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogAuctionInfoContent == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_auction_info_title;
      TextView fragmentDialogAuctionInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogAuctionInfoTitle == null) {
        break missingId;
      }

      // This layout's frameLayout3 is typed as a FrameLayout, while another binding types the same
      // id as a LinearLayout, so each binding's type must match its own layout.
      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the root must be a LinearLayout for the cast to
      // pass.
      return new FragmentDialogIosLikeWebViewBinding((LinearLayout) rootView,
          fragmentDialogAuctionInfoCloseBtn, fragmentDialogAuctionInfoContent,
          fragmentDialogAuctionInfoTitle, frameLayout3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
