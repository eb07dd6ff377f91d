/*
 * Binds the views of the template_transformer_1_vertical layout, whose root must be a
 * RelativeLayout, to typed final fields: one image, one stars widget and five text views. Both
 * inflate overloads end in bind, and bind can also be given a root inflated elsewhere. bind
 * resolves each child by id in a fixed order and either returns a binding holding every view or
 * throws for the first one it cannot find, so a returned binding never holds a null field.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;

public final class TemplateTransformer1VerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lAuthor;

  @NonNull
  public final TextView lCategory;

  @NonNull
  public final TextView lShippingTime;

  @NonNull
  public final StarsView lStars;

  @NonNull
  public final TextView lStarsText;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private TemplateTransformer1VerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull TextView lAuthor, @NonNull TextView lCategory,
      @NonNull TextView lShippingTime, @NonNull StarsView lStars, @NonNull TextView lStarsText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.lAuthor = lAuthor;
    this.lCategory = lCategory;
    this.lShippingTime = lShippingTime;
    this.lStars = lStars;
    this.lStarsText = lStarsText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateTransformer1VerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateTransformer1VerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while false leaves attaching to the
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.template_transformer_1_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateTransformer1VerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported: with image found but l_author absent, id
    // still holds R.id.l_author when the break lands below.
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

      id = R.id.l_category;
      TextView lCategory = ViewBindings.findChildViewById(rootView, id);
      if (lCategory == null) {
        break missingId;
      }

      id = R.id.l_shipping_time;
      TextView lShippingTime = ViewBindings.findChildViewById(rootView, id);
      if (lShippingTime == null) {
        break missingId;
      }

      id = R.id.l_stars;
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

      // The cast throws ClassCastException when the root is not a RelativeLayout, even if all
      // seven children were found.
      return new TemplateTransformer1VerticalBinding((RelativeLayout) rootView, image, lAuthor,
          lCategory, lShippingTime, lStars, lStarsText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
