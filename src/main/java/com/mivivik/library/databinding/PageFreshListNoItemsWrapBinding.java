/*
 * Binds the page_fresh_list_no_items_wrap layout with one required TextView, fresh_no_data, kept
 * beside the ConstraintLayout root. bind throws if that TextView is absent.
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

public final class PageFreshListNoItemsWrapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freshNoData;

  private PageFreshListNoItemsWrapBinding(@NonNull ConstraintLayout rootView,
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
  public static PageFreshListNoItemsWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFreshListNoItemsWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loads page_fresh_list_no_items_wrap, not page_fresh_list_no_items. The two bindings differ
    // in the layout they load while sharing the fresh_no_data id.
    View root = inflater.inflate(R.layout.page_fresh_list_no_items_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFreshListNoItemsWrapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fresh_no_data is searched only below this root, so the same id in the other layout is
      // never picked up here.
      id = R.id.fresh_no_data;
      TextView freshNoData = ViewBindings.findChildViewById(rootView, id);
      if (freshNoData == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PageFreshListNoItemsWrapBinding((ConstraintLayout) rootView, freshNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
