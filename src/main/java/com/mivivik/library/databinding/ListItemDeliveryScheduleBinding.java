/*
 * Binds a delivery schedule list row whose RelativeLayout root holds a clock icon, an offer icon
 * and three text views for deadline, delivery hours and offer name. Both inflate overloads create
 * the row and call bind. Bind searches the root's descendants for the five ids in the order the
 * fields are declared. The first id not found ends the search and its resource name goes into a
 * NullPointerException, so a binding is returned only when all five views exist.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ListItemDeliveryScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final TextView listItemDeliveryScheduleDeadline;

  @NonNull
  public final TextView listItemDeliveryScheduleDeliveryHours;

  @NonNull
  public final ImageView listItemDeliveryScheduleOfferIcon;

  @NonNull
  public final TextView listItemDeliveryScheduleOfferName;

  private ListItemDeliveryScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clockIcon, @NonNull TextView listItemDeliveryScheduleDeadline,
      @NonNull TextView listItemDeliveryScheduleDeliveryHours,
      @NonNull ImageView listItemDeliveryScheduleOfferIcon,
      @NonNull TextView listItemDeliveryScheduleOfferName) {
    this.rootView = rootView;
    this.clockIcon = clockIcon;
    this.listItemDeliveryScheduleDeadline = listItemDeliveryScheduleDeadline;
    this.listItemDeliveryScheduleDeliveryHours = listItemDeliveryScheduleDeliveryHours;
    this.listItemDeliveryScheduleOfferIcon = listItemDeliveryScheduleOfferIcon;
    this.listItemDeliveryScheduleOfferName = listItemDeliveryScheduleOfferName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeliveryScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the row is neither attached nor given parent-derived layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeliveryScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_delivery_schedule, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent for this call, so callers passing true must
      // also pass the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveryScheduleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup writes id before searching, so when a break leaves the block the variable names
    // exactly the view that was absent. If clock_icon and the deadline view exist but the delivery
    // hours view does not, the message reports that id and the two later ids are never checked.
    missingId: {
      id = R.id.clock_icon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.list_item_delivery_schedule_deadline;
      TextView listItemDeliveryScheduleDeadline = ViewBindings.findChildViewById(rootView, id);
      if (listItemDeliveryScheduleDeadline == null) {
        break missingId;
      }

      id = R.id.list_item_delivery_schedule_delivery_hours;
      TextView listItemDeliveryScheduleDeliveryHours = ViewBindings.findChildViewById(rootView, id);
      if (listItemDeliveryScheduleDeliveryHours == null) {
        break missingId;
      }

      id = R.id.list_item_delivery_schedule_offer_icon;
      ImageView listItemDeliveryScheduleOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemDeliveryScheduleOfferIcon == null) {
        break missingId;
      }

      id = R.id.list_item_delivery_schedule_offer_name;
      TextView listItemDeliveryScheduleOfferName = ViewBindings.findChildViewById(rootView, id);
      if (listItemDeliveryScheduleOfferName == null) {
        break missingId;
      }

      // Reached only after all five checks pass; the root cast assumes the layout's top element is
      // a RelativeLayout.
      return new ListItemDeliveryScheduleBinding((RelativeLayout) rootView, clockIcon,
          listItemDeliveryScheduleDeadline, listItemDeliveryScheduleDeliveryHours,
          listItemDeliveryScheduleOfferIcon, listItemDeliveryScheduleOfferName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
