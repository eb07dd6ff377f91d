/*
 * Binds the page_fair_news_details layout, with a TextView and a WebView under a ConstraintLayout
 * root. inflate creates the tree, and bind resolves news_section_title and then web_view before
 * building an instance whose fields never change. A missing ID stops binding with a
 * NullPointerException that names it. No settings are applied to the WebView here.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageFairNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsSectionTitle;

  @NonNull
  public final WebView webView;

  private PageFairNewsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsSectionTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.newsSectionTitle = newsSectionTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFairNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so callers get a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFairNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. A true attachToParent is honoured through addView afterwards,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.page_fair_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFairNewsDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id holds the lookup in progress. If news_section_title is missing, the break happens
      // before web_view is searched, so only the title is reported.
      id = R.id.news_section_title;
      TextView newsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsSectionTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PageFairNewsDetailsBinding((ConstraintLayout) rootView, newsSectionTitle,
          webView);
    }
    // Reached only by a break. getResourceName gives the readable resource name, such as one
    // ending in id/web_view when only the WebView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
