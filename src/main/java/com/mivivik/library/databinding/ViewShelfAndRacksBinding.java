/*
 * Holds typed references to the children of the shelf-and-racks layout so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated view straight to bind. bind
 * looks up each required child by id and builds the holder only when all five are present;
 * otherwise it throws. getRoot hands back the top ConstraintLayout, which is what gets placed in a
 * parent or shown.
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

public final class ViewShelfAndRacksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView extendButton;

  @NonNull
  public final ConstraintLayout rackContainer;

  @NonNull
  public final TextView rackNumber;

  @NonNull
  public final TextView shelfNumber;

  @NonNull
  public final RecyclerView shelfRecycler;

  private ViewShelfAndRacksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView extendButton, @NonNull ConstraintLayout rackContainer,
      @NonNull TextView rackNumber, @NonNull TextView shelfNumber,
      @NonNull RecyclerView shelfRecycler) {
    this.rootView = rootView;
    this.extendButton = extendButton;
    this.rackContainer = rackContainer;
    this.rackNumber = rackNumber;
    this.shelfNumber = shelfNumber;
    this.shelfRecycler = shelfRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShelfAndRacksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, the only combination in which a null parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShelfAndRacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params, while adding is
    // left to the flag below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_shelf_and_racks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShelfAndRacksBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.extend_button;
      ImageView extendButton = ViewBindings.findChildViewById(rootView, id);
      if (extendButton == null) {
        break missingId;
      }

      id = R.id.rack_container;
      ConstraintLayout rackContainer = ViewBindings.findChildViewById(rootView, id);
      if (rackContainer == null) {
        break missingId;
      }

      id = R.id.rack_number;
      TextView rackNumber = ViewBindings.findChildViewById(rootView, id);
      if (rackNumber == null) {
        break missingId;
      }

      id = R.id.shelf_number;
      TextView shelfNumber = ViewBindings.findChildViewById(rootView, id);
      if (shelfNumber == null) {
        break missingId;
      }

      id = R.id.shelf_recycler;
      RecyclerView shelfRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shelfRecycler == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the passed view to be a
      // ConstraintLayout or it throws ClassCastException.
      return new ViewShelfAndRacksBinding((ConstraintLayout) rootView, extendButton, rackContainer,
          rackNumber, shelfNumber, shelfRecycler);
    }
    // Reached through any break, with id holding the first id not found in lookup order, e.g.
    // rack_container when extend_button was found but rack_container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
