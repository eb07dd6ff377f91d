/*
 * Binds page_login, whose root FrameLayout is the only bound view. The loginContainer field is the
 * same object as the root, so bind does no lookup by id.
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

public final class PageLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loginContainer;

  private PageLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loginContainer) {
    this.rootView = rootView;
    this.loginContainer = loginContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.page_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLoginBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on rootView itself; a null argument fails
    // here with "rootView" as the message instead of passing the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast and the one below require the inflated root to be a FrameLayout; otherwise a
    // ClassCastException is thrown.
    FrameLayout loginContainer = (FrameLayout) rootView;

    return new PageLoginBinding((FrameLayout) rootView, loginContainer);
  }
}
