/*
 * Binds the template_vertical_2 layout, a LinearLayout root with an image, a separator view and a
 * title text. inflate produces the root and delegates to bind, which checks the three ids in order
 * and either returns the populated binding or throws for the first missing one.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateVertical2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as plain View, so a view of any class with id l_separator satisfies the lookup.
   */
  @NonNull
  public final View lSeparator;

  @NonNull
  public final TextView title;

  private TemplateVertical2Binding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull View lSeparator, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.lSeparator = lSeparator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVertical2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVertical2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root itself rather than the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.template_vertical_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVertical2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With image and l_separator found but title missing, control leaves the block with id equal
    // to R.id.title.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l_separator;
      View lSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lSeparator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new TemplateVertical2Binding((LinearLayout) rootView, image, lSeparator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
