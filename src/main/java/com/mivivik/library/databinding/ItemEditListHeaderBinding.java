/*
 * Wraps item_edit_list_header, whose root is itself an EditListHeaderView, so getRoot hands
 * callers that custom view directly and the binding has no child fields. inflate builds the
 * layout, and bind checks and casts the root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.Modules.shopping_lists.EditListHeaderView;
import com.mivivik.library.R;

public final class ItemEditListHeaderBinding implements ViewBinding {
  @NonNull
  private final EditListHeaderView rootView;

  private ItemEditListHeaderBinding(@NonNull EditListHeaderView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditListHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned root is the header view, not parent; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_edit_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditListHeaderBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at runtime, so this check throws with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an EditListHeaderView.
    return new ItemEditListHeaderBinding((EditListHeaderView) rootView);
  }
}
