/*
 * Binds the item_order_details_list layout, a ConstraintLayout root holding an arrow icon, a line,
 * a RecyclerView, an option label and a nested ConstraintLayout container. The inflate overloads
 * create the row and pass it to bind. bind looks up the five ids in the order arrow, line, list,
 * option_text, show_details_container, and throws on the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderDetailsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Declared as a plain View, so any widget with the line id is accepted, and callers get only
   * View methods on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final ConstraintLayout showDetailsContainer;

  private ItemOrderDetailsListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull View line, @NonNull RecyclerView list, @NonNull TextView optionText,
      @NonNull ConstraintLayout showDetailsContainer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.line = line;
    this.list = list;
    this.optionText = optionText;
    this.showDetailsContainer = showDetailsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching is done separately, so the inflated root is
    // what gets bound.
    View root = inflater.inflate(R.layout.item_order_details_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id on the first lookup that failed; the return inside the block is reached
    // only when all five views resolve.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.option_text;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.show_details_container;
      ConstraintLayout showDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (showDetailsContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookups have succeeded.
      return new ItemOrderDetailsListBinding((ConstraintLayout) rootView, arrow, line, list,
          optionText, showDetailsContainer);
    }
    // getResourceName gives the package:type/entry form of the failing id, so a missing
    // RecyclerView yields a message ending in id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
