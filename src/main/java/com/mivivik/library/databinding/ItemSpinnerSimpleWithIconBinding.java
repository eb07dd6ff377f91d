/*
 * Wraps an inflated spinner-row layout and exposes its two image views and one text view as
 * fields, so callers reach them without repeated lookups. Either inflate overload turns the layout
 * resource into a view tree and hands it to bind. Bind finds each child by id, casts the root to
 * ConstraintLayout and builds the immutable holder. A layout lacking any of the three ids makes
 * bind throw instead of returning a partly filled binding.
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

public final class ItemSpinnerSimpleWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final ImageView spinnerIcon;

  @NonNull
  public final TextView spinnerText;

  private ItemSpinnerSimpleWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconCheck, @NonNull ImageView spinnerIcon, @NonNull TextView spinnerText) {
    this.rootView = rootView;
    this.iconCheck = iconCheck;
    this.spinnerIcon = spinnerIcon;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerSimpleWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is
    // attached nowhere until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerSimpleWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build layout params that
    // match the parent's type, yet leaves adding to the tree under this method's control.
    View root = inflater.inflate(R.layout.item_spinner_simple_with_icon, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerSimpleWithIconBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.icon_check;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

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

      return new ItemSpinnerSimpleWithIconBinding((ConstraintLayout) rootView, iconCheck,
          spinnerIcon, spinnerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
