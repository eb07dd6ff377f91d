/*
 * Binds the dialog_product_image layout, a RelativeLayout whose single required child is a
 * BigImageView, either creating it through inflate or wrapping an existing tree through bind.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.github.piasy.biv.view.BigImageView;

public final class DialogProductImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BigImageView bigImage;

  private DialogProductImageBinding(@NonNull RelativeLayout rootView,
      @NonNull BigImageView bigImage) {
    this.rootView = rootView;
    this.bigImage = bigImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is added to parent below only
    // when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.big_image;
      BigImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      // Reached only when big_image was found; the root must also be a RelativeLayout or the cast
      // throws.
      return new DialogProductImageBinding((RelativeLayout) rootView, bigImage);
    }
    // If big_image is absent, its resource name ends up in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
