/*
 * Wraps the page_complaint_number_item_transporters layout in typed, final view fields. An
 * instance is created either on its own through inflate, or by PageComplaintNumberItemBinding.bind
 * from that layout's transporters child. In the second case its lookups are limited to that
 * subtree. bind requires all nine views, and a ConstraintLayout root, before it calls the private
 * constructor.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintNumberItemTransportersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessage;

  /**
   * Shares the guideline7 id name with the enclosing number-item layout; this field holds the one
   * found under this binding's own root.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView infoIconText;

  @NonNull
  public final ImageView infoIconTransporters;

  @NonNull
  public final TextView labelInfoNumber;

  /**
   * The only EditText in this binding; every other text field is a TextView.
   */
  @NonNull
  public final EditText labelValueNumberTransporters;

  @NonNull
  public final TextView labelValueUnitTransporters;

  @NonNull
  public final View shadow1;

  @NonNull
  public final TextView star;

  /**
   * Private, so instances come only from bind, with all nine views already checked non-null.
   */
  private PageComplaintNumberItemTransportersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMessage, @NonNull Guideline guideline7, @NonNull TextView infoIconText,
      @NonNull ImageView infoIconTransporters, @NonNull TextView labelInfoNumber,
      @NonNull EditText labelValueNumberTransporters, @NonNull TextView labelValueUnitTransporters,
      @NonNull View shadow1, @NonNull TextView star) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.guideline7 = guideline7;
    this.infoIconText = infoIconText;
    this.infoIconTransporters = infoIconTransporters;
    this.labelInfoNumber = labelInfoNumber;
    this.labelValueNumberTransporters = labelValueNumberTransporters;
    this.labelValueUnitTransporters = labelValueUnitTransporters;
    this.shadow1 = shadow1;
    this.star = star;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintNumberItemTransportersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintNumberItemTransportersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root; parent, if given,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.page_complaint_number_item_transporters, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintNumberItemTransportersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break leaves it holding the first id not found
    // below rootView; later ids are not checked.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.info_icon_text;
      TextView infoIconText = ViewBindings.findChildViewById(rootView, id);
      if (infoIconText == null) {
        break missingId;
      }

      id = R.id.info_icon_transporters;
      ImageView infoIconTransporters = ViewBindings.findChildViewById(rootView, id);
      if (infoIconTransporters == null) {
        break missingId;
      }

      id = R.id.label_info_number;
      TextView labelInfoNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoNumber == null) {
        break missingId;
      }

      id = R.id.label_value_number_transporters;
      EditText labelValueNumberTransporters = ViewBindings.findChildViewById(rootView, id);
      if (labelValueNumberTransporters == null) {
        break missingId;
      }

      id = R.id.label_value_unit_transporters;
      TextView labelValueUnitTransporters = ViewBindings.findChildViewById(rootView, id);
      if (labelValueUnitTransporters == null) {
        break missingId;
      }

      id = R.id.shadow_1;
      View shadow1 = ViewBindings.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      id = R.id.star;
      TextView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a ConstraintLayout; a transporters view of any
      // other type fails here with ClassCastException.
      return new PageComplaintNumberItemTransportersBinding((ConstraintLayout) rootView, errorMessage,
          guideline7, infoIconText, infoIconTransporters, labelInfoNumber,
          labelValueNumberTransporters, labelValueUnitTransporters, shadow1, star);
    }
    // Example: with info_icon_text missing, the error_message and guideline7 lookups pass, id
    // stays R.id.info_icon_text, and the message ends with its package:id/info_icon_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
