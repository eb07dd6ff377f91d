/*
 * Binds the page_complaint_new_spinner_item layout, exposing an ImageView, three TextViews, an
 * EditText, a plain View and a FrameLayout named valueHolder. The inflate overloads inflate the
 * layout detached, optionally add it to a parent, and then call bind; bind can also wrap a tree
 * inflated elsewhere. bind demands all seven views and throws NullPointerException naming the
 * first id it cannot find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintNewSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerArrowIcon;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final TextView labelValue;

  /**
   * Both labelValue and this EditText are required; bind fails unless the layout contains each of
   * them.
   */
  @NonNull
  public final EditText labelValueEditable;

  @NonNull
  public final View shadow1;

  @NonNull
  public final TextView star;

  /**
   * Typed as FrameLayout here, while the same value_holder id is a ConstraintLayout in
   * PageComplaintNewEditTextBinding; each binding expects the type used in its own layout.
   */
  @NonNull
  public final FrameLayout valueHolder;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private PageComplaintNewSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerArrowIcon, @NonNull TextView labelInfo,
      @NonNull TextView labelValue, @NonNull EditText labelValueEditable, @NonNull View shadow1,
      @NonNull TextView star, @NonNull FrameLayout valueHolder) {
    this.rootView = rootView;
    this.headerArrowIcon = headerArrowIcon;
    this.labelInfo = labelInfo;
    this.labelValue = labelValue;
    this.labelValueEditable = labelValueEditable;
    this.shadow1 = shadow1;
    this.star = star;
    this.valueHolder = valueHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintNewSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintNewSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's root; a non-null parent still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.page_complaint_new_spinner_item, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintNewSpinnerItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, which is what the error message reports after a
    // break.
    int id;
    missingId: {
      id = R.id.header_arrow_icon;
      ImageView headerArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerArrowIcon == null) {
        break missingId;
      }

      id = R.id.label_info;
      TextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      // A miss here reports label_value even if later views are also absent, since checking stops
      // at the first failure.
      id = R.id.label_value;
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      id = R.id.label_value_editable;
      EditText labelValueEditable = ViewBindings.findChildViewById(rootView, id);
      if (labelValueEditable == null) {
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

      id = R.id.value_holder;
      FrameLayout valueHolder = ViewBindings.findChildViewById(rootView, id);
      if (valueHolder == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new PageComplaintNewSpinnerItemBinding((ConstraintLayout) rootView, headerArrowIcon,
          labelInfo, labelValue, labelValueEditable, shadow1, star, valueHolder);
    }
    // getResourceName maps the leftover id to its package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
