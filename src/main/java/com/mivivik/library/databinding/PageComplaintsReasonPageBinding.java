/*
 * Binds the page_complaints_reason_page layout, a LinearLayout root containing the
 * complaints_reason_recycle RecyclerView. The view can come from one of the inflate overloads or
 * from a caller. Either way, bind resolves the single child and builds the binding, or throws a
 * NullPointerException naming the id if it is absent.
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

public final class PageComplaintsReasonPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView complaintsReasonRecycle;

  private PageComplaintsReasonPageBinding(@NonNull LinearLayout rootView,
                                          @NonNull RecyclerView complaintsReasonRecycle) {
    this.rootView = rootView;
    this.complaintsReasonRecycle = complaintsReasonRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the same object passed to bind, so callers can place or show
    // it.
    return rootView;
  }

  @NonNull
  public static PageComplaintsReasonPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintsReasonPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the view is added below to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.page_complaints_reason_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintsReasonPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.complaints_reason_recycle;
      RecyclerView complaintsReasonRecycle = ViewBindings.findChildViewById(rootView, id);
      if (complaintsReasonRecycle == null) {
        break missingId;
      }

      // The cast means bind accepts only a LinearLayout root.
      return new PageComplaintsReasonPageBinding((LinearLayout) rootView, complaintsReasonRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
