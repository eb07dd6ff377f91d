/*
 * Wraps the page_complaints_way_page layout, a LinearLayout root with the complaints_way_recycle
 * RecyclerView. inflate builds the tree and returns bind's result, and bind can also be called on
 * an already inflated root. Either way, the binding is built only once the list is found;
 * otherwise a NullPointerException names the missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintsWayPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView complaintsWayRecycle;

  private PageComplaintsWayPageBinding(@NonNull LinearLayout rootView,
                                       @NonNull RecyclerView complaintsWayRecycle) {
    this.rootView = rootView;
    this.complaintsWayRecycle = complaintsWayRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintsWayPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintsWayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_complaints_way_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintsWayPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.complaints_way_recycle;
      RecyclerView complaintsWayRecycle = ViewBindings.findChildViewById(rootView, id);
      // A null here exits the labeled block, skipping construction and falling through to the
      // exception.
      if (complaintsWayRecycle == null) {
        break missingId;
      }

      return new PageComplaintsWayPageBinding((LinearLayout) rootView, complaintsWayRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
