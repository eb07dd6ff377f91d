/*
 * Binds the page_fresh_list_no_items layout, whose one required child is a TextView with id
 * fresh_no_data. inflate builds the tree, and bind wraps that child with the ConstraintLayout root
 * or throws if it is missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageFreshListNoItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freshNoData;

  private PageFreshListNoItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView freshNoData) {
    this.rootView = rootView;
    this.freshNoData = freshNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFreshListNoItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFreshListNoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind needs. parent, if
    // present, only sets layout params, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.page_fresh_list_no_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFreshListNoItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup. If fresh_no_data is absent, the block exits and the error text names
      // that id.
      id = R.id.fresh_no_data;
      TextView freshNoData = ViewBindings.findChildViewById(rootView, id);
      if (freshNoData == null) {
        break missingId;
      }

      return new PageFreshListNoItemsBinding((ConstraintLayout) rootView, freshNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
