/*
 * Binds the template_carousel_3 layout: a LinearLayout root with an image, an author TextView and
 * a title TextView. inflate produces the view tree and passes its root to bind. bind resolves the
 * three children by id in a fixed order and builds the binding through the private constructor. If
 * a child is absent, bind throws a NullPointerException whose message gives that child's resource
 * name.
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

public final class TemplateCarousel3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lAuthor;

  @NonNull
  public final TextView title;

  private TemplateCarousel3Binding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView lAuthor, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.lAuthor = lAuthor;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCarousel3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCarousel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind needs, which is why attachment is left to
    // the addView call below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_carousel_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCarousel3Binding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id holds the missing view's id.
    int id;
    // Lookups run image, l_author, title. For example, a layout lacking only l_author exits after
    // image is found, with id set to R.id.l_author, and title is never searched.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l_author;
      TextView lAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lAuthor == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three children are non-null at this point; the root cast requires a LinearLayout.
      return new TemplateCarousel3Binding((LinearLayout) rootView, image, lAuthor, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
