/*
 * Binds the module_fair_countdown layout, a ConstraintLayout root with eleven children: a
 * LinearLayout, a Button and nine TextViews. The TextView IDs name a date, a place, a left label,
 * and days, hours and minutes, each with a matching info view. inflate builds the tree and passes
 * its root to bind. bind fetches the children by ID in the same order as the constructor's
 * parameters, casts the root and returns an instance holding all twelve views. The first child not
 * found stops binding with a NullPointerException naming its resource, so no partly bound instance
 * is returned.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleFairCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout counterHolder;

  @NonNull
  public final Button moduleFairButton;

  @NonNull
  public final TextView moduleFairDate;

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
  public final TextView moduleFairPlace;

  /**
   * Only bind calls this, after all eleven lookups returned non-null, so no field is ever null.
   */
  private ModuleFairCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout counterHolder, @NonNull Button moduleFairButton,
      @NonNull TextView moduleFairDate, @NonNull TextView moduleFairDays,
      @NonNull TextView moduleFairDaysInfo, @NonNull TextView moduleFairHours,
      @NonNull TextView moduleFairHoursInfo, @NonNull TextView moduleFairLabelLeft,
      @NonNull TextView moduleFairMinutes, @NonNull TextView moduleFairMinutesInfo,
      @NonNull TextView moduleFairPlace) {
    this.rootView = rootView;
    this.counterHolder = counterHolder;
    this.moduleFairButton = moduleFairButton;
    this.moduleFairDate = moduleFairDate;
    this.moduleFairDays = moduleFairDays;
    this.moduleFairDaysInfo = moduleFairDaysInfo;
    this.moduleFairHours = moduleFairHours;
    this.moduleFairHoursInfo = moduleFairHoursInfo;
    this.moduleFairLabelLeft = moduleFairLabelLeft;
    this.moduleFairMinutes = moduleFairMinutes;
    this.moduleFairMinutesInfo = moduleFairMinutesInfo;
    this.moduleFairPlace = moduleFairPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFairCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFairCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent.
    // When attachToParent is true, attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_fair_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFairCountdownBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id naming the failed lookup for the code after the block. For example, if
    // module_fair_days and module_fair_place are both absent, days is looked up first, so the
    // message names module_fair_days.
    missingId: {
      id = R.id.counter_holder;
      LinearLayout counterHolder = ViewBindings.findChildViewById(rootView, id);
      if (counterHolder == null) {
        break missingId;
      }

      id = R.id.module_fair_button;
      // findChildViewById is generic, so the cast to Button happens at this assignment. A view of
      // another type under module_fair_button throws ClassCastException instead of the
      // missing-view message.
      Button moduleFairButton = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairButton == null) {
        break missingId;
      }

      id = R.id.module_fair_date;
      TextView moduleFairDate = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairDate == null) {
        break missingId;
      }

      id = R.id.module_fair_days;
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

      id = R.id.module_fair_place;
      TextView moduleFairPlace = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairPlace == null) {
        break missingId;
      }

      // Arguments are passed by position and nine of them are TextViews, so their order here must
      // match the constructor's parameter order; a swap would still compile but point fields at
      // the wrong views. The root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ModuleFairCountdownBinding((ConstraintLayout) rootView, counterHolder,
          moduleFairButton, moduleFairDate, moduleFairDays, moduleFairDaysInfo, moduleFairHours,
          moduleFairHoursInfo, moduleFairLabelLeft, moduleFairMinutes, moduleFairMinutesInfo,
          moduleFairPlace);
    }
    // getResourceName turns the numeric ID back into its resource name for the message. It only
    // ever receives an ID from one of the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
