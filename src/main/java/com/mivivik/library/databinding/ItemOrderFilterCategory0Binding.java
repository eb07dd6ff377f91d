/*
 * Binds the item_order_filter_category_0 layout, a RelativeLayout root with down and up arrow
 * icons and a name label, to typed fields. inflate builds the tree and passes its root to bind,
 * and a root inflated elsewhere can go to bind directly. bind resolves the three children in turn
 * and returns a binding only when every one is present.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderFilterCategory0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView filterArrowDown;

  @NonNull
  public final ImageView filterArrowUp;

  @NonNull
  public final TextView filterName;

  private ItemOrderFilterCategory0Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView filterArrowDown, @NonNull ImageView filterArrowUp,
      @NonNull TextView filterName) {
    this.rootView = rootView;
    this.filterArrowDown = filterArrowDown;
    this.filterArrowUp = filterArrowUp;
    this.filterName = filterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderFilterCategory0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFilterCategory0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. Attaching is done below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_filter_category_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFilterCategory0Binding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the error names the missing view.
    int id;
    missingId: {
      id = R.id.filter_arrow_down;
      ImageView filterArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (filterArrowDown == null) {
        break missingId;
      }

      id = R.id.filter_arrow_up;
      ImageView filterArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (filterArrowUp == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      return new ItemOrderFilterCategory0Binding((RelativeLayout) rootView, filterArrowDown,
          filterArrowUp, filterName);
    }
    // Example: with filter_arrow_up absent, id is left at R.id.filter_arrow_up, filter_name is
    // never searched, and that id's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
