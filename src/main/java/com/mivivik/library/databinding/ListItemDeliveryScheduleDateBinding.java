/*
 * Binds a row made of a single TextView: the root and listItemDeliveryScheduleDateText are the
 * same object, so bind needs no id search, only a null check and a cast.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ListItemDeliveryScheduleDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView listItemDeliveryScheduleDateText;

  private ListItemDeliveryScheduleDateBinding(@NonNull TextView rootView,
      @NonNull TextView listItemDeliveryScheduleDateText) {
    this.rootView = rootView;
    this.listItemDeliveryScheduleDateText = listItemDeliveryScheduleDateText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeliveryScheduleDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated TextView is standalone and gets no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeliveryScheduleDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_delivery_schedule_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveryScheduleDateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The text field is the root view itself rather than a child found by id; a view that is not a
    // TextView throws ClassCastException here.
    TextView listItemDeliveryScheduleDateText = (TextView) rootView;

    // Both constructor arguments refer to one view, so getRoot() and the text field return the
    // same instance.
    return new ListItemDeliveryScheduleDateBinding((TextView) rootView,
        listItemDeliveryScheduleDateText);
  }
}
