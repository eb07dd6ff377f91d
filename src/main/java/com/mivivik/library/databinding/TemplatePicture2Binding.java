/*
 * Binds template_picture_2, whose RelativeLayout root holds the ImageViews image and lImage2 and
 * the plain View lSpace1. The inflate overloads create that tree and pass it to bind. bind finds
 * the three children by id in that order and throws a NullPointerException for the first one
 * missing. moduleContent is filled from the root rather than by lookup, so it is the same object
 * that getRoot returns.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplatePicture2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView lImage2;

  /**
   * Declared as a plain View, so bind accepts any view class under l_space_1.
   */
  @NonNull
  public final View lSpace1;

  @NonNull
  public final RelativeLayout moduleContent;

  private TemplatePicture2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView lImage2, @NonNull View lSpace1, @NonNull RelativeLayout moduleContent) {
    this.rootView = rootView;
    this.image = image;
    this.lImage2 = lImage2;
    this.lSpace1 = lSpace1;
    this.moduleContent = moduleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePicture2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePicture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root, not parent; attaching is done by addView
    // below, which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.template_picture_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePicture2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l_image2;
      ImageView lImage2 = ViewBindings.findChildViewById(rootView, id);
      if (lImage2 == null) {
        break missingId;
      }

      id = R.id.l_space_1;
      View lSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (lSpace1 == null) {
        break missingId;
      }

      // A non-RelativeLayout root throws ClassCastException here, and only after image, l_image2
      // and l_space_1 have all been found.
      RelativeLayout moduleContent = (RelativeLayout) rootView;

      return new TemplatePicture2Binding((RelativeLayout) rootView, image, lImage2, lSpace1,
          moduleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
