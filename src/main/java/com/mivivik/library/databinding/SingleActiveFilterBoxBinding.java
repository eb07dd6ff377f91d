/*
 * Wraps the single_active_filter_box layout, a LinearLayout root holding one text view found under
 * active_filters_text. inflate builds the tree and calls bind, which returns the binding or throws
 * naming that id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Instances come only from the static inflate and bind methods, since the constructor is private;
 * each one refers to one inflated copy of the layout.
 */
public final class SingleActiveFilterBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activeFiltersText;

  private SingleActiveFilterBoxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeFiltersText) {
    this.rootView = rootView;
    this.activeFiltersText = activeFiltersText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleActiveFilterBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleActiveFilterBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.single_active_filter_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleActiveFilterBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.active_filters_text;
      TextView activeFiltersText = ViewBindings.findChildViewById(rootView, id);
      if (activeFiltersText == null) {
        break missingId;
      }

      // The single child was found by this point. A root that is not a LinearLayout still throws
      // ClassCastException here.
      return new SingleActiveFilterBoxBinding((LinearLayout) rootView, activeFiltersText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
