/*
 * Wraps the module_navigation layout, whose FrameLayout root is itself the content container.
 * Inflate builds it, and bind exposes that root both through getRoot and through moduleContent.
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

public final class ModuleNavigationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout moduleContent;

  private ModuleNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout moduleContent) {
    this.rootView = rootView;
    this.moduleContent = moduleContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNavigationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root view is taken as the content container, so a root that is
    // not a FrameLayout throws ClassCastException here.
    FrameLayout moduleContent = (FrameLayout) rootView;

    return new ModuleNavigationBinding((FrameLayout) rootView, moduleContent);
  }
}
