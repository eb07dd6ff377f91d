/*
 * Binds item_fair_image_grid, giving typed access to an ImageView and a TextView under a
 * ConstraintLayout root. inflate builds the tree. bind finds both children by id, image first, and
 * throws a NullPointerException naming the first one that is absent; otherwise it builds the
 * immutable binding.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemFairImageGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imageDesc;

  private ItemFairImageGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView imageDesc) {
    this.rootView = rootView;
    this.image = image;
    this.imageDesc = imageDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFairImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFairImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so the returned root is this layout; null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_fair_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFairImageGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if image and image_desc are both absent the error names image.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only after image was found; id now holds R.id.image_desc in case this lookup
      // breaks out.
      id = R.id.image_desc;
      TextView imageDesc = ViewBindings.findChildViewById(rootView, id);
      if (imageDesc == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a non-ConstraintLayout root then
      // throws ClassCastException.
      return new ItemFairImageGridBinding((ConstraintLayout) rootView, image, imageDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
