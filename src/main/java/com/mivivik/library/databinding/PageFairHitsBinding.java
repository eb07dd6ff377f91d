/*
 * Binds the page_fair_hits layout, with a RecyclerView and a TextView under a ConstraintLayout
 * root. bind looks up image_grid_recycler and then text_view, and returns an instance holding them
 * and the root in final fields. inflate creates the tree from the layout resource first. A missing
 * ID ends in a NullPointerException that names it.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageFairHitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageGridRecycler;

  @NonNull
  public final TextView textView;

  private PageFairHitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imageGridRecycler, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageGridRecycler = imageGridRecycler;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFairHitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFairHitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_fair_hits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFairHitsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the error path knows which view was absent. With the
      // recycler found but text_view missing, the break leaves id at R.id.text_view.
      id = R.id.image_grid_recycler;
      RecyclerView imageGridRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageGridRecycler == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded. The root must be a ConstraintLayout, or this
      // cast throws a ClassCastException.
      return new PageFairHitsBinding((ConstraintLayout) rootView, imageGridRecycler, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
