/*
 * Binds the views of the page_deluxe_fulfillment layout to typed, final fields. Control runs from
 * either inflate overload into bind, which looks up each required child in turn and hands them to
 * the private constructor. One field, rootBars, is not looked up but is the root view itself, so
 * it and getRoot return the same object. Instances hold only these references and cannot change
 * after construction.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageDeluxeFulfillmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deluxeFulfillmentCountMax;

  @NonNull
  public final TextView deluxeFulfillmentCountNow;

  @NonNull
  public final TextView deluxeFulfillmentHeader;

  @NonNull
  public final ProgressBar deluxeFulfillmentProgressCount;

  @NonNull
  public final ProgressBar deluxeFulfillmentProgressValue;

  @NonNull
  public final TextView deluxeFulfillmentValueMax;

  @NonNull
  public final TextView deluxeFulfillmentValueNow;

  @NonNull
  public final ConstraintLayout rootBars;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  private PageDeluxeFulfillmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deluxeFulfillmentCountMax, @NonNull TextView deluxeFulfillmentCountNow,
      @NonNull TextView deluxeFulfillmentHeader,
      @NonNull ProgressBar deluxeFulfillmentProgressCount,
      @NonNull ProgressBar deluxeFulfillmentProgressValue,
      @NonNull TextView deluxeFulfillmentValueMax, @NonNull TextView deluxeFulfillmentValueNow,
      @NonNull ConstraintLayout rootBars, @NonNull TextView textView3,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.deluxeFulfillmentCountMax = deluxeFulfillmentCountMax;
    this.deluxeFulfillmentCountNow = deluxeFulfillmentCountNow;
    this.deluxeFulfillmentHeader = deluxeFulfillmentHeader;
    this.deluxeFulfillmentProgressCount = deluxeFulfillmentProgressCount;
    this.deluxeFulfillmentProgressValue = deluxeFulfillmentProgressValue;
    this.deluxeFulfillmentValueMax = deluxeFulfillmentValueMax;
    this.deluxeFulfillmentValueNow = deluxeFulfillmentValueNow;
    this.rootBars = rootBars;
    this.textView3 = textView3;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDeluxeFulfillmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDeluxeFulfillmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters while keeping
    // the add under this method's control. A true attachToParent therefore needs a non-null parent
    // for the addView call below.
    View root = inflater.inflate(R.layout.page_deluxe_fulfillment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDeluxeFulfillmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name exactly which
    // view was absent.
    int id;
    missingId: {
      id = R.id.deluxe_fulfillment_count_max;
      TextView deluxeFulfillmentCountMax = ViewBindings.findChildViewById(rootView, id);
      if (deluxeFulfillmentCountMax == null) {
        break missingId;
      }

      id = R.id.deluxe_fulfillment_count_now;
      TextView deluxeFulfillmentCountNow = ViewBindings.findChildViewById(rootView, id);
      if (deluxeFulfillmentCountNow == null) {
        break missingId;
      }

      id = R.id.deluxe_fulfillment_header;
      TextView deluxeFulfillmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (deluxeFulfillmentHeader == null) {
        break missingId;
      }

      id = R.id.deluxe_fulfillment_progress_count;
      ProgressBar deluxeFulfillmentProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (deluxeFulfillmentProgressCount == null) {
        break missingId;
      }

      id = R.id.deluxe_fulfillment_progress_value;
      ProgressBar deluxeFulfillmentProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (deluxeFulfillmentProgressValue == null) {
        break missingId;
      }

      id = R.id.deluxe_fulfillment_value_max;
      TextView deluxeFulfillmentValueMax = ViewBindings.findChildViewById(rootView, id);
      if (deluxeFulfillmentValueMax == null) {
        break missingId;
      }

      id = R.id.deluxe_fulfillment_value_now;
      TextView deluxeFulfillmentValueNow = ViewBindings.findChildViewById(rootView, id);
      if (deluxeFulfillmentValueNow == null) {
        break missingId;
      }

      // No lookup is needed here: the root is cast directly. If the root is not a
      // ConstraintLayout, the ClassCastException arises only after the seven lookups above have
      // found their views. A missing view earlier in the list is reported as a missing id instead.
      ConstraintLayout rootBars = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The same cast is repeated for the rootView argument, so rootBars and rootView end up
      // pointing at one view.
      return new PageDeluxeFulfillmentBinding((ConstraintLayout) rootView,
          deluxeFulfillmentCountMax, deluxeFulfillmentCountNow, deluxeFulfillmentHeader,
          deluxeFulfillmentProgressCount, deluxeFulfillmentProgressValue,
          deluxeFulfillmentValueMax, deluxeFulfillmentValueNow, rootBars, textView3,
          textView6);
    }
    // Reached only through a break, when id holds the first absent view in lookup order. For
    // example, a missing deluxe_fulfillment_header yields a message ending in
    // id/deluxe_fulfillment_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
