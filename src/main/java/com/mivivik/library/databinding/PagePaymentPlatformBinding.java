/*
 * Binds the page_payment_platform layout to its RelativeLayout root, a TopBar and a WebView, using
 * the same inflate-then-bind path and missing-view NullPointerException as the other page
 * bindings.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.R;

public final class PagePaymentPlatformBinding implements ViewBinding {
  /**
   * Top of the inflated tree, cast from the View given to bind and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TopBar pageFinanceDetailsTopBar;

  @NonNull
  public final WebView webView;

  private PagePaymentPlatformBinding(@NonNull RelativeLayout rootView,
      @NonNull TopBar pageFinanceDetailsTopBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.pageFinanceDetailsTopBar = pageFinanceDetailsTopBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePaymentPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePaymentPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.page_payment_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePaymentPlatformBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // Same id name as the top bar in PagePaymentDetailsBinding; the lookup only searches under
      // this rootView, so each layout resolves it on its own.
      id = R.id.page_finance_details_top_bar;
      TopBar pageFinanceDetailsTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageFinanceDetailsTopBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Built only after both lookups return views; the root cast throws ClassCastException here
      // if the root is not a RelativeLayout.
      return new PagePaymentPlatformBinding((RelativeLayout) rootView, pageFinanceDetailsTopBar,
          webView);
    }
    // The name comes back as package:type/entry, so for a missing WebView the message ends in
    // id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
