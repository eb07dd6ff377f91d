/*
 * Wraps the item_filter_only_checkbox layout, whose root must be a RelativeLayout, and exposes a
 * frame holder, a checkbox and one plain view. bind finds the three children by id in order and
 * builds the instance only when all are present, otherwise it throws with the missing id's name.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemFilterOnlyCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout filterCheckboxHolder;

  @NonNull
  public final CheckBox filterOnlyCheckbox;

  /**
   * Typed only as View, so any widget carrying the id view is accepted here without a class check.
   */
  @NonNull
  public final View view;

  private ItemFilterOnlyCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout filterCheckboxHolder, @NonNull CheckBox filterOnlyCheckbox,
      @NonNull View view) {
    this.rootView = rootView;
    this.filterCheckboxHolder = filterCheckboxHolder;
    this.filterOnlyCheckbox = filterOnlyCheckbox;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterOnlyCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterOnlyCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned and can be handed straight to bind.
    View root = inflater.inflate(R.layout.item_filter_only_checkbox, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterOnlyCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If filter_checkbox_holder is found but filter_only_checkbox is not, id is left at
    // R.id.filter_only_checkbox and that name appears in the exception.
    missingId: {
      id = R.id.filter_checkbox_holder;
      FrameLayout filterCheckboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckboxHolder == null) {
        break missingId;
      }

      id = R.id.filter_only_checkbox;
      CheckBox filterOnlyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (filterOnlyCheckbox == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout root has
      // another type.
      return new ItemFilterOnlyCheckboxBinding((RelativeLayout) rootView, filterCheckboxHolder,
          filterOnlyCheckbox, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
