/*
 * Wraps the item_filter_date layout, whose root must be a ConstraintLayout, and holds typed
 * references to its eleven named child views. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only after every lookup succeeds, so each public field is set once and never holds
 * null. A missing child stops bind with an exception naming its id, and callers reach the top view
 * through getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemFilterDateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendarIconFrom;

  @NonNull
  public final ImageView calendarIconTo;

  @NonNull
  public final TextView filterDateFrom;

  @NonNull
  public final TextView filterDateLabel;

  @NonNull
  public final TextView filterDateTo;

  @NonNull
  public final TextView filterDateToLabel;

  /**
   * The two groups and the guideline are ConstraintLayout helper objects, but bind looks them up
   * like ordinary children and fails if the layout lacks them.
   */
  @NonNull
  public final Group freshDateGroupFrom;

  @NonNull
  public final Group freshDateGroupTo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View lineFrom;

  @NonNull
  public final View lineTo;

  /**
   * Private, so bind is the only way to create an instance; it stores the references as given and
   * checks nothing itself, relying on bind to have rejected nulls.
   */
  private ItemFilterDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarIconFrom, @NonNull ImageView calendarIconTo,
      @NonNull TextView filterDateFrom, @NonNull TextView filterDateLabel,
      @NonNull TextView filterDateTo, @NonNull TextView filterDateToLabel,
      @NonNull Group freshDateGroupFrom, @NonNull Group freshDateGroupTo,
      @NonNull Guideline guideline, @NonNull View lineFrom, @NonNull View lineTo) {
    this.rootView = rootView;
    this.calendarIconFrom = calendarIconFrom;
    this.calendarIconTo = calendarIconTo;
    this.filterDateFrom = filterDateFrom;
    this.filterDateLabel = filterDateLabel;
    this.filterDateTo = filterDateTo;
    this.filterDateToLabel = filterDateToLabel;
    this.freshDateGroupFrom = freshDateGroupFrom;
    this.freshDateGroupTo = freshDateGroupTo;
    this.guideline = guideline;
    this.lineFrom = lineFrom;
    this.lineTo = lineTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params,
    // and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than parent; parent is still used to make the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_filter_date, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so after a break id still holds the id that failed;
    // for example, if both calendar icons are found but filter_date_from is not, id equals
    // R.id.filter_date_from on exit.
    missingId: {
      id = R.id.calendar_icon_from;
      // The result is assigned to the declared type, so a view with this id but of another class
      // fails with ClassCastException rather than yielding null.
      ImageView calendarIconFrom = ViewBindings.findChildViewById(rootView, id);
      if (calendarIconFrom == null) {
        break missingId;
      }

      id = R.id.calendar_icon_to;
      ImageView calendarIconTo = ViewBindings.findChildViewById(rootView, id);
      if (calendarIconTo == null) {
        break missingId;
      }

      id = R.id.filter_date_from;
      TextView filterDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFrom == null) {
        break missingId;
      }

      id = R.id.filter_date_label;
      TextView filterDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterDateLabel == null) {
        break missingId;
      }

      id = R.id.filter_date_to;
      TextView filterDateTo = ViewBindings.findChildViewById(rootView, id);
      if (filterDateTo == null) {
        break missingId;
      }

      id = R.id.filter_date_to_label;
      TextView filterDateToLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterDateToLabel == null) {
        break missingId;
      }

      id = R.id.fresh_date_group_from;
      Group freshDateGroupFrom = ViewBindings.findChildViewById(rootView, id);
      if (freshDateGroupFrom == null) {
        break missingId;
      }

      id = R.id.fresh_date_group_to;
      Group freshDateGroupTo = ViewBindings.findChildViewById(rootView, id);
      if (freshDateGroupTo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.line_from;
      View lineFrom = ViewBindings.findChildViewById(rootView, id);
      if (lineFrom == null) {
        break missingId;
      }

      id = R.id.line_to;
      View lineTo = ViewBindings.findChildViewById(rootView, id);
      if (lineTo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemFilterDateBinding((ConstraintLayout) rootView, calendarIconFrom,
          calendarIconTo, filterDateFrom, filterDateLabel, filterDateTo, filterDateToLabel,
          freshDateGroupFrom, freshDateGroupTo, guideline, lineFrom, lineTo);
    }
    // Converts the numeric id into its package:type/name resource string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
