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

public final class PageFairTimerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given root to ConstraintLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moduleFairDays;

  @NonNull
  public final TextView moduleFairDaysInfo;

  @NonNull
  public final TextView moduleFairHours;

  @NonNull
  public final TextView moduleFairHoursInfo;

  @NonNull
  public final TextView moduleFairLabelLeft;

  @NonNull
  public final TextView moduleFairMinutes;

  @NonNull
  public final TextView moduleFairMinutesInfo;

  @NonNull
  public final TextView moduleFairSeconds;

  @NonNull
  public final TextView moduleFairSecondsInfo;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field of an instance is ever
   * null.
   */
  private PageFairTimerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView moduleFairDays,
      @NonNull TextView moduleFairDaysInfo, @NonNull TextView moduleFairHours,
      @NonNull TextView moduleFairHoursInfo, @NonNull TextView moduleFairLabelLeft,
      @NonNull TextView moduleFairMinutes, @NonNull TextView moduleFairMinutesInfo,
      @NonNull TextView moduleFairSeconds, @NonNull TextView moduleFairSecondsInfo,
      @NonNull View separator1, @NonNull View separator2, @NonNull View separator3) {
    this.rootView = rootView;
    this.moduleFairDays = moduleFairDays;
    this.moduleFairDaysInfo = moduleFairDaysInfo;
    this.moduleFairHours = moduleFairHours;
    this.moduleFairHoursInfo = moduleFairHoursInfo;
    this.moduleFairLabelLeft = moduleFairLabelLeft;
    this.moduleFairMinutes = moduleFairMinutes;
    this.moduleFairMinutesInfo = moduleFairMinutesInfo;
    this.moduleFairSeconds = moduleFairSeconds;
    this.moduleFairSecondsInfo = moduleFairSecondsInfo;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFairTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFairTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root itself; with attach
    // set to true it would return parent, and bind would then apply its cast and lookups to the
    // container instead.
    View root = inflater.inflate(R.layout.page_fair_timer, parent, false);
    // When attachToParent is true and parent is null, addView throws a NullPointerException, so
    // the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFairTimerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break it identifies the view that is missing.
    int id;
    missingId: {
      id = R.id.module_fair_days;
      // Each lookup is unchecked as to type: a view under this id that is not a TextView throws
      // ClassCastException at this assignment.
      TextView moduleFairDays = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairDays == null) {
        break missingId;
      }

      id = R.id.module_fair_days_info;
      TextView moduleFairDaysInfo = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairDaysInfo == null) {
        break missingId;
      }

      id = R.id.module_fair_hours;
      TextView moduleFairHours = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairHours == null) {
        break missingId;
      }

      id = R.id.module_fair_hours_info;
      TextView moduleFairHoursInfo = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairHoursInfo == null) {
        break missingId;
      }

      id = R.id.module_fair_label_left;
      TextView moduleFairLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairLabelLeft == null) {
        break missingId;
      }

      id = R.id.module_fair_minutes;
      TextView moduleFairMinutes = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairMinutes == null) {
        break missingId;
      }

      id = R.id.module_fair_minutes_info;
      TextView moduleFairMinutesInfo = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairMinutesInfo == null) {
        break missingId;
      }

      id = R.id.module_fair_seconds;
      TextView moduleFairSeconds = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairSeconds == null) {
        break missingId;
      }

      id = R.id.module_fair_seconds_info;
      TextView moduleFairSecondsInfo = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairSecondsInfo == null) {
        break missingId;
      }

      // separator_1 through separator_3 are bound as plain View, so any view type in the layout
      // satisfies them.
      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator_3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have returned non-null.
      return new PageFairTimerBinding((ConstraintLayout) rootView, moduleFairDays,
          moduleFairDaysInfo, moduleFairHours, moduleFairHoursInfo, moduleFairLabelLeft,
          moduleFairMinutes, moduleFairMinutesInfo, moduleFairSeconds, moduleFairSecondsInfo,
          separator1, separator2, separator3);
    }
    // getResourceName turns the numeric id back into package:type/entry form, so the message names
    // the view rather than a raw number; for example, it ends in :id/separator_2 when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
