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
 * A view binding class for the layout file {@code R.layout.tooltip_layout_min_log}.
 *
 * <p>This class replaces traditional {@code findViewById} calls by providing direct references
 * to all views in the layout.
 */
public final class TooltipLayoutMinLogBinding implements ViewBinding {
  /**
   * The three child fields are only set once all lookups in bind succeed, so none of them is null.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Close button for the tooltip.
   */
  @NonNull
  public final ImageView close;

  /**
   * Subtitle text view.
   */
  @NonNull
  public final TextView subtitle;

  /**
   * Title text view.
   */
  @NonNull
  public final TextView title;

  private TooltipLayoutMinLogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching; the caller places getRoot() in a parent.
   */
  @NonNull
  public static TooltipLayoutMinLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent requires a non-null parent; otherwise addView throws a NullPointerException.
   */
  @NonNull
  public static TooltipLayoutMinLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching during inflation would return the parent, not this root, so attaching happens
    // separately below. The parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.tooltip_layout_min_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutMinLogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // This layout uses close, subtitle and title ids instead of the ids the other tooltips share.
    // Lookup stops at the first that is absent.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new TooltipLayoutMinLogBinding((ConstraintLayout) rootView, close, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
