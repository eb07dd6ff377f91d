/*
 * Holds typed references into the template_single_frame_3 layout: a LinearLayout root with
 * description, image and title children, under the same ids and types that
 * TemplateSingleFrame2Binding uses but from a separate layout resource. bind resolves the ids in
 * the order description, image, title. It then either builds the object or throws with the first
 * missing id's resource name. The inflate overloads only create the view tree first and then
 * delegate to bind.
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

public final class TemplateSingleFrame3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private TemplateSingleFrame3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSingleFrame3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout width and height attributes are not turned into
    // LayoutParams. The caller must set them, or rely on the container it later adds the view to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSingleFrame3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_single_frame_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view passed in must contain all three ids somewhere below it. The ids are looked up in
   * parameter order, and an absent one ends the search at once.
   */
  @NonNull
  public static TemplateSingleFrame3Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new TemplateSingleFrame3Binding((LinearLayout) rootView, description, image, title);
    }
    // For example, a missing image leaves id at R.id.image, and the message ends in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
