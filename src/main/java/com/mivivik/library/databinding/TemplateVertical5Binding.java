/*
 * Binds the template_vertical_5 layout, a FrameLayout root with a description, an image, two
 * buttons and a title. The inflate overloads create the tree and hand its root to bind, which
 * looks up the five children in order and either returns the binding or throws for the first
 * absent one. Callers can therefore use every field without null checks.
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

public final class TemplateVertical5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  /**
   * Typed Button, so a view with this id but of another class fails the lookup with
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final Button lAddToCart;

  @NonNull
  public final Button lButtonAction;

  @NonNull
  public final TextView title;

  private TemplateVertical5Binding(@NonNull FrameLayout rootView, @NonNull TextView description,
      @NonNull ImageView image, @NonNull Button lAddToCart, @NonNull Button lButtonAction,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.lAddToCart = lAddToCart;
    this.lButtonAction = lButtonAction;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVertical5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVertical5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params during inflation; attaching waits for the
    // addView below.
    View root = inflater.inflate(R.layout.template_vertical_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVertical5Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With description, image and l_add_to_cart present but l_button_action absent, the break
    // leaves id at R.id.l_button_action and the message names it.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.l_button_action;
      Button lButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (lButtonAction == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new TemplateVertical5Binding((FrameLayout) rootView, description, image, lAddToCart,
          lButtonAction, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
