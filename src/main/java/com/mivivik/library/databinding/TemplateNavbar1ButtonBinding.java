/*
 * Binds the template_navbar_1_button layout, a RelativeLayout root with an ImageButton, an lCount
 * TextView and a title TextView. Its fields and lookups match those of TemplateNavbar0CartBinding,
 * but the views come from a different layout resource. inflate creates and optionally attaches the
 * tree. bind fills the three final fields or throws a NullPointerException carrying the missing
 * view's resource name.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateNavbar1ButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton image;

  @NonNull
  public final TextView lCount;

  @NonNull
  public final TextView title;

  private TemplateNavbar1ButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton image, @NonNull TextView lCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.lCount = lCount;
    this.title = title;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavbar1ButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavbar1ButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the layout params here. Attaching is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.template_navbar_1_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavbar1ButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // When a lookup fails, id still holds the id tried last, for example l_count when the image
    // was found but the count view was not.
    missingId: {
      id = R.id.image;
      ImageButton image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l_count;
      TextView lCount = ViewBindings.findChildViewById(rootView, id);
      if (lCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TemplateNavbar1ButtonBinding((RelativeLayout) rootView, image, lCount, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
