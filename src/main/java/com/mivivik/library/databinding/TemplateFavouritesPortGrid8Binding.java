/*
 * Binds template_favourites_port_grid_8, a FrameLayout root with eight identified children: a
 * plain View, an ImageView, two Buttons and four TextViews for category, price, old price and
 * title. Both inflate overloads lead to bind, which checks each child in a fixed order and
 * constructs the binding only when every one is present. The class registers no listeners and sets
 * no content. The fields are handed out for callers to fill and wire.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateFavouritesPortGrid8Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View helperView1;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button lAddToCart;

  @NonNull
  public final TextView lCategory;

  @NonNull
  public final TextView lPrice;

  @NonNull
  public final TextView lPriceOld;

  @NonNull
  public final Button lRemoveFromFavorites;

  @NonNull
  public final TextView title;

  private TemplateFavouritesPortGrid8Binding(@NonNull FrameLayout rootView,
      @NonNull View helperView1, @NonNull ImageView image, @NonNull Button lAddToCart,
      @NonNull TextView lCategory, @NonNull TextView lPrice, @NonNull TextView lPriceOld,
      @NonNull Button lRemoveFromFavorites, @NonNull TextView title) {
    this.rootView = rootView;
    this.helperView1 = helperView1;
    this.image = image;
    this.lAddToCart = lAddToCart;
    this.lCategory = lCategory;
    this.lPrice = lPrice;
    this.lPriceOld = lPriceOld;
    this.lRemoveFromFavorites = lRemoveFromFavorites;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFavouritesPortGrid8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFavouritesPortGrid8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root that container's layout params. When attachToParent
    // is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.template_favourites_port_grid_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFavouritesPortGrid8Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the message: helper_view_1, image, l_add_to_cart, l_category, l_price,
    // l_price_old, l_remove_from_favorites, title. If both l_price and title are missing, the
    // break happens at l_price and the exception names only that id.
    missingId: {
      id = R.id.helper_view_1;
      View helperView1 = ViewBindings.findChildViewById(rootView, id);
      if (helperView1 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l_add_to_cart;
      Button lAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (lAddToCart == null) {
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

      id = R.id.l_remove_from_favorites;
      Button lRemoveFromFavorites = ViewBindings.findChildViewById(rootView, id);
      if (lRemoveFromFavorites == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views. The FrameLayout cast throws
      // ClassCastException for a root of another type.
      return new TemplateFavouritesPortGrid8Binding((FrameLayout) rootView, helperView1, image,
          lAddToCart, lCategory, lPrice, lPriceOld, lRemoveFromFavorites, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
