/*
 * Wraps the item_fresh_edit_title layout: a ConstraintLayout root and the TextView
 * fresh_edit_ware_id. bind is the only caller of the private constructor, so every binding it
 * returns has both views set.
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

public final class ItemFreshEditTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freshEditWareId;

  private ItemFreshEditTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView freshEditWareId) {
    this.rootView = rootView;
    this.freshEditWareId = freshEditWareId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreshEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreshEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so a non-null parent only supplies layout params, and the
    // view is attached on the next line only when asked. Passing attachToParent as true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_fresh_edit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreshEditTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fresh_edit_ware_id;
      TextView freshEditWareId = ViewBindings.findChildViewById(rootView, id);
      if (freshEditWareId == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ItemFreshEditTitleBinding((ConstraintLayout) rootView, freshEditWareId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
