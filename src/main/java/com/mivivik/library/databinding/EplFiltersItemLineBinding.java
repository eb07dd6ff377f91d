/*
 * Wraps the epl_filters_item_line layout, whose root is itself the line, so the binding holds that
 * one view twice: as rootView and as filterLine. Both inflate overloads end in bind, which does no
 * id lookup at all.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class EplFiltersItemLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View filterLine;

  private EplFiltersItemLineBinding(@NonNull View rootView, @NonNull View filterLine) {
    this.rootView = rootView;
    this.filterLine = filterLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EplFiltersItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EplFiltersItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.epl_filters_item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EplFiltersItemLineBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because there is no child lookup to fail on. Any non-null view
    // is accepted, whatever its type or id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View view = (View) rootView;

    return new EplFiltersItemLineBinding((View) rootView, view);
  }
}
