/*
 * Binds the page_fair layout, exposing two RecyclerViews, two ImageViews and a FrameLayout under a
 * ConstraintLayout root. Callers inflate through either inflate overload or pass an existing root
 * to bind, and both paths end in bind. bind resolves five ids in a fixed order and returns a
 * binding only when all five are found. Otherwise it throws a NullPointerException naming the
 * first id that is missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * An instance can come only from bind, so all five public view fields are set whenever one exists.
 */
public final class PageFairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomRecycler and recyclerView are separate RecyclerView instances looked up by different
   * ids, bottom_recycler and recycler_view.
   */
  @NonNull
  public final RecyclerView bottomRecycler;

  @NonNull
  public final ImageView fairBackground;

  @NonNull
  public final ImageView fairBackgroundGradient;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout recyclerWrapper;

  /**
   * Stores the views bind has already found, with no further checks.
   */
  private PageFairBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView bottomRecycler,
      @NonNull ImageView fairBackground, @NonNull ImageView fairBackgroundGradient,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout recyclerWrapper) {
    this.rootView = rootView;
    this.bottomRecycler = bottomRecycler;
    this.fairBackground = fairBackground;
    this.fairBackgroundGradient = fairBackgroundGradient;
    this.recyclerView = recyclerView;
    this.recyclerWrapper = recyclerWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFairBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root correct layout params, and keeping attach false makes
    // inflate return the root itself. With attach true, inflate would hand back the parent, and
    // bind would search and cast that parent instead.
    View root = inflater.inflate(R.layout.page_fair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFairBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block is left at the first failed lookup with id still set. If recycler_view and
    // recycler_wrapper are both absent, only recycler_view is reported, because it is checked
    // earlier.
    missingId: {
      id = R.id.bottom_recycler;
      RecyclerView bottomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecycler == null) {
        break missingId;
      }

      id = R.id.fair_background;
      ImageView fairBackground = ViewBindings.findChildViewById(rootView, id);
      if (fairBackground == null) {
        break missingId;
      }

      id = R.id.fair_background_gradient;
      ImageView fairBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (fairBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_wrapper;
      FrameLayout recyclerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWrapper == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after every child lookup, so a root of the wrong type
      // fails here even when all children exist.
      return new PageFairBinding((ConstraintLayout) rootView, bottomRecycler, fairBackground,
          fairBackgroundGradient, recyclerView, recyclerWrapper);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
