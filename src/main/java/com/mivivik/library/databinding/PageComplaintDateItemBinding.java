/*
 * Binds page_complaint_date_item, a ConstraintLayout with eight required children: two ImageViews,
 * a Guideline, four TextViews and a plain View under shadow_1. Either inflate overload inflates
 * the layout and calls bind, and bind can also wrap a root that is already inflated. bind looks
 * the eight ids up in a fixed order, throws naming the first one absent, and otherwise builds the
 * binding whose final fields stay tied to that root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintDateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendarIconFrom;

  /**
   * A Guideline is a ConstraintLayout positioning helper that other views are constrained to; it
   * is not drawn itself.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoIconText;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelDateValue;

  /**
   * Held as plain View, so no particular subclass is required under shadow_1.
   */
  @NonNull
  public final View shadow1;

  @NonNull
  public final TextView starDate;

  private PageComplaintDateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarIconFrom, @NonNull Guideline guideline7,
      @NonNull ImageView infoIcon, @NonNull TextView infoIconText, @NonNull TextView labelDate,
      @NonNull TextView labelDateValue, @NonNull View shadow1, @NonNull TextView starDate) {
    this.rootView = rootView;
    this.calendarIconFrom = calendarIconFrom;
    this.guideline7 = guideline7;
    this.infoIcon = infoIcon;
    this.infoIconText = infoIconText;
    this.labelDate = labelDate;
    this.labelDateValue = labelDateValue;
    this.shadow1 = shadow1;
    this.starDate = starDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached, and its layout parameters are
    // left for whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated root, not the parent, is returned and
    // bound; addView below performs any attachment.
    View root = inflater.inflate(R.layout.page_complaint_date_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintDateItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip to the throw with id still set to the id that
    // failed. For example, if calendar_icon_from, guideline7 and info_icon are found but
    // info_icon_text is not, id is R.id.info_icon_text at the break, and the remaining four
    // lookups are skipped.
    missingId: {
      id = R.id.calendar_icon_from;
      ImageView calendarIconFrom = ViewBindings.findChildViewById(rootView, id);
      if (calendarIconFrom == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.info_icon_text;
      TextView infoIconText = ViewBindings.findChildViewById(rootView, id);
      if (infoIconText == null) {
        break missingId;
      }

      id = R.id.label_date;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.label_date_value;
      TextView labelDateValue = ViewBindings.findChildViewById(rootView, id);
      if (labelDateValue == null) {
        break missingId;
      }

      // shadow_1 also appears in the description item binding, but lookups are confined to this
      // rootView, so the two never resolve to each other's views.
      id = R.id.shadow_1;
      View shadow1 = ViewBindings.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      id = R.id.star_date;
      TextView starDate = ViewBindings.findChildViewById(rootView, id);
      if (starDate == null) {
        break missingId;
      }

      // Only reached once all eight lookups succeed. The root must be a ConstraintLayout for this
      // cast to hold.
      return new PageComplaintDateItemBinding((ConstraintLayout) rootView, calendarIconFrom,
          guideline7, infoIcon, infoIconText, labelDate, labelDateValue, shadow1, starDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
