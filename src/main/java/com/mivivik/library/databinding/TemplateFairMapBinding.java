/*
 * Binds template_fair_map, a LinearLayout root holding a description TextView, an ImageView and a
 * title TextView, all with module_fair_map_ ids. Either inflate overload produces the tree and
 * hands it to bind. bind resolves the three children in the order description, image, title and
 * throws a NullPointerException naming the first id it cannot find. Once built, the object exposes
 * only the found views and the root and keeps no other state.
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

public final class TemplateFairMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moduleFairMapDescription;

  @NonNull
  public final ImageView moduleFairMapImage;

  @NonNull
  public final TextView moduleFairMapTitle;

  private TemplateFairMapBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moduleFairMapDescription, @NonNull ImageView moduleFairMapImage,
      @NonNull TextView moduleFairMapTitle) {
    this.rootView = rootView;
    this.moduleFairMapDescription = moduleFairMapDescription;
    this.moduleFairMapImage = moduleFairMapImage;
    this.moduleFairMapTitle = moduleFairMapTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFairMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated with no parent has no container to generate layout params from, so the width
    // and height attributes on its own layout root are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFairMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_fair_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFairMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the shared throw
    // below, with id still naming the view that was not found.
    missingId: {
      id = R.id.module_fair_map_description;
      TextView moduleFairMapDescription = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairMapDescription == null) {
        break missingId;
      }

      id = R.id.module_fair_map_image;
      ImageView moduleFairMapImage = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairMapImage == null) {
        break missingId;
      }

      id = R.id.module_fair_map_title;
      TextView moduleFairMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairMapTitle == null) {
        break missingId;
      }

      return new TemplateFairMapBinding((LinearLayout) rootView, moduleFairMapDescription,
          moduleFairMapImage, moduleFairMapTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
