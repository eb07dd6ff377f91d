/*
 * Binds the epl_filters_item_radio layout: a ConstraintLayout row with a name text, a count text,
 * a CheckBox with its own FrameLayout container, and an included gray separator line. bind looks
 * up the five ids in declaration order, wraps the line view in EplFiltersItemLineGrayBinding, and
 * builds the binding only when every view is present. The CheckBox and its container are both
 * required and kept as separate fields, so code can act on each independently.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class EplFiltersItemRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eplFiltersItemCount;

  @NonNull
  public final TextView eplFiltersItemName;

  /**
   * Found by its own id, separate from the container below. Both ids must resolve for bind to
   * succeed.
   */
  @NonNull
  public final CheckBox eplFiltersItemRadioCheckbox;

  @NonNull
  public final FrameLayout eplFiltersItemRadioCheckboxContainer;

  @NonNull
  public final EplFiltersItemLineGrayBinding filterLine;

  private EplFiltersItemRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eplFiltersItemCount, @NonNull TextView eplFiltersItemName,
      @NonNull CheckBox eplFiltersItemRadioCheckbox,
      @NonNull FrameLayout eplFiltersItemRadioCheckboxContainer,
      @NonNull EplFiltersItemLineGrayBinding filterLine) {
    this.rootView = rootView;
    this.eplFiltersItemCount = eplFiltersItemCount;
    this.eplFiltersItemName = eplFiltersItemName;
    this.eplFiltersItemRadioCheckbox = eplFiltersItemRadioCheckbox;
    this.eplFiltersItemRadioCheckboxContainer = eplFiltersItemRadioCheckboxContainer;
    this.filterLine = filterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EplFiltersItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EplFiltersItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return this layout's root, not parent, which is what bind needs
    // to cast to ConstraintLayout. addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.epl_filters_item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EplFiltersItemRadioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.epl_filters_item_count;
      TextView eplFiltersItemCount = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersItemCount == null) {
        break missingId;
      }

      id = R.id.epl_filters_item_name;
      TextView eplFiltersItemName = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersItemName == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If both the checkbox and its container were missing, the
      // error would name epl_filters_item_radio_checkbox, the first one reached.
      id = R.id.epl_filters_item_radio_checkbox;
      CheckBox eplFiltersItemRadioCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersItemRadioCheckbox == null) {
        break missingId;
      }

      id = R.id.epl_filters_item_radio_checkbox_container;
      FrameLayout eplFiltersItemRadioCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersItemRadioCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.filter_line;
      View filterLine = ViewBindings.findChildViewById(rootView, id);
      if (filterLine == null) {
        break missingId;
      }
      // The gray binding reuses the found view as its root, so filterLine.getRoot() on the result
      // is the view with id filter_line in this row.
      EplFiltersItemLineGrayBinding binding_filterLine = EplFiltersItemLineGrayBinding.bind(filterLine);

      return new EplFiltersItemRadioBinding((ConstraintLayout) rootView, eplFiltersItemCount,
          eplFiltersItemName, eplFiltersItemRadioCheckbox, eplFiltersItemRadioCheckboxContainer,
          binding_filterLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
