/*
 * Ties the tooltip_layout_wrap layout to two typed child views, an ImageView and a TextView, under
 * a ConstraintLayout root. inflate turns the layout into views and hands the root to bind. bind
 * finds both children, throws if either is absent, and otherwise builds the instance.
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

public final class TooltipLayoutWrapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView complaintDialogClose;

  @NonNull
  public final TextView tooltipTextView;

  private TooltipLayoutWrapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView complaintDialogClose, @NonNull TextView tooltipTextView) {
    this.rootView = rootView;
    this.complaintDialogClose = complaintDialogClose;
    this.tooltipTextView = tooltipTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipLayoutWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLayoutWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent so its layout parameters apply, but not attached. addView
    // attaches the root only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tooltip_layout_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutWrapBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // complaint_dialog_close is checked before tooltip_text_view, so if both are missing the
    // exception names complaint_dialog_close.
    missingId: {
      id = R.id.complaint_dialog_close;
      ImageView complaintDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (complaintDialogClose == null) {
        break missingId;
      }

      id = R.id.tooltip_text_view;
      TextView tooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView == null) {
        break missingId;
      }

      return new TooltipLayoutWrapBinding((ConstraintLayout) rootView, complaintDialogClose,
          tooltipTextView);
    }
    // getResourceName turns the stored int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
