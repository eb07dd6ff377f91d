/*
 * Binds the item_order_details_next_line layout to typed fields for a title, a value and their
 * inner container under a LinearLayout root. inflate produces the tree and hands its root to bind.
 * bind resolves the three children in order and throws on the first one it cannot find, so a
 * returned binding always has every field set.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderDetailsNextLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView detailValue;

  @NonNull
  public final LinearLayout innerContainer;

  private ItemOrderDetailsNextLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailTitle, @NonNull TextView detailValue,
      @NonNull LinearLayout innerContainer) {
    this.rootView = rootView;
    this.detailTitle = detailTitle;
    this.detailValue = detailValue;
    this.innerContainer = innerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsNextLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsNextLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent give layout parameters without adding the view.
    // The separate addView attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_details_next_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsNextLineBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error after a break can name it.
    int id;
    missingId: {
      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.detail_value;
      TextView detailValue = ViewBindings.findChildViewById(rootView, id);
      if (detailValue == null) {
        break missingId;
      }

      id = R.id.inner_container;
      LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      // Casting the root requires a LinearLayout; any other root type throws here.
      return new ItemOrderDetailsNextLineBinding((LinearLayout) rootView, detailTitle, detailValue,
          innerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
