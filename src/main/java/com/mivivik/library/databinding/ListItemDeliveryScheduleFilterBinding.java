/*
 * Binds a row whose root is a single CheckBox, exposed both through getRoot and as
 * listItemDeliveryScheduleFilterCheckbox. Inflation hands the view to bind, which rejects null and
 * casts; there are no child lookups that could fail.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ListItemDeliveryScheduleFilterBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox listItemDeliveryScheduleFilterCheckbox;

  private ListItemDeliveryScheduleFilterBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox listItemDeliveryScheduleFilterCheckbox) {
    this.rootView = rootView;
    this.listItemDeliveryScheduleFilterCheckbox = listItemDeliveryScheduleFilterCheckbox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeliveryScheduleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeliveryScheduleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_delivery_schedule_filter, parent, false);
    // Only with attachToParent true is the row added to parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveryScheduleFilterBinding bind(@NonNull View rootView) {
    // Rejects callers that pass null despite the annotation, naming the argument in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The checkbox field is taken from the root by cast, so any view that is not a CheckBox fails
    // with ClassCastException before a binding exists.
    CheckBox listItemDeliveryScheduleFilterCheckbox = (CheckBox) rootView;

    return new ListItemDeliveryScheduleFilterBinding((CheckBox) rootView,
        listItemDeliveryScheduleFilterCheckbox);
  }
}
