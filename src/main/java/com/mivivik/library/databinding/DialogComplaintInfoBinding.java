/*
 * Binds the dialog_complaint_info layout to three typed fields: an ImageView and two TextViews.
 * Both inflate overloads end in bind, which finds each child under the root and builds the
 * instance only when all three exist.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogComplaintInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView complaintDialogClose;

  @NonNull
  public final TextView complaintDialogDescription;

  @NonNull
  public final TextView complaintDialogTitle;

  /**
   * All four arguments come from bind, which has already checked each one for null.
   */
  private DialogComplaintInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView complaintDialogClose, @NonNull TextView complaintDialogDescription,
      @NonNull TextView complaintDialogTitle) {
    this.rootView = rootView;
    this.complaintDialogClose = complaintDialogClose;
    this.complaintDialogDescription = complaintDialogDescription;
    this.complaintDialogTitle = complaintDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is created detached.
   */
  @NonNull
  public static DialogComplaintInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComplaintInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params here. Adding to it happens on the next lines,
    // and only when asked.
    View root = inflater.inflate(R.layout.dialog_complaint_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComplaintInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks run in the order close, description, title. If the root has the close and description
    // views but no title view, the block breaks with id equal to R.id.complaint_dialog_title.
    missingId: {
      id = R.id.complaint_dialog_close;
      ImageView complaintDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (complaintDialogClose == null) {
        break missingId;
      }

      id = R.id.complaint_dialog_description;
      TextView complaintDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (complaintDialogDescription == null) {
        break missingId;
      }

      id = R.id.complaint_dialog_title;
      TextView complaintDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (complaintDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Another root type throws
      // ClassCastException here.
      return new DialogComplaintInfoBinding((ConstraintLayout) rootView, complaintDialogClose,
          complaintDialogDescription, complaintDialogTitle);
    }
    // Reached only through a break, so id always names a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
