/*
 * Binds the no-internet variant of the deal-details page. `inflate` builds
 * `page_deal_details_no_internet`, optionally adds it to a parent, and calls `bind`. `bind` looks
 * up the message text and the top bar by id and throws on the first one that is absent. The root
 * must be a `ConstraintLayout`.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.R;

public final class PageDealDetailsNoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TopBar topBarDeals;

  private PageDealDetailsNoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText, @NonNull TopBar topBarDeals) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.topBarDeals = topBarDeals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDealDetailsNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDealDetailsNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually when asked, so `parent` supplies layout params
    // either way; `attachToParent` true needs a non-null `parent`.
    View root = inflater.inflate(R.layout.page_deal_details_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDealDetailsNoInternetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.top_bar_deals;
      TopBar topBarDeals = ViewBindings.findChildViewById(rootView, id);
      if (topBarDeals == null) {
        break missingId;
      }

      // Only reached when both children were found; the cast throws `ClassCastException` if the
      // root is not a `ConstraintLayout`.
      return new PageDealDetailsNoInternetBinding((ConstraintLayout) rootView, messageText,
          topBarDeals);
    }
    // `id` holds `message_text` or `top_bar_deals`, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
