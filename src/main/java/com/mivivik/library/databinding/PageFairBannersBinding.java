/*
 * Binds the page_fair_banners layout, exposing two ImageViews and one RecyclerView under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind checks arrow_left, arrow_right
 * and banners_recycler in that order and throws a NullPointerException naming the first one that
 * is missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and all three view
 * fields are always set.
 */
public final class PageFairBannersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final RecyclerView bannersRecycler;

  private PageFairBannersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowLeft,
      @NonNull ImageView arrowRight, @NonNull RecyclerView bannersRecycler) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.bannersRecycler = bannersRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFairBannersBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and without parent layout params, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFairBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that inflate returns the layout root, which bind then casts.
    // Attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.page_fair_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFairBannersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both arrows are missing, id is R.id.arrow_left when the block exits, because that id is
    // checked first.
    missingId: {
      id = R.id.arrow_left;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.banners_recycler;
      RecyclerView bannersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bannersRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after all three lookups succeed.
      return new PageFairBannersBinding((ConstraintLayout) rootView, arrowLeft, arrowRight,
          bannersRecycler);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
