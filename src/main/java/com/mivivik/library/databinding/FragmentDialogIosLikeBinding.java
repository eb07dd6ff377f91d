/*
 * Binds the fragment_dialog_ios_like layout, which reuses the auction_info ids for its close
 * button, content and title, plus one plain View. Because bind searches only below the root it is
 * given, the same ids in another layout do not clash. The inflate overloads build the tree and
 * delegate to bind. bind either returns an instance with all four views or throws an exception
 * naming the first id it could not find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class FragmentDialogIosLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fragmentDialogAuctionInfoCloseBtn;

  @NonNull
  public final TextView fragmentDialogAuctionInfoContent;

  @NonNull
  public final TextView fragmentDialogAuctionInfoTitle;

  @NonNull
  public final View viewToMakeAlmostMatchParentWidth;

  /**
   * Callable only from bind, which passes views it has already checked, so the fields are never
   * null.
   */
  private FragmentDialogIosLikeBinding(@NonNull LinearLayout rootView,
      @NonNull Button fragmentDialogAuctionInfoCloseBtn,
      @NonNull TextView fragmentDialogAuctionInfoContent,
      @NonNull TextView fragmentDialogAuctionInfoTitle,
      @NonNull View viewToMakeAlmostMatchParentWidth) {
    this.rootView = rootView;
    this.fragmentDialogAuctionInfoCloseBtn = fragmentDialogAuctionInfoCloseBtn;
    this.fragmentDialogAuctionInfoContent = fragmentDialogAuctionInfoContent;
    this.fragmentDialogAuctionInfoTitle = fragmentDialogAuctionInfoTitle;
    this.viewToMakeAlmostMatchParentWidth = viewToMakeAlmostMatchParentWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogIosLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout root; the optional addView
   * afterward needs a non-null parent.
   */
  @NonNull
  public static FragmentDialogIosLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_ios_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogIosLikeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close button, content, title, then the spacer view, and each sets id first. If
    // only the title is absent, the break leaves id at R.id.fragment_dialog_auction_info_title,
    // and that name goes into the exception.
    missingId: {
      id = R.id.fragment_dialog_auction_info_close_btn;
      Button fragmentDialogAuctionInfoCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogAuctionInfoCloseBtn == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_auction_info_content;
      TextView fragmentDialogAuctionInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogAuctionInfoContent == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_auction_info_title;
      TextView fragmentDialogAuctionInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogAuctionInfoTitle == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type carrying this id satisfies the check.
      id = R.id.view_to_make_almost_match_parent_width;
      View viewToMakeAlmostMatchParentWidth = ViewBindings.findChildViewById(rootView, id);
      if (viewToMakeAlmostMatchParentWidth == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws a ClassCastException
      // here, after all lookups have passed.
      return new FragmentDialogIosLikeBinding((LinearLayout) rootView,
          fragmentDialogAuctionInfoCloseBtn, fragmentDialogAuctionInfoContent,
          fragmentDialogAuctionInfoTitle, viewToMakeAlmostMatchParentWidth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
