/*
 * Binds the module_fair_countdown_slim layout, a ConstraintLayout root with ten children: a
 * LinearLayout, an ImageView, an AutoResizeTextView under module_fair_place, and seven TextViews.
 * The TextView IDs name days, hours and minutes, each with a matching info view, plus a left
 * label. inflate creates the tree and passes its root to bind. bind fetches the ten children by ID
 * in constructor-parameter order, casts the root and returns an instance holding all eleven views,
 * or throws a NullPointerException naming the first child it could not find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.AutoResizeTextView;
import com.mivivik.library.R;

public final class ModuleFairCountdownSlimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout counterHolder;

  @NonNull
  public final ImageView imageView5;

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

  /**
   * Held as AutoResizeTextView, so the layout's view under module_fair_place must be of that type
   * or a subclass of it. A plain TextView there makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView moduleFairPlace;

  /**
   * Only bind calls this, after all ten lookups returned non-null.
   */
  private ModuleFairCountdownSlimBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout counterHolder, @NonNull ImageView imageView5,
      @NonNull TextView moduleFairDays, @NonNull TextView moduleFairDaysInfo,
      @NonNull TextView moduleFairHours, @NonNull TextView moduleFairHoursInfo,
      @NonNull TextView moduleFairLabelLeft, @NonNull TextView moduleFairMinutes,
      @NonNull TextView moduleFairMinutesInfo, @NonNull AutoResizeTextView moduleFairPlace) {
    this.rootView = rootView;
    this.counterHolder = counterHolder;
    this.imageView5 = imageView5;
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
  public static ModuleFairCountdownSlimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFairCountdownSlimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root instead of the parent, which
    // bind needs for its search and cast. Attaching is done by hand and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_fair_countdown_slim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFairCountdownSlimBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every break leaves id naming the lookup that failed. For example, if both imageView5 and
    // module_fair_hours are absent, imageView5 is looked up earlier and is the one named.
    missingId: {
      id = R.id.counter_holder;
      LinearLayout counterHolder = ViewBindings.findChildViewById(rootView, id);
      if (counterHolder == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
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
      AutoResizeTextView moduleFairPlace = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairPlace == null) {
        break missingId;
      }

      // Seven arguments share the TextView type, so a swap in this positional list would still
      // compile but bind fields to the wrong views. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ModuleFairCountdownSlimBinding((ConstraintLayout) rootView, counterHolder,
          imageView5, moduleFairDays, moduleFairDaysInfo, moduleFairHours, moduleFairHoursInfo,
          moduleFairLabelLeft, moduleFairMinutes, moduleFairMinutesInfo, moduleFairPlace);
    }
    // getResourceName turns the numeric ID held in id back into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
