/*
 * Binds the view_image_with_svg layout, whose ConstraintLayout root holds one required ImageView,
 * image_font_awesome. inflate inflates the layout unattached, optionally adds it to the parent,
 * then calls bind. With a single child, bind checks it directly instead of using a labeled block,
 * but callers see the same NullPointerException naming the missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewImageWithSvgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFontAwesome;

  private ViewImageWithSvgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageFontAwesome) {
    this.rootView = rootView;
    this.imageFontAwesome = imageFontAwesome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageWithSvgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageWithSvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout root; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_image_with_svg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageWithSvgBinding bind(@NonNull View rootView) {
    int id = R.id.image_font_awesome;
    // Null when no view under rootView has this id; a non-ImageView at this id throws
    // ClassCastException.
    ImageView imageFontAwesome = ViewBindings.findChildViewById(rootView, id);
    if (imageFontAwesome == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout root to be a ConstraintLayout.
    return new ViewImageWithSvgBinding((ConstraintLayout) rootView, imageFontAwesome);
  }
}
