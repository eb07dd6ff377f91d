/*
 * Wraps the item_fresh_only_reduce layout, a ConstraintLayout root with the TextView
 * only_reduce_text, which callers reach through inflate or bind.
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

public final class ItemFreshOnlyReduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView onlyReduceText;

  private ItemFreshOnlyReduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView onlyReduceText) {
    this.rootView = rootView;
    this.onlyReduceText = onlyReduceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreshOnlyReduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the three-argument form never
    // touches a parent on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreshOnlyReduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fresh_only_reduce, parent, false);
    // Attaching happens only after inflating with attachToRoot false, so bind always receives the
    // layout's own root rather than the parent that inflate returns when it attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreshOnlyReduceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.only_reduce_text;
      // A null result means the layout has no only_reduce_text, so control jumps to the error path
      // instead of building a binding with a null field.
      TextView onlyReduceText = ViewBindings.findChildViewById(rootView, id);
      if (onlyReduceText == null) {
        break missingId;
      }

      return new ItemFreshOnlyReduceBinding((ConstraintLayout) rootView, onlyReduceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
