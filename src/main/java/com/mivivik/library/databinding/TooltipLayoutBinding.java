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

/**
 * A view binding class for the layout file {@code R.layout.tooltip_layout}.
 *
 * <p>This class replaces traditional {@code findViewById} calls by providing direct references
 * to all views in the layout.
 */
public final class TooltipLayoutBinding implements ViewBinding {
  /**
   * Constructed only by bind after both required views are found, so neither field is ever null.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Close button for the tooltip.
   */
  @NonNull
  public final ImageView complaintDialogClose;

  /**
   * Tooltip text view.
   */
  @NonNull
  public final TextView tooltipTextView;

  private TooltipLayoutBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * The returned root has no parent until the caller attaches it.
   */
  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching during inflation would return the parent instead of the layout root, so attaching
    // happens afterwards. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // If either view is missing, control skips the constructor. The id of the first missing view
    // goes into the exception.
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

      // A root that is not a ConstraintLayout fails here with a ClassCastException.
      return new TooltipLayoutBinding((ConstraintLayout) rootView, complaintDialogClose,
          tooltipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
