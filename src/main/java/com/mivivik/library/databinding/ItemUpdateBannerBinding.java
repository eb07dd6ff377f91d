/*
 * Holds the banner layout's WebView beside its LinearLayout root. Inflating goes through bind,
 * which requires the WebView id to be present under the root and otherwise throws, naming that id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemUpdateBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView itemUpdateBannerWebView;

  private ItemUpdateBannerBinding(@NonNull LinearLayout rootView,
      @NonNull WebView itemUpdateBannerWebView) {
    this.rootView = rootView;
    this.itemUpdateBannerWebView = itemUpdateBannerWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params fit the parent, then
    // attaches below only on request.
    View root = inflater.inflate(R.layout.item_update_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // With one required child, the labeled block either returns from inside or falls through with
    // id still set to the WebView id.
    missingId: {
      id = R.id.item_update_banner_web_view;
      WebView itemUpdateBannerWebView = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdateBannerWebView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type raises
      // ClassCastException.
      return new ItemUpdateBannerBinding((LinearLayout) rootView, itemUpdateBannerWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
