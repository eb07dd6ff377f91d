/*
 * Binds the single FrameLayout button container of the template_navigation_bar_5 layout, under a
 * LinearLayout root. The inflate overloads create the tree and pass it to bind, which looks up
 * l_button_container_1 and either wraps it with the root or throws an exception naming that id.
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

public final class TemplateNavigationBar5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lButtonContainer1;

  private TemplateNavigationBar5Binding(@NonNull LinearLayout rootView,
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
  public static TemplateNavigationBar5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationBar5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that root stays the layout's own view, and addView attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.template_navigation_bar_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationBar5Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // With one lookup, a break can only mean that l_button_container_1 is absent from the tree.
    missingId: {
      id = R.id.l_button_container_1;
      FrameLayout lButtonContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (lButtonContainer1 == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the bound tree has a different
      // root type.
      return new TemplateNavigationBar5Binding((LinearLayout) rootView, lButtonContainer1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
