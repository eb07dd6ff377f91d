/*
 * Binds the one FrameLayout button container of the template_navigation_bar_6 layout, whose root
 * is a LinearLayout. Either inflate overload creates the tree and calls bind. bind finds
 * l_button_container_1 under the root and returns the binding, or throws an exception naming that
 * id when it is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateNavigationBar6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lButtonContainer1;

  private TemplateNavigationBar6Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lButtonContainer1) {
    this.rootView = rootView;
    this.lButtonContainer1 = lButtonContainer1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavigationBar6Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. The caller is responsible for adding getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationBar6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params here. Attaching is left to the addView call
    // below, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.template_navigation_bar_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationBar6Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Falling out of this block through the break is the only way to reach the throw below.
    missingId: {
      id = R.id.l_button_container_1;
      FrameLayout lButtonContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (lButtonContainer1 == null) {
        break missingId;
      }

      return new TemplateNavigationBar6Binding((LinearLayout) rootView, lButtonContainer1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the id's resource name instead of a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
