/*
 * Binds the page_deluxe_list_no_items layout, whose root must be a ConstraintLayout holding a
 * TextView with id deluxe_no_data. Both inflate overloads end in bind. bind throws a
 * NullPointerException naming deluxe_no_data if that view is absent, and a ClassCastException if
 * the root has another type.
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

public final class PageDeluxeListNoItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deluxeNoData;

  private PageDeluxeListNoItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deluxeNoData) {
    this.rootView = rootView;
    this.deluxeNoData = deluxeNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDeluxeListNoItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDeluxeListNoItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.page_deluxe_list_no_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDeluxeListNoItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There is only one lookup, so the only id this block can exit with is R.id.deluxe_no_data.
    missingId: {
      id = R.id.deluxe_no_data;
      TextView deluxeNoData = ViewBindings.findChildViewById(rootView, id);
      if (deluxeNoData == null) {
        break missingId;
      }

      return new PageDeluxeListNoItemsBinding((ConstraintLayout) rootView, deluxeNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
