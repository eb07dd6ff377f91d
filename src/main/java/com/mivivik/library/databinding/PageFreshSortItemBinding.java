/*
 * Binds the page_fresh_sort_item layout, holding its one required AppCompatRadioButton (sort_item)
 * beside the ConstraintLayout root. bind throws if the button is missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageFreshSortItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton sortItem;

  private PageFreshSortItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton sortItem) {
    this.rootView = rootView;
    this.sortItem = sortItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFreshSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFreshSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. parent only shapes layout
    // params, and a true attachToParent calls addView on it, so it must be non-null.
    View root = inflater.inflate(R.layout.page_fresh_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFreshSortItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sort_item;
      // The found view is cast to AppCompatRadioButton, so the view under sort_item must be that
      // class or a subclass.
      AppCompatRadioButton sortItem = ViewBindings.findChildViewById(rootView, id);
      if (sortItem == null) {
        break missingId;
      }

      return new PageFreshSortItemBinding((ConstraintLayout) rootView, sortItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
