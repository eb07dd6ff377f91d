/*
 * Binds the page_complaint_type_items layout, a ConstraintLayout holding a chooseComplaintType
 * TextView and a complaint_type_recycler RecyclerView. Both inflate overloads go through bind,
 * which looks the two ids up in order and builds the binding only when each is found. The first
 * absent id aborts with a NullPointerException that names it.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintTypeItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseComplaintType;

  @NonNull
  public final RecyclerView complaintTypeRecycler;

  private PageComplaintTypeItemsBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView chooseComplaintType,
                                        @NonNull RecyclerView complaintTypeRecycler) {
    this.rootView = rootView;
    this.chooseComplaintType = chooseComplaintType;
    this.complaintTypeRecycler = complaintTypeRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintTypeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintTypeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_complaint_type_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintTypeItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one, so after a break it
      // still holds the id that failed. For example, a found TextView with a missing recycler
      // leaves id as complaint_type_recycler.
      id = R.id.chooseComplaintType;
      TextView chooseComplaintType = ViewBindings.findChildViewById(rootView, id);
      if (chooseComplaintType == null) {
        break missingId;
      }

      id = R.id.complaint_type_recycler;
      RecyclerView complaintTypeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (complaintTypeRecycler == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind also requires that as the layout's root
      // type.
      return new PageComplaintTypeItemsBinding((ConstraintLayout) rootView, chooseComplaintType,
          complaintTypeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
