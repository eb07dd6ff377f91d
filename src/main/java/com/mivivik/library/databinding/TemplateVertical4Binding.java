/*
 * Binds the template_vertical_4 layout, a FrameLayout root with an image, a stars widget and six
 * text views for category, price, old price, shipping time, stars text and title. Calls flow from
 * either inflate overload into bind, or straight into bind for a root inflated elsewhere. bind
 * resolves the eight children one by one and either returns a binding with all of them or throws a
 * NullPointerException naming the first id it could not find.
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

public final class TemplateVertical4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lCategory;

  @NonNull
  public final TextView lPrice;

  @NonNull
  public final TextView lPriceOld;

  @NonNull
  public final TextView lShippingTime;

  /**
   * The custom StarsView is required just like the standard widgets; if it is absent, bind reports
   * l_stars.
   */
  @NonNull
  public final StarsView lStars;

  @NonNull
  public final TextView lStarsText;

  @NonNull
  public final TextView title;

  /**
   * Private: the only path to an instance is bind, which has checked all eight views.
   */
  private TemplateVertical4Binding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView lCategory, @NonNull TextView lPrice, @NonNull TextView lPriceOld,
      @NonNull TextView lShippingTime, @NonNull StarsView lStars, @NonNull TextView lStarsText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVertical4Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; any container layout params must be set by whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVertical4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_vertical_4, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVertical4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Eight checks run in field order; if everything up to l_stars is found but l_stars_text is
    // absent, id is R.id.l_stars_text when control leaves the block.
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

      // Throws ClassCastException if the root is not a FrameLayout.
      return new TemplateVertical4Binding((FrameLayout) rootView, image, lCategory, lPrice,
          lPriceOld, lShippingTime, lStars, lStarsText, title);
    }
    // getResourceName turns the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
