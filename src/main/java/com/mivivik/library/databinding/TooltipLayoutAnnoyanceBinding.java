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
 * A view binding class for the layout file {@code R.layout.tooltip_layout_annoyance}.
 *
 * <p>This class replaces traditional {@code findViewById} calls by providing direct references
 * to all views in the layout.
 */
public final class TooltipLayoutAnnoyanceBinding implements ViewBinding {
  /**
   * The two child fields are assigned only after both lookups in bind succeed, so neither is null.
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

  private TooltipLayoutAnnoyanceBinding(@NonNull ConstraintLayout rootView,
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
   * Leaves the root unattached; the caller adds getRoot() to a parent.
   */
  @NonNull
  public static TooltipLayoutAnnoyanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static TooltipLayoutAnnoyanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Other tooltip bindings look up the same ids in different layout files. This resource alone
    // decides which layout is built.
    View root = inflater.inflate(R.layout.tooltip_layout_annoyance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutAnnoyanceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The block ends at the first view not found, and the id left in id is reported.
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

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new TooltipLayoutAnnoyanceBinding((ConstraintLayout) rootView, complaintDialogClose,
          tooltipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
