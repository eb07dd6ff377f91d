/*
 * Binds the page_complaint_new_edit_text layout: an EditText, five TextViews, a plain View and a
 * ConstraintLayout named valueHolder. Instances come from inflate, which inflates the layout
 * detached and then optionally adds it to the given parent, or from bind on an existing tree. bind
 * requires all eight child views and otherwise throws NullPointerException with the first missing
 * id's name.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintNewEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelInfo;

  /**
   * The single EditText in this binding; the other text fields are plain TextView references.
   */
  @NonNull
  public final EditText labelValueEditable;

  @NonNull
  public final TextView phoneErrorMessage;

  @NonNull
  public final TextView prefix;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View shadow1;

  @NonNull
  public final TextView star;

  @NonNull
  public final TextView suffix;

  @NonNull
  public final ConstraintLayout valueHolder;

  /**
   * Called only from bind, once all eight lookups have succeeded.
   */
  private PageComplaintNewEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelInfo, @NonNull EditText labelValueEditable,
      @NonNull TextView phoneErrorMessage, @NonNull TextView prefix, @NonNull View shadow1,
      @NonNull TextView star, @NonNull TextView suffix, @NonNull ConstraintLayout valueHolder) {
    this.rootView = rootView;
    this.labelInfo = labelInfo;
    this.labelValueEditable = labelValueEditable;
    this.phoneErrorMessage = phoneErrorMessage;
    this.prefix = prefix;
    this.shadow1 = shadow1;
    this.star = star;
    this.suffix = suffix;
    this.valueHolder = valueHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintNewEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintNewEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout's root, not the parent.
    View root = inflater.inflate(R.layout.page_complaint_new_edit_text, parent, false);
    // A true flag with a null parent fails at addView, so pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintNewEditTextBinding bind(@NonNull View rootView) {
    // Set before each lookup so the value left after a break identifies the missing view.
    int id;
    missingId: {
      // Lookups go in a fixed order; for example, if label_info and label_value_editable exist but
      // phone_error_message does not, the message names phone_error_message.
      id = R.id.label_info;
      TextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.label_value_editable;
      EditText labelValueEditable = ViewBindings.findChildViewById(rootView, id);
      if (labelValueEditable == null) {
        break missingId;
      }

      id = R.id.phone_error_message;
      TextView phoneErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (phoneErrorMessage == null) {
        break missingId;
      }

      id = R.id.prefix;
      TextView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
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

      id = R.id.suffix;
      TextView suffix = ViewBindings.findChildViewById(rootView, id);
      if (suffix == null) {
        break missingId;
      }

      id = R.id.value_holder;
      ConstraintLayout valueHolder = ViewBindings.findChildViewById(rootView, id);
      if (valueHolder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, in addition to the eight
      // children having been found.
      return new PageComplaintNewEditTextBinding((ConstraintLayout) rootView, labelInfo,
          labelValueEditable, phoneErrorMessage, prefix, shadow1, star, suffix, valueHolder);
    }
    // Built from the id the block left behind; getResourceName gives the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
