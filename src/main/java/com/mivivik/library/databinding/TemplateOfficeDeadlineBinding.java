/*
 * Binds template_office_deadline, whose root is a ConstraintLayout, to typed references for its
 * clock and tick images, its deadline and minimum labels and values, its holders, a Barrier and a
 * navigation view. inflate turns the layout into views and passes the root to bind. bind looks up
 * each child in turn and throws on the first id it cannot find. The root ends up held twice: once
 * as the private rootView that getRoot returns, and once as the public relativeLayout6.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateOfficeDeadlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view. It is found like any other child, so it must carry
   * the barrier_nav id inside this tree.
   */
  @NonNull
  public final Barrier barrierNav;

  @NonNull
  public final LinearLayout clockHolder;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final View detailsViewNav;

  @NonNull
  public final TextView minimumValue;

  @NonNull
  public final LinearLayout minlogHolder;

  @NonNull
  public final TextView offerType;

  @NonNull
  public final TextView officeDeadlineLabel;

  @NonNull
  public final TextView officeDeadlineTime;

  @NonNull
  public final TextView officeMinimumLabel;

  /**
   * This is the same object as rootView, exposed publicly. bind fills it by casting the root, not
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout relativeLayout6;

  @NonNull
  public final ImageView tickImg;

  private TemplateOfficeDeadlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierNav, @NonNull LinearLayout clockHolder, @NonNull ImageView clockImage,
      @NonNull View detailsViewNav, @NonNull TextView minimumValue,
      @NonNull LinearLayout minlogHolder, @NonNull TextView offerType,
      @NonNull TextView officeDeadlineLabel, @NonNull TextView officeDeadlineTime,
      @NonNull TextView officeMinimumLabel, @NonNull ConstraintLayout relativeLayout6,
      @NonNull ImageView tickImg) {
    this.rootView = rootView;
    this.barrierNav = barrierNav;
    this.clockHolder = clockHolder;
    this.clockImage = clockImage;
    this.detailsViewNav = detailsViewNav;
    this.minimumValue = minimumValue;
    this.minlogHolder = minlogHolder;
    this.offerType = offerType;
    this.officeDeadlineLabel = officeDeadlineLabel;
    this.officeDeadlineTime = officeDeadlineTime;
    this.officeMinimumLabel = officeMinimumLabel;
    this.relativeLayout6 = relativeLayout6;
    this.tickImg = tickImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateOfficeDeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given layout parameters from a container nor attached.
    // The caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateOfficeDeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout parameters. When attachToParent
    // is true, parent is dereferenced below and must be non-null.
    View root = inflater.inflate(R.layout.template_office_deadline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in field order, from barrier_nav to tick_img, and any missing one ends the
   * method with an exception. A binding therefore exists only when all eleven children were found.
   */
  @NonNull
  public static TemplateOfficeDeadlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier_nav;
      Barrier barrierNav = ViewBindings.findChildViewById(rootView, id);
      if (barrierNav == null) {
        break missingId;
      }

      id = R.id.clock_holder;
      LinearLayout clockHolder = ViewBindings.findChildViewById(rootView, id);
      if (clockHolder == null) {
        break missingId;
      }

      id = R.id.clock_image;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.details_view_nav;
      View detailsViewNav = ViewBindings.findChildViewById(rootView, id);
      if (detailsViewNav == null) {
        break missingId;
      }

      id = R.id.minimum_value;
      TextView minimumValue = ViewBindings.findChildViewById(rootView, id);
      if (minimumValue == null) {
        break missingId;
      }

      id = R.id.minlog_holder;
      LinearLayout minlogHolder = ViewBindings.findChildViewById(rootView, id);
      if (minlogHolder == null) {
        break missingId;
      }

      id = R.id.offer_type;
      TextView offerType = ViewBindings.findChildViewById(rootView, id);
      if (offerType == null) {
        break missingId;
      }

      id = R.id.office_deadline_label;
      TextView officeDeadlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (officeDeadlineLabel == null) {
        break missingId;
      }

      id = R.id.office_deadline_time;
      TextView officeDeadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (officeDeadlineTime == null) {
        break missingId;
      }

      id = R.id.office_minimum_label;
      TextView officeMinimumLabel = ViewBindings.findChildViewById(rootView, id);
      if (officeMinimumLabel == null) {
        break missingId;
      }

      // The root is taken directly and id is left untouched, so a later miss still reports
      // tick_img. A root that is not a ConstraintLayout throws ClassCastException here, before
      // tick_img is checked.
      ConstraintLayout relativeLayout6 = (ConstraintLayout) rootView;

      id = R.id.tick_img;
      ImageView tickImg = ViewBindings.findChildViewById(rootView, id);
      if (tickImg == null) {
        break missingId;
      }

      // The first argument and relativeLayout6 are two casts of the same rootView. So getRoot()
      // and relativeLayout6 return one object.
      return new TemplateOfficeDeadlineBinding((ConstraintLayout) rootView, barrierNav, clockHolder,
          clockImage, detailsViewNav, minimumValue, minlogHolder, offerType, officeDeadlineLabel,
          officeDeadlineTime, officeMinimumLabel, relativeLayout6, tickImg);
    }
    // For example, if offer_type is missing, id still holds R.id.offer_type when the block is
    // left. The message then ends with id/offer_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
