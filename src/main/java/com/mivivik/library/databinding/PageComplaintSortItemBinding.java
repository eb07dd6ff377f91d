/*
 * Inflates or binds the page_complaint_sort_item layout and holds typed references to its
 * ConstraintLayout root and its single radio button, sort_item. Both inflate overloads end in
 * bind. bind looks the button up and throws a NullPointerException naming the missing id if it is
 * absent, so a binding object exists only once its view has been found.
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

public final class PageComplaintSortItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton sortItem;

  private PageComplaintSortItemBinding(@NonNull ConstraintLayout rootView,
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
  public static PageComplaintSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params from parent.
    // Attaching is done by hand below, and when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.page_complaint_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintSortItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is declared outside the labeled block so the exception below can name the id whose
      // lookup returned null.
      id = R.id.sort_item;
      AppCompatRadioButton sortItem = ViewBindings.findChildViewById(rootView, id);
      if (sortItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new PageComplaintSortItemBinding((ConstraintLayout) rootView, sortItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
