/*
 * Holds the epl_filters_item_line_green layout, a lone view that serves both as the binding's root
 * and as its filterLine field. The inflate overloads build the view and pass it to bind.
 * EplFiltersItemDateBinding and EplFiltersItemGroupBinding instead call bind with a view they have
 * already found.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class EplFiltersItemLineGreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View filterLine;

  private EplFiltersItemLineGreenBinding(@NonNull View rootView, @NonNull View filterLine) {
    this.rootView = rootView;
    this.filterLine = filterLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EplFiltersItemLineGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EplFiltersItemLineGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.epl_filters_item_line_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EplFiltersItemLineGreenBinding bind(@NonNull View rootView) {
    // With no child lookup, this is the only check bind makes. A null root fails with the message
    // rootView rather than a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View view = (View) rootView;

    return new EplFiltersItemLineGreenBinding((View) rootView, view);
  }
}
