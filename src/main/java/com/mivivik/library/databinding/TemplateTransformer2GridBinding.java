/*
 * Binds the template_transformer_2_grid layout, rooted in a LinearLayout, to an image and five
 * text views, two of them price fields. The inflate overloads inflate the layout and delegate to
 * bind, which finds each child by id and builds the binding only once all six are present. A
 * missing child stops the search at once, and its resource name goes into a NullPointerException.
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

public final class TemplateTransformer2GridBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns exactly the view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lAuthor;

  @NonNull
  public final TextView lCategory;

  @NonNull
  public final TextView lPrice;

  @NonNull
  public final TextView lPriceOld;

  @NonNull
  public final TextView title;

  private TemplateTransformer2GridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull TextView lAuthor, @NonNull TextView lCategory,
      @NonNull TextView lPrice, @NonNull TextView lPriceOld, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.lAuthor = lAuthor;
    this.lCategory = lCategory;
    this.lPrice = lPrice;
    this.lPriceOld = lPriceOld;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateTransformer2GridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateTransformer2GridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_transformer_2_grid, parent, false);
    if (attachToParent) {
      // Runs only when the caller asked to attach; the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateTransformer2GridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Falling out of this block means a lookup failed; a full pass returns from inside it, so the
    // code after it never runs on success.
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

      id = R.id.l_price;
      TextView lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.l_price_old;
      TextView lPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (lPriceOld == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TemplateTransformer2GridBinding((LinearLayout) rootView, image, lAuthor,
          lCategory, lPrice, lPriceOld, title);
    }
    // getResourceName expands the numeric id into its package:type/entry form, so a missing
    // l_price is reported by that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
