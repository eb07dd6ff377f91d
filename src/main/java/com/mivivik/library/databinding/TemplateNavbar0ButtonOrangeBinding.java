/*
 * Binds the template_navbar_0_button_orange layout, whose root is a single Button with no children
 * looked up. inflate builds that view and hands it to bind, which rejects null explicitly and
 * casts the root to Button.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

/**
 * A view binding class for the layout R.layout.template_navbar_0_button_orange.
 */
public final class TemplateNavbar0ButtonOrangeBinding implements ViewBinding {
  private final Button rootView;

  public final Button lButton;

  private TemplateNavbar0ButtonOrangeBinding(Button rootView, Button lButton) {
    this.rootView = rootView;
    this.lButton = lButton;
  }

  @Override
  public Button getRoot() {
    return rootView;
  }

  public static TemplateNavbar0ButtonOrangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateNavbar0ButtonOrangeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_navbar_0_button_orange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateNavbar0ButtonOrangeBinding bind(View rootView) {
    // No child lookup runs here that could fail first, so a null root is caught by this check and
    // reported with the message rootView. A root that is not a Button fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the button.
    Button lButton = (Button) rootView;

    // The root and lButton are the same object, so getRoot() and the lButton field refer to one
    // Button.
    return new TemplateNavbar0ButtonOrangeBinding(lButton, lButton);
  }
}
