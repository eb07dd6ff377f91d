/*
 * Binds the view_product_with_divider layout, whose ConstraintLayout root holds an included
 * product view and a separator view. bind finds the included child by id and binds it through
 * ViewProductBinding.bind, so that layout's own views are reached through basketContent. The root
 * is stored twice, as the private rootView and as the public relativeLayout5. A missing child id
 * ends binding with a NullPointerException naming that id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewProductWithDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a raw View, so the included layout's views are reached as
   * typed fields through it.
   */
  @NonNull
  public final ViewProductBinding basketContent;

  /**
   * The same object as rootView, exposed as a public field; bind fills it from the root itself
   * rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout relativeLayout5;

  @NonNull
  public final View separator;

  private ViewProductWithDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewProductBinding basketContent, @NonNull ConstraintLayout relativeLayout5,
      @NonNull View separator) {
    this.rootView = rootView;
    this.basketContent = basketContent;
    this.relativeLayout5 = relativeLayout5;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductWithDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductWithDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_product_with_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductWithDividerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.basket_content;
      View basketContent = ViewBindings.findChildViewById(rootView, id);
      if (basketContent == null) {
        break missingId;
      }
      // This nested bind runs before separator is looked up, so any exception it throws surfaces
      // first. Nothing here catches it, so it propagates unchanged.
      ViewProductBinding binding_basketContent = ViewProductBinding.bind(basketContent);

      // Taken from the root by cast, not by findChildViewById. That lookup searches only the
      // root's descendants, so it cannot return the root itself.
      ConstraintLayout relativeLayout5 = (ConstraintLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ViewProductWithDividerBinding((ConstraintLayout) rootView, binding_basketContent,
          relativeLayout5, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
