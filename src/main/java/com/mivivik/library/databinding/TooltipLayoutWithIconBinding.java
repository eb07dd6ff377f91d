/*
 * Connects the tooltip_layout_with_icon layout to typed view fields. inflate builds the view tree
 * and hands its root to bind. bind looks up five child views by ID and passes them, with the
 * ConstraintLayout root, to the private constructor. Since bind is the only caller of that
 * constructor, every public field of an instance is non-null; a missing child stops construction
 * with an exception.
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

public final class TooltipLayoutWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView complaintDialogClose;

  @NonNull
  public final ConstraintLayout constraintLayoutWithIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tooltipTextView;

  @NonNull
  public final TextView tooltipTitle;

  private TooltipLayoutWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView complaintDialogClose, @NonNull ConstraintLayout constraintLayoutWithIcon,
      @NonNull ImageView icon, @NonNull TextView tooltipTextView, @NonNull TextView tooltipTitle) {
    this.rootView = rootView;
    this.complaintDialogClose = complaintDialogClose;
    this.constraintLayoutWithIcon = constraintLayoutWithIcon;
    this.icon = icon;
    this.tooltipTextView = tooltipTextView;
    this.tooltipTitle = tooltipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the root stays detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static TooltipLayoutWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLayoutWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply, but attaching stays false here. addView
    // below attaches the root only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tooltip_layout_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutWithIconBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in this order and stop at the first absent view. For example, if
    // complaint_dialog_close and constraintLayoutWithIcon are found but icon is not, id still
    // holds R.id.icon when the block is left, and the exception names that ID.
    missingId: {
      id = R.id.complaint_dialog_close;
      ImageView complaintDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (complaintDialogClose == null) {
        break missingId;
      }

      id = R.id.constraintLayoutWithIcon;
      ConstraintLayout constraintLayoutWithIcon = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutWithIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tooltip_text_view;
      TextView tooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView == null) {
        break missingId;
      }

      id = R.id.tooltip_title;
      TextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new TooltipLayoutWithIconBinding((ConstraintLayout) rootView, complaintDialogClose,
          constraintLayoutWithIcon, icon, tooltipTextView, tooltipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
