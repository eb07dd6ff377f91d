/*
 * Binds the template_reports_next_delivery layout: a LinearLayout root with three RelativeLayouts,
 * a Button, a plain View, a ConstraintLayout and seven TextViews. inflate builds the tree and
 * passes it to bind. bind looks up all thirteen children by id in alphabetical order of the ids
 * and stops at the first one missing, throwing with its resource name. When all are found, the
 * private constructor stores them in final fields that callers read directly, while the root is
 * reached through getRoot.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateReportsNextDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dayContainer;

  /**
   * Typed as Button, so bind fails unless the view under go_to_offer is a Button or a subclass.
   */
  @NonNull
  public final Button goToOffer;

  /**
   * Declared as plain View, the only field whose lookup accepts a view of any class.
   */
  @NonNull
  public final View grayLine;

  @NonNull
  public final RelativeLayout hourContainer;

  /**
   * A ConstraintLayout, unlike the three RelativeLayout containers; bind checks its type through
   * the cast on assignment.
   */
  @NonNull
  public final ConstraintLayout noScheduledDelivery;

  @NonNull
  public final TextView noScheduledDeliveryText;

  @NonNull
  public final RelativeLayout priceContainer;

  @NonNull
  public final TextView templateReportsDeliveryDay;

  @NonNull
  public final TextView templateReportsDeliveryDayNumber;

  @NonNull
  public final TextView templateReportsDeliveryHour;

  @NonNull
  public final TextView templateReportsDeliveryHourNumber;

  @NonNull
  public final TextView templateReportsDeliveryValue;

  @NonNull
  public final TextView templateReportsDeliveryValueNumber;

  /**
   * Private, so instances come only from bind after each argument was found non-null.
   */
  private TemplateReportsNextDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dayContainer, @NonNull Button goToOffer, @NonNull View grayLine,
      @NonNull RelativeLayout hourContainer, @NonNull ConstraintLayout noScheduledDelivery,
      @NonNull TextView noScheduledDeliveryText, @NonNull RelativeLayout priceContainer,
      @NonNull TextView templateReportsDeliveryDay,
      @NonNull TextView templateReportsDeliveryDayNumber,
      @NonNull TextView templateReportsDeliveryHour,
      @NonNull TextView templateReportsDeliveryHourNumber,
      @NonNull TextView templateReportsDeliveryValue,
      @NonNull TextView templateReportsDeliveryValueNumber) {
    this.rootView = rootView;
    this.dayContainer = dayContainer;
    this.goToOffer = goToOffer;
    this.grayLine = grayLine;
    this.hourContainer = hourContainer;
    this.noScheduledDelivery = noScheduledDelivery;
    this.noScheduledDeliveryText = noScheduledDeliveryText;
    this.priceContainer = priceContainer;
    this.templateReportsDeliveryDay = templateReportsDeliveryDay;
    this.templateReportsDeliveryDayNumber = templateReportsDeliveryDayNumber;
    this.templateReportsDeliveryHour = templateReportsDeliveryHour;
    this.templateReportsDeliveryHourNumber = templateReportsDeliveryHourNumber;
    this.templateReportsDeliveryValue = templateReportsDeliveryValue;
    this.templateReportsDeliveryValueNumber = templateReportsDeliveryValueNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateReportsNextDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateReportsNextDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false, so the inflater adds nothing; the parent, when present, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.template_reports_next_delivery, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. Adding comes before bind, so if a child is missing the root is
      // already in the parent when the exception escapes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateReportsNextDeliveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Only the first missing id in this sequence is reported; the rest are not looked up.
    missingId: {
      id = R.id.day_container;
      RelativeLayout dayContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer == null) {
        break missingId;
      }

      id = R.id.go_to_offer;
      // The generic lookup casts to Button on assignment, so a different class under this id
      // throws ClassCastException rather than breaking out.
      Button goToOffer = ViewBindings.findChildViewById(rootView, id);
      if (goToOffer == null) {
        break missingId;
      }

      id = R.id.gray_line;
      // No cast applies beyond View, so any view carrying gray_line passes this check.
      View grayLine = ViewBindings.findChildViewById(rootView, id);
      if (grayLine == null) {
        break missingId;
      }

      id = R.id.hour_container;
      RelativeLayout hourContainer = ViewBindings.findChildViewById(rootView, id);
      if (hourContainer == null) {
        break missingId;
      }

      id = R.id.no_scheduled_delivery;
      ConstraintLayout noScheduledDelivery = ViewBindings.findChildViewById(rootView, id);
      if (noScheduledDelivery == null) {
        break missingId;
      }

      id = R.id.no_scheduled_delivery_text;
      TextView noScheduledDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (noScheduledDeliveryText == null) {
        break missingId;
      }

      id = R.id.price_container;
      RelativeLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.template_reports_delivery_day;
      TextView templateReportsDeliveryDay = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsDeliveryDay == null) {
        break missingId;
      }

      id = R.id.template_reports_delivery_day_number;
      TextView templateReportsDeliveryDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsDeliveryDayNumber == null) {
        break missingId;
      }

      id = R.id.template_reports_delivery_hour;
      TextView templateReportsDeliveryHour = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsDeliveryHour == null) {
        break missingId;
      }

      id = R.id.template_reports_delivery_hour_number;
      TextView templateReportsDeliveryHourNumber = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsDeliveryHourNumber == null) {
        break missingId;
      }

      id = R.id.template_reports_delivery_value;
      TextView templateReportsDeliveryValue = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsDeliveryValue == null) {
        break missingId;
      }

      id = R.id.template_reports_delivery_value_number;
      TextView templateReportsDeliveryValueNumber = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsDeliveryValueNumber == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root throws ClassCastException after all
      // lookups have passed.
      return new TemplateReportsNextDeliveryBinding((LinearLayout) rootView, dayContainer, goToOffer,
          grayLine, hourContainer, noScheduledDelivery, noScheduledDeliveryText, priceContainer,
          templateReportsDeliveryDay, templateReportsDeliveryDayNumber, templateReportsDeliveryHour,
          templateReportsDeliveryHourNumber, templateReportsDeliveryValue,
          templateReportsDeliveryValueNumber);
    }
    // Example: if every view exists except template_reports_delivery_hour_number, id holds
    // R.id.template_reports_delivery_hour_number and the message ends with that resource's full
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
