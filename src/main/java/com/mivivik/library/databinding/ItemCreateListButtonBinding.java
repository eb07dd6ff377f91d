/*
 * Binds a row holding a create-new-list Button inside a FrameLayout root to a typed holder. Both
 * inflate overloads funnel into bind. bind finds the button by ID and builds the holder only when
 * it exists, otherwise it throws with the resource name of the ID, so callers get a complete
 * binding or an exception.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemCreateListButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button createNewListBtn;

  private ItemCreateListButtonBinding(@NonNull FrameLayout rootView,
      @NonNull Button createNewListBtn) {
    this.rootView = rootView;
    this.createNewListBtn = createNewListBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateListButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateListButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets a non-null parent provide layout parameters. The
    // conditional addView below attaches on request and then requires a parent.
    View root = inflater.inflate(R.layout.item_create_list_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateListButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.create_new_list_btn;
      // The lookup searches beneath the given root. A view with this ID that is not a Button makes
      // the assignment throw ClassCastException.
      Button createNewListBtn = ViewBindings.findChildViewById(rootView, id);
      if (createNewListBtn == null) {
        break missingId;
      }

      return new ItemCreateListButtonBinding((FrameLayout) rootView, createNewListBtn);
    }
    // Only a null lookup reaches this line. The stored ID is rendered as package:id/name so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
