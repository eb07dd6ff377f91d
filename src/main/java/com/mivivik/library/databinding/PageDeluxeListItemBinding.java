/*
 * Binds the page_deluxe_list_item layout to typed fields, so callers reach its child views without
 * looking them up again. Both inflate overloads end in bind, and callers can also call bind
 * directly on a root that is already inflated. bind looks up fifteen child ids in a fixed order
 * and builds the object only when every one of them is found. The object then keeps these
 * references for as long as the caller holds it, and it never looks anything up again.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Pages.Deluxe.details.views.DeluxeFulfillmentView;
import com.mivivik.library.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind because the constructor is private, so once an object exists every
 * field has been set and none is null.
 */
public final class PageDeluxeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBenefit;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView actionDate;

  @NonNull
  public final TextView actionDescription;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView actionSubtitle;

  @NonNull
  public final TextView actionTitle;

  /**
   * A Barrier and a Guideline are ConstraintLayout helpers that draw nothing, but they are exposed
   * like the other children.
   */
  @NonNull
  public final Barrier barrierDateButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView deluxeBadge;

  /**
   * The layout element with id deluxe_bars must be a DeluxeFulfillmentView, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final DeluxeFulfillmentView deluxeBars;

  @NonNull
  public final ConstraintLayout imageWrapper;

  @NonNull
  public final Guideline midPoint;

  @NonNull
  public final View separator;

  @NonNull
  public final View separatorMini;

  /**
   * Stores each view as given and does no checks of its own, because bind has already rejected
   * null lookups.
   */
  private PageDeluxeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBenefit, @NonNull Button actionButton, @NonNull TextView actionDate,
      @NonNull TextView actionDescription, @NonNull ImageView actionImage,
      @NonNull TextView actionSubtitle, @NonNull TextView actionTitle,
      @NonNull Barrier barrierDateButton, @NonNull MaterialCardView cardView,
      @NonNull TextView deluxeBadge, @NonNull DeluxeFulfillmentView deluxeBars,
      @NonNull ConstraintLayout imageWrapper, @NonNull Guideline midPoint, @NonNull View separator,
      @NonNull View separatorMini) {
    this.rootView = rootView;
    this.actionBenefit = actionBenefit;
    this.actionButton = actionButton;
    this.actionDate = actionDate;
    this.actionDescription = actionDescription;
    this.actionImage = actionImage;
    this.actionSubtitle = actionSubtitle;
    this.actionTitle = actionTitle;
    this.barrierDateButton = barrierDateButton;
    this.cardView = cardView;
    this.deluxeBadge = deluxeBadge;
    this.deluxeBars = deluxeBars;
    this.imageWrapper = imageWrapper;
    this.midPoint = midPoint;
    this.separator = separator;
    this.separatorMini = separatorMini;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDeluxeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDeluxeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is always
    // false. With true, inflate would return the parent instead of the layout root, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.page_deluxe_list_item, parent, false);
    // Attaching is done here by hand after inflation, so the value handed to bind stays the
    // layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDeluxeListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup leaves this labeled block straight away, skipping the constructor call, and
    // id still holds the id that failed. Ids are checked in the order written. If both
    // action_button and separator are missing, id is R.id.action_button when the block exits, and
    // only that one is reported.
    missingId: {
      id = R.id.action_benefit;
      // findChildViewById searches the views under rootView, and a null result means no view with
      // that id exists there.
      TextView actionBenefit = ViewBindings.findChildViewById(rootView, id);
      if (actionBenefit == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_date;
      TextView actionDate = ViewBindings.findChildViewById(rootView, id);
      if (actionDate == null) {
        break missingId;
      }

      id = R.id.action_description;
      TextView actionDescription = ViewBindings.findChildViewById(rootView, id);
      if (actionDescription == null) {
        break missingId;
      }

      id = R.id.action_image;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.action_subtitle;
      TextView actionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (actionSubtitle == null) {
        break missingId;
      }

      id = R.id.action_title;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.barrier_date_button;
      Barrier barrierDateButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierDateButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.deluxe_badge;
      TextView deluxeBadge = ViewBindings.findChildViewById(rootView, id);
      if (deluxeBadge == null) {
        break missingId;
      }

      id = R.id.deluxe_bars;
      DeluxeFulfillmentView deluxeBars = ViewBindings.findChildViewById(rootView, id);
      if (deluxeBars == null) {
        break missingId;
      }

      id = R.id.image_wrapper;
      ConstraintLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.mid_point;
      Guideline midPoint = ViewBindings.findChildViewById(rootView, id);
      if (midPoint == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_mini;
      View separatorMini = ViewBindings.findChildViewById(rootView, id);
      if (separatorMini == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. A root of another type throws
      // ClassCastException here, even after every child lookup has succeeded.
      return new PageDeluxeListItemBinding((ConstraintLayout) rootView, actionBenefit, actionButton,
          actionDate, actionDescription, actionImage, actionSubtitle, actionTitle,
          barrierDateButton, cardView, deluxeBadge, deluxeBars, imageWrapper, midPoint, separator,
          separatorMini);
    }
    // Converts the numeric id to its resource name in package:type/entry form, for example one
    // ending in id/action_button, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, stops a binding from ever holding a null field that would only
    // fail later when used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
