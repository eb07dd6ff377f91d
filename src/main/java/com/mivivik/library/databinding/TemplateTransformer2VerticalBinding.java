/*
 * Binds the template_transformer_2_vertical layout, rooted in a RelativeLayout, to nine child
 * views: an image, a stars widget and seven text views covering author, category, price, old
 * price, shipping time, stars text and title. The inflate overloads create the view tree and pass
 * its root to bind. bind checks all nine ids in order and fails on the first absent one, so
 * callers get either a complete binding or an exception.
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

public final class TemplateTransformer2VerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView lShippingTime;

  @NonNull
  public final StarsView lStars;

  @NonNull
  public final TextView lStarsText;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, passing views it has already checked against null.
   */
  private TemplateTransformer2VerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull TextView lAuthor, @NonNull TextView lCategory,
      @NonNull TextView lPrice, @NonNull TextView lPriceOld, @NonNull TextView lShippingTime,
      @NonNull StarsView lStars, @NonNull TextView lStarsText, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.lAuthor = lAuthor;
    this.lCategory = lCategory;
    this.lPrice = lPrice;
    this.lPriceOld = lPriceOld;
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
  public static TemplateTransformer2VerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and carries no container layout params; the caller adds it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateTransformer2VerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params and
    // the single attach happens through addView when requested.
    View root = inflater.inflate(R.layout.template_transformer_2_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateTransformer2VerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Nine lookups run in the order the fields are declared; if, say, l_price and title are both
    // absent, only l_price is reported because the break comes at its check.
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

      id = R.id.l_shipping_time;
      TextView lShippingTime = ViewBindings.findChildViewById(rootView, id);
      if (lShippingTime == null) {
        break missingId;
      }

      id = R.id.l_stars;
      // The generic lookup assigns to StarsView, so a view with this id but of another type fails
      // with ClassCastException rather than the missing-view message.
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

      // A root that is not a RelativeLayout fails at this cast after all lookups succeed.
      return new TemplateTransformer2VerticalBinding((RelativeLayout) rootView, image, lAuthor,
          lCategory, lPrice, lPriceOld, lShippingTime, lStars, lStarsText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
