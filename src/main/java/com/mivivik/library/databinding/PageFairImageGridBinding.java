/*
 * Binds the page_fair_image_grid layout, a ConstraintLayout root holding a RecyclerView and a
 * TextView. inflate builds the tree, and bind resolves image_grid_recycler and text_view in that
 * order into public final fields. The IDs and field types match those of PageFairHitsBinding,
 * though each class inflates its own layout resource. A missing view makes bind throw instead of
 * returning.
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

public final class PageFairImageGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageGridRecycler;

  @NonNull
  public final TextView textView;

  private PageFairImageGridBinding(@NonNull ConstraintLayout rootView,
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
  public static PageFairImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFairImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching even when attachToParent is true. parent is used for
    // layout params, and addView attaches afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.page_fair_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFairImageGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The recycler is looked up first. When several IDs are missing, the exception names only
      // the first in this order.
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

      return new PageFairImageGridBinding((ConstraintLayout) rootView, imageGridRecycler,
          textView);
    }
    // Reached only by a break. The numeric ID is converted to its resource name for the message,
    // such as one ending in id/image_grid_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
