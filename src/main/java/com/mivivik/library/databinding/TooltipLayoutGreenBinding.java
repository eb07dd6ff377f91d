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
 * A view binding class for the layout file {@code R.layout.tooltip_layout_green}.
 *
 * <p>This class replaces traditional {@code findViewById} calls by providing direct references
 * to all views in the layout.
 */
public final class TooltipLayoutGreenBinding implements ViewBinding {
  /**
   * Both child fields are assigned only after bind has found them, so they are never null.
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

  private TooltipLayoutGreenBinding(@NonNull ConstraintLayout rootView,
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
   * Returns a root with no parent; attaching getRoot() is left to the caller.
   */
  @NonNull
  public static TooltipLayoutGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static TooltipLayoutGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same ids appear in the other tooltip bindings. This layout resource is what
    // distinguishes this one. Attaching is done separately because attaching here would return the
    // parent.
    View root = inflater.inflate(R.layout.tooltip_layout_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutGreenBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null ends the block. The exception names that view's id.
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

      // The root view must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new TooltipLayoutGreenBinding((ConstraintLayout) rootView, complaintDialogClose,
          tooltipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
