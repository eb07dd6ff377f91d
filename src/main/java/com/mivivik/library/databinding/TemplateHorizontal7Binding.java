/*
 * Binds the views of layout template_horizontal_7, a LinearLayout root holding an image and two
 * text views, to typed final fields so callers do not repeat findViewById. Both inflate overloads
 * end in bind, which looks up each required child by id. bind either builds the binding or throws
 * NullPointerException naming the first id it could not find. Callers then reach the children
 * through the public fields and the root through getRoot.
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

public final class TemplateHorizontal7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lCategory;

  @NonNull
  public final TextView title;

  private TemplateHorizontal7Binding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView lCategory, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.lCategory = lCategory;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHorizontal7Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHorizontal7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.template_horizontal_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHorizontal7Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l_category;
      TextView lCategory = ViewBindings.findChildViewById(rootView, id);
      if (lCategory == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new TemplateHorizontal7Binding((LinearLayout) rootView, image, lCategory, title);
    }
    // Example: if image is found but l_category is not, id still holds R.id.l_category, so its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
