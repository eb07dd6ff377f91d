/*
 * Binds the module_webview layout, whose root is itself a WebView. No child lookup is done:
 * inflate builds the view, and bind only checks it for null and casts it. Both fields end up
 * pointing at the same object.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ModuleWebviewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * This is the same object as rootView. The layout has no separate child to bind, so the root
   * also serves as the content field.
   */
  @NonNull
  public final WebView moduleContent;

  private ModuleWebviewBinding(@NonNull WebView rootView, @NonNull WebView moduleContent) {
    this.rootView = rootView;
    this.moduleContent = moduleContent;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleWebviewBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the casts below and produce a binding with null
    // fields. Instead it fails at once, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is of any type other than WebView, this cast throws ClassCastException.
    WebView moduleContent = (WebView) rootView;

    return new ModuleWebviewBinding((WebView) rootView, moduleContent);
  }
}
