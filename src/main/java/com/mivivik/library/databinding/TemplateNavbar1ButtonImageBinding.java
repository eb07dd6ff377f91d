/*
 * Binds the template_navbar_1_button_image layout, a RelativeLayout holding one ImageButton.
 * inflate creates the tree and passes it to bind, which finds the image by id or throws.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * A view binding class for the layout R.layout.template_navbar_1_button_image.
 */
public final class TemplateNavbar1ButtonImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageButton image;

  private TemplateNavbar1ButtonImageBinding(RelativeLayout rootView, ImageButton image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TemplateNavbar1ButtonImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateNavbar1ButtonImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. Attaching happens below only on request,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.template_navbar_1_button_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateNavbar1ButtonImageBinding bind(View rootView) {
    // With one required child no labeled block is needed. The id is kept in a local so the error
    // path can name it.
    int id = R.id.image;
    ImageButton image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout or this cast throws ClassCastException.
    return new TemplateNavbar1ButtonImageBinding((RelativeLayout) rootView, image);
  }
}
