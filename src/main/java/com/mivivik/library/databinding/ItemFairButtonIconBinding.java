/*
 * Binds item_fair_button_icon to six required child views under a ConstraintLayout root, including
 * an ImageWithSvgView and a FrameLayout. inflate builds the tree, and bind looks the children up
 * in a fixed order, arrow through top_container. It stops at the first one that is absent and
 * names its id in the thrown NullPointerException. Once built, the binding is immutable and its
 * fields only reference views of the inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.FairOn.FairPage.view_holder.buttons_icons.ImageWithSvgView;
import com.mivivik.library.R;

public final class ItemFairButtonIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageWithSvgView imageFontAwesome;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topContainer;

  private ItemFairButtonIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView background, @NonNull TextView badge,
      @NonNull ImageWithSvgView imageFontAwesome, @NonNull TextView title,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.background = background;
    this.badge = badge;
    this.imageFontAwesome = imageFontAwesome;
    this.title = title;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFairButtonIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFairButtonIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the button layout rather than parent;
    // parent is used only for layout params and, if attachToParent is true, for addView, where
    // null would throw.
    View root = inflater.inflate(R.layout.item_fair_button_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFairButtonIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order decides only which id is reported: with both badge and title absent, the
    // message names badge because it is checked first.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.image_font_awesome;
      ImageWithSvgView imageFontAwesome = ViewBindings.findChildViewById(rootView, id);
      if (imageFontAwesome == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root cast comes last, so all six child checks run before a wrong root class could
      // throw ClassCastException.
      return new ItemFairButtonIconBinding((ConstraintLayout) rootView, arrow, background, badge,
          imageFontAwesome, title, topContainer);
    }
    // id still holds the id of the lookup that broke out, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
