/*
 * Binds the page_bulletin_page layout, whose root is a RelativeLayout, to a list view and a
 * progress bar. The inflate overloads produce the root and hand it to bind, which finds both
 * children by id and throws if either is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageBulletinPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView pageBulletinPageList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Called only by bind, after both lookups have succeeded.
   */
  private PageBulletinPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView pageBulletinPageList, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.pageBulletinPageList = pageBulletinPageList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBulletinPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBulletinPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_bulletin_page, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBulletinPageBinding bind(@NonNull View rootView) {
    int id;
    // If page_bulletin_page_list is missing, progress_bar is never looked up and the message names
    // the list.
    missingId: {
      id = R.id.page_bulletin_page_list;
      RecyclerView pageBulletinPageList = ViewBindings.findChildViewById(rootView, id);
      if (pageBulletinPageList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise ClassCastException is thrown here
      // instead of the missing-view error.
      return new PageBulletinPageBinding((RelativeLayout) rootView, pageBulletinPageList,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
