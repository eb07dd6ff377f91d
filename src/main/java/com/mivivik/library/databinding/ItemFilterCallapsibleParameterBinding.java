/*
 * Binds item_filter_callapsible_parameter to four required children under a RelativeLayout root:
 * an ImageView, a TextView, a nested RelativeLayout and a plain View. inflate builds the tree.
 * bind finds each child by id in declaration order and throws a NullPointerException naming the
 * first id not found. Otherwise it casts the root and builds an immutable binding whose fields
 * only point into that tree.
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

public final class ItemFilterCallapsibleParameterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemFilterParameterButton;

  @NonNull
  public final TextView itemFilterParameterText;

  /**
   * Found by id in bind, unlike rootView, which is the cast root; the two fields hold different
   * lookups even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout itemFilterTextParameterNameContainer;

  /**
   * Typed only as View, so a widget of any class with id view satisfies bind and no narrower cast
   * is applied.
   */
  @NonNull
  public final View view;

  private ItemFilterCallapsibleParameterBinding(@NonNull RelativeLayout rootView,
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
  public static ItemFilterCallapsibleParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCallapsibleParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is this layout and not parent; parent
    // supplies only layout params here.
    View root = inflater.inflate(R.layout.item_filter_callapsible_parameter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCallapsibleParameterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves the id that failed; a full pass
    // returns from inside the block.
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
      // The typed local casts the found view, so a view with this id that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      RelativeLayout itemFilterTextParameterNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterTextParameterNameContainer == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast runs after all four lookups; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemFilterCallapsibleParameterBinding((RelativeLayout) rootView,
          itemFilterParameterButton, itemFilterParameterText, itemFilterTextParameterNameContainer,
          view);
    }
    // Example: with item_filter_parameter_text absent, the button lookup passes, id then holds
    // R.id.item_filter_parameter_text, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
