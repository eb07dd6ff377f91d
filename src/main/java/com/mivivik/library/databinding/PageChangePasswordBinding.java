/*
 * Wraps the page_change_password layout, whose only bound view is its FrameLayout root. Unlike the
 * lookups elsewhere, bind searches for no ids; it only rejects a null root and reuses it.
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

public final class PageChangePasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout changePasswordContainer;

  private PageChangePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout changePasswordContainer) {
    this.rootView = rootView;
    this.changePasswordContainer = changePasswordContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageChangePasswordBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below, because casting null succeeds, and
    // yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so changePasswordContainer and getRoot() return the same
    // object; a root that is not a FrameLayout throws ClassCastException here.
    FrameLayout changePasswordContainer = (FrameLayout) rootView;

    return new PageChangePasswordBinding((FrameLayout) rootView, changePasswordContainer);
  }
}
