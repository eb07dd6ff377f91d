/*
 * Wraps the page_complaint_send_succesfully layout: a LinearLayout root with a SimpleNavigationBar
 * and a button named go_back_to_list. inflate builds the view tree and passes it to bind. bind
 * resolves the bar first, then the button, and throws naming the first missing id, so callers can
 * wire both without null checks.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

/**
 * Binds the page_complaint_send_succesfully layout (written by hand in the shape of the generated bindings).
 */
public final class PageComplaintSendSuccesfullyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom navigation bar class. It is resolved first, so if both views are absent the exception
   * names top_bar.
   */
  @NonNull
  public final SimpleNavigationBar topBar;

  @NonNull
  public final Button goBackToList;

  private PageComplaintSendSuccesfullyBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleNavigationBar topBar,
      @NonNull Button goBackToList) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.goBackToList = goBackToList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintSendSuccesfullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintSendSuccesfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the root is added to it below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.page_complaint_send_succesfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintSendSuccesfullyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Assigning to a Button variable casts the found view, so a go_back_to_list id on another
      // view type throws ClassCastException instead of reporting a missing view.
      id = R.id.go_back_to_list;
      Button goBackToList = ViewBindings.findChildViewById(rootView, id);
      if (goBackToList == null) {
        break missingId;
      }

      return new PageComplaintSendSuccesfullyBinding((LinearLayout) rootView, topBar, goBackToList);
    }
    // id holds whichever lookup failed last, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
