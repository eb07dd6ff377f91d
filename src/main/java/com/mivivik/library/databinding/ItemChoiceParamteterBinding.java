/*
 * Binds the item_choice_paramteter layout: a RelativeLayout root holding an AppCompatCheckBox and
 * an ImageView. inflate builds the tree and passes its root to bind, which looks up the two
 * children by id, throws naming the first one missing, and otherwise builds the binding. The root
 * is exposed twice, through getRoot and through itemChoiceParameterRoot, which point to one
 * object.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemChoiceParamteterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox itemChoiceParameterRadio;

  /**
   * The same RelativeLayout as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout itemChoiceParameterRoot;

  @NonNull
  public final ImageView itemFilterParameterButton;

  private ItemChoiceParamteterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox itemChoiceParameterRadio,
      @NonNull RelativeLayout itemChoiceParameterRoot,
      @NonNull ImageView itemFilterParameterButton) {
    this.rootView = rootView;
    this.itemChoiceParameterRadio = itemChoiceParameterRadio;
    this.itemChoiceParameterRoot = itemChoiceParameterRoot;
    this.itemFilterParameterButton = itemFilterParameterButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceParamteterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceParamteterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so the returned view is the inflated root; parent
    // must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_choice_paramteter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceParamteterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both children are missing the exception names
      // item_choice_parameter_radio.
      id = R.id.item_choice_parameter_radio;
      AppCompatCheckBox itemChoiceParameterRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceParameterRadio == null) {
        break missingId;
      }

      // The cast leaves id unchanged; a wrong root type throws ClassCastException here rather than
      // the missing-view message.
      RelativeLayout itemChoiceParameterRoot = (RelativeLayout) rootView;

      // id is reassigned before this lookup, so a failure here reports
      // item_filter_parameter_button, not the radio id.
      id = R.id.item_filter_parameter_button;
      ImageView itemFilterParameterButton = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterParameterButton == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside itemChoiceParameterRoot, the same object.
      return new ItemChoiceParamteterBinding((RelativeLayout) rootView, itemChoiceParameterRadio,
          itemChoiceParameterRoot, itemFilterParameterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
