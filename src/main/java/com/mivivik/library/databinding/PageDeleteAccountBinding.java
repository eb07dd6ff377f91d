/*
 * Binds the page_delete_account layout, whose only bound view is its FrameLayout root. bind
 * performs no child lookups, so it never fails because an id is missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class PageDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, exposed as a public field while rootView is reached through
   * getRoot.
   */
  @NonNull
  public final FrameLayout deleteAccountContainer;

  private PageDeleteAccountBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout deleteAccountContainer) {
    this.rootView = rootView;
    this.deleteAccountContainer = deleteAccountContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDeleteAccountBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would produce a binding whose
    // fields are null; here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout deleteAccountContainer = (FrameLayout) rootView;

    return new PageDeleteAccountBinding((FrameLayout) rootView, deleteAccountContainer);
  }
}
