/*
 * Wraps the item_filter_text_parameter layout, whose root must be a RelativeLayout, and exposes an
 * image button, a text view, a nested container and a plain view. Either inflate overload feeds
 * the inflated root to bind, which looks the four children up in a fixed order. The private
 * constructor runs only after all four are found, so no field is ever null; otherwise bind throws
 * with the name of the first missing id.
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

import com.mivivik.library.R;

public final class ItemFilterTextParameterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemFilterParameterButton;

  @NonNull
  public final TextView itemFilterParameterText;

  /**
   * A RelativeLayout nested inside the root, distinct from rootView.
   */
  @NonNull
  public final RelativeLayout itemFilterTextParameterNameContainer;

  @NonNull
  public final View view;

  private ItemFilterTextParameterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemFilterParameterButton, @NonNull TextView itemFilterParameterText,
      @NonNull RelativeLayout itemFilterTextParameterNameContainer, @NonNull View view) {
    this.rootView = rootView;
    this.itemFilterParameterButton = itemFilterParameterButton;
    this.itemFilterParameterText = itemFilterParameterText;
    this.itemFilterTextParameterNameContainer = itemFilterTextParameterNameContainer;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTextParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTextParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root; parent only supplies layout params
    // until it is added by hand.
    View root = inflater.inflate(R.layout.item_filter_text_parameter, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTextParameterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error: if the button and text are found but the container is not, id
    // is R.id.item_filter_text_parameter_name_container when the block is left.
    missingId: {
      id = R.id.item_filter_parameter_button;
      ImageView itemFilterParameterButton = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterParameterButton == null) {
        break missingId;
      }

      id = R.id.item_filter_parameter_text;
      TextView itemFilterParameterText = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterParameterText == null) {
        break missingId;
      }

      id = R.id.item_filter_text_parameter_name_container;
      // Must be a RelativeLayout; a view of another class with this id throws ClassCastException
      // at this assignment.
      RelativeLayout itemFilterTextParameterNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterTextParameterNameContainer == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root itself is not a RelativeLayout.
      return new ItemFilterTextParameterBinding((RelativeLayout) rootView, itemFilterParameterButton,
          itemFilterParameterText, itemFilterTextParameterNameContainer, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
