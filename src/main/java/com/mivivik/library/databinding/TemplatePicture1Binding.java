/*
 * Binds the template_picture_1 layout, a FrameLayout root with one required ImageView called
 * image. The inflate overloads produce the tree and delegate to bind, which looks up image and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplatePicture1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * This is the root FrameLayout itself, not a separate child, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final FrameLayout moduleContent;

  private TemplatePicture1Binding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout moduleContent) {
    this.rootView = rootView;
    this.image = image;
    this.moduleContent = moduleContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePicture1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePicture1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the new root rather than parent; parent only supplies LayoutParams, and a true
    // attachToParent needs it to be non-null.
    View root = inflater.inflate(R.layout.template_picture_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePicture1Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken from the root by cast rather than looked up, since findChildViewById only searches
      // below the root; a non-FrameLayout root throws ClassCastException here.
      FrameLayout moduleContent = (FrameLayout) rootView;

      return new TemplatePicture1Binding((FrameLayout) rootView, image, moduleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
