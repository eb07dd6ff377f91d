/*
 * Binds the single web view bulletin layout. inflate builds the tree, and bind looks up the
 * ExtendedWebView and the ProgressBar, then wraps them with the ConstraintLayout root. Callers
 * reach both children through the final fields and the root through getRoot, and bind throws if
 * either child is missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Core.view.ExtendedWebView;
import com.mivivik.library.R;

public final class FragmentBulletinSingleWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedWebView bulletinWebView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Called only from bind once both lookups have succeeded, so neither field is null.
   */
  private FragmentBulletinSingleWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedWebView bulletinWebView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bulletinWebView = bulletinWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulletinSingleWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulletinSingleWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root for bind. A given parent
    // only supplies layout parameters, and attaching happens by hand just below.
    View root = inflater.inflate(R.layout.fragment_bulletin_single_web_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulletinSingleWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If bulletin_web_view is absent, id still equals that ID at the break, so the error names it
    // even when progress_bar is absent too.
    missingId: {
      id = R.id.bulletin_web_view;
      ExtendedWebView bulletinWebView = ViewBindings.findChildViewById(rootView, id);
      if (bulletinWebView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentBulletinSingleWebViewBinding((ConstraintLayout) rootView, bulletinWebView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
