/*
 * Binds the epl_filters_item_line_gray layout, a single view that serves as the root, so getRoot()
 * and filterLine return the same object. bind, reached from either inflate overload or called
 * directly, only checks for null before wrapping the view.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class EplFiltersItemLineGrayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View filterLine;

  private EplFiltersItemLineGrayBinding(@NonNull View rootView, @NonNull View filterLine) {
    this.rootView = rootView;
    this.filterLine = filterLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EplFiltersItemLineGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EplFiltersItemLineGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.epl_filters_item_line_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EplFiltersItemLineGrayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View view = (View) rootView;

    // The same reference fills both fields. EplFiltersItemRadioBinding passes in the included view
    // it found under filter_line, so that view becomes this binding's root.
    return new EplFiltersItemLineGrayBinding((View) rootView, view);
  }
}
