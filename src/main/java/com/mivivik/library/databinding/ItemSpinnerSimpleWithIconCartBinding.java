/*
 * Binds the cart variant of the spinner row: the layout is inflated, then bind looks up the icon
 * and text by id and returns a holder whose spinnerBackgroundRoot field is the same object as the
 * root. Lookups run in field order. The first id not found stops the scan and is named in the
 * thrown exception.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemSpinnerSimpleWithIconCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout spinnerBackgroundRoot;

  @NonNull
  public final ImageView spinnerIcon;

  @NonNull
  public final TextView spinnerText;

  private ItemSpinnerSimpleWithIconCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout spinnerBackgroundRoot, @NonNull ImageView spinnerIcon,
      @NonNull TextView spinnerText) {
    this.rootView = rootView;
    this.spinnerBackgroundRoot = spinnerBackgroundRoot;
    this.spinnerIcon = spinnerIcon;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerSimpleWithIconCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerSimpleWithIconCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_simple_with_icon_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerSimpleWithIconCartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The background container is the root itself, taken by cast and not by id search, because
      // ViewBindings.findChildViewById looks only among the root's descendants. A root that is not
      // a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout spinnerBackgroundRoot = (ConstraintLayout) rootView;

      id = R.id.spinner_icon;
      ImageView spinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIcon == null) {
        break missingId;
      }

      id = R.id.spinner_text;
      TextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      return new ItemSpinnerSimpleWithIconCartBinding((ConstraintLayout) rootView,
          spinnerBackgroundRoot, spinnerIcon, spinnerText);
    }
    // The id left from the last assignment is the one whose lookup failed: a layout with
    // spinner_icon but no spinner_text reports spinner_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
