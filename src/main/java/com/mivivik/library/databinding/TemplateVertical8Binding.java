/*
 * Binds the template_vertical_8 layout, whose root must be a FrameLayout, to an image, four text
 * views and a StarsView. inflate builds the tree from the layout resource and hands it to bind,
 * while bind alone wraps a tree the caller already has. Lookups run in a fixed order, the first
 * missing id ends the search with an exception naming it, and the constructor is reached only once
 * all six children exist. A built instance's fields are final and non-null.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;

/**
 * A view binding class for the layout file {@code R.layout.template_vertical_8}.
 *
 * <p>This class replaces traditional {@code findViewById} calls by providing direct references
 * to all views in the layout.
 */
public final class TemplateVertical8Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so a root of another type fails
   * there after every child has been found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lAuthor;

  @NonNull
  public final TextView lShippingTime;

  @NonNull
  public final StarsView lStars;

  @NonNull
  public final TextView lStarsText;

  @NonNull
  public final TextView title;

  private TemplateVertical8Binding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView lAuthor, @NonNull TextView lShippingTime, @NonNull StarsView lStars,
      @NonNull TextView lStarsText, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.lAuthor = lAuthor;
    this.lShippingTime = lShippingTime;
    this.lStars = lStars;
    this.lStarsText = lStarsText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVertical8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVertical8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-typed layout params without attaching it;
    // the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.template_vertical_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVertical8Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup leaves id set to the view that was absent and jumps past the return to
    // the throw below; views are searched among rootView's descendants only.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l_author;
      TextView lAuthor = ViewBindings.findChildViewById(rootView, id);
      if (lAuthor == null) {
        break missingId;
      }

      id = R.id.l_shipping_time;
      TextView lShippingTime = ViewBindings.findChildViewById(rootView, id);
      if (lShippingTime == null) {
        break missingId;
      }

      id = R.id.l_stars;
      // The found view is returned as a StarsView, so the element with this id must be of that
      // type.
      StarsView lStars = ViewBindings.findChildViewById(rootView, id);
      if (lStars == null) {
        break missingId;
      }

      id = R.id.l_stars_text;
      TextView lStarsText = ViewBindings.findChildViewById(rootView, id);
      if (lStarsText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TemplateVertical8Binding((FrameLayout) rootView, image, lAuthor, lShippingTime,
          lStars, lStarsText, title);
    }
    // The full resource name, package:type/entry, makes the exception message point at the exact
    // missing entry, such as l_stars_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
