/*
 * Binds the item_office_complaint_pager layout, a ConstraintLayout root with four TextViews for a
 * complaint's number, product, status and decision. The inflate overloads create the row and pass
 * it to bind. bind resolves the four ids in a fixed order (decision, number, product, status) and
 * throws on the first one missing, so when more than one is absent, only the first in that order
 * is reported.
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

public final class ItemOfficeComplaintPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView complaintDecision;

  @NonNull
  public final TextView complaintNumber;

  @NonNull
  public final TextView complaintProduct;

  @NonNull
  public final TextView complaintStatus;

  private ItemOfficeComplaintPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView complaintDecision, @NonNull TextView complaintNumber,
      @NonNull TextView complaintProduct, @NonNull TextView complaintStatus) {
    this.rootView = rootView;
    this.complaintDecision = complaintDecision;
    this.complaintNumber = complaintNumber;
    this.complaintProduct = complaintProduct;
    this.complaintStatus = complaintStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficeComplaintPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeComplaintPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout params; the row is not attached here, so the value
    // returned is the inflated root.
    View root = inflater.inflate(R.layout.item_office_complaint_pager, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeComplaintPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break exits with id set to the lookup that failed; reaching the return means all four
    // TextViews were found.
    missingId: {
      id = R.id.complaint_decision;
      TextView complaintDecision = ViewBindings.findChildViewById(rootView, id);
      if (complaintDecision == null) {
        break missingId;
      }

      id = R.id.complaint_number;
      TextView complaintNumber = ViewBindings.findChildViewById(rootView, id);
      if (complaintNumber == null) {
        break missingId;
      }

      id = R.id.complaint_product;
      TextView complaintProduct = ViewBindings.findChildViewById(rootView, id);
      if (complaintProduct == null) {
        break missingId;
      }

      id = R.id.complaint_status;
      TextView complaintStatus = ViewBindings.findChildViewById(rootView, id);
      if (complaintStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ItemOfficeComplaintPagerBinding((ConstraintLayout) rootView, complaintDecision,
          complaintNumber, complaintProduct, complaintStatus);
    }
    // getResourceName yields the id's package:type/entry name, so a missing status view produces a
    // message ending in id/complaint_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
