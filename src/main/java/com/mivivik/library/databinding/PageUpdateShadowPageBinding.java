/*
 * Binds the page_update_shadow_page layout, whose FrameLayout root is its only bound view; inflate
 * creates the layout and bind wraps the root.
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

public final class PageUpdateShadowPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PageUpdateShadowPageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageUpdateShadowPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageUpdateShadowPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned; the parent supplies layout params only.
    View root = inflater.inflate(R.layout.page_update_shadow_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageUpdateShadowPageBinding bind(@NonNull View rootView) {
    // No child lookups exist here, so there is no id to report; a null root fails at once with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of a class other than FrameLayout throws ClassCastException here.
    return new PageUpdateShadowPageBinding((FrameLayout) rootView);
  }
}
