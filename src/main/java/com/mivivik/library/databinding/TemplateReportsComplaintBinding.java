/*
 * Collects the nine TextViews of the template_reports_complaint layout under a LinearLayout root,
 * so callers can fill them in and react to them through fields. inflate produces the view tree and
 * passes its root to bind. bind looks up each id in turn and either builds the instance or throws
 * a NullPointerException naming the first id it could not find. The constructor is private, so
 * bind is the only place instances are made, and it never returns a partly filled binding.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Every child field is a TextView, including templateReportsComplaintNewBtn; no listener is set
 * here, so callers attach any click handling themselves.
 */
public final class TemplateReportsComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView templateReportsComplaintLast;

  @NonNull
  public final TextView templateReportsComplaintLastValue;

  @NonNull
  public final TextView templateReportsComplaintNewBtn;

  @NonNull
  public final TextView templateReportsComplaintPertain;

  @NonNull
  public final TextView templateReportsComplaintPertainValue;

  @NonNull
  public final TextView templateReportsComplaintReported;

  @NonNull
  public final TextView templateReportsComplaintReportedValue;

  @NonNull
  public final TextView templateReportsComplaintState;

  @NonNull
  public final TextView templateReportsComplaintStateValue;

  /**
   * Only called from bind, after every view has been found.
   */
  private TemplateReportsComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView templateReportsComplaintLast,
      @NonNull TextView templateReportsComplaintLastValue,
      @NonNull TextView templateReportsComplaintNewBtn,
      @NonNull TextView templateReportsComplaintPertain,
      @NonNull TextView templateReportsComplaintPertainValue,
      @NonNull TextView templateReportsComplaintReported,
      @NonNull TextView templateReportsComplaintReportedValue,
      @NonNull TextView templateReportsComplaintState,
      @NonNull TextView templateReportsComplaintStateValue) {
    this.rootView = rootView;
    this.templateReportsComplaintLast = templateReportsComplaintLast;
    this.templateReportsComplaintLastValue = templateReportsComplaintLastValue;
    this.templateReportsComplaintNewBtn = templateReportsComplaintNewBtn;
    this.templateReportsComplaintPertain = templateReportsComplaintPertain;
    this.templateReportsComplaintPertainValue = templateReportsComplaintPertainValue;
    this.templateReportsComplaintReported = templateReportsComplaintReported;
    this.templateReportsComplaintReportedValue = templateReportsComplaintReportedValue;
    this.templateReportsComplaintState = templateReportsComplaintState;
    this.templateReportsComplaintStateValue = templateReportsComplaintStateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static TemplateReportsComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateReportsComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and adding to it is a separate step; a caller
    // that passes a non-null parent with false gets a root with fitting parameters that is still
    // detached.
    View root = inflater.inflate(R.layout.template_reports_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateReportsComplaintBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed check leave with a single break and fall through to the
    // shared throw below, so the throw is not repeated after each lookup.
    missingId: {
      // The ids come in name and value pairs (last, pertain, reported, state), with new_btn after
      // the first pair; this checking order decides which missing id gets named.
      id = R.id.template_reports_complaint_last;
      TextView templateReportsComplaintLast = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsComplaintLast == null) {
        break missingId;
      }

      id = R.id.template_reports_complaint_last_value;
      TextView templateReportsComplaintLastValue = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsComplaintLastValue == null) {
        break missingId;
      }

      id = R.id.template_reports_complaint_new_btn;
      TextView templateReportsComplaintNewBtn = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsComplaintNewBtn == null) {
        break missingId;
      }

      id = R.id.template_reports_complaint_pertain;
      TextView templateReportsComplaintPertain = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsComplaintPertain == null) {
        break missingId;
      }

      id = R.id.template_reports_complaint_pertain_value;
      TextView templateReportsComplaintPertainValue = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsComplaintPertainValue == null) {
        break missingId;
      }

      id = R.id.template_reports_complaint_reported;
      TextView templateReportsComplaintReported = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsComplaintReported == null) {
        break missingId;
      }

      id = R.id.template_reports_complaint_reported_value;
      TextView templateReportsComplaintReportedValue = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsComplaintReportedValue == null) {
        break missingId;
      }

      id = R.id.template_reports_complaint_state;
      TextView templateReportsComplaintState = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsComplaintState == null) {
        break missingId;
      }

      id = R.id.template_reports_complaint_state_value;
      TextView templateReportsComplaintStateValue = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsComplaintStateValue == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, and a root that is not a
      // LinearLayout throws a ClassCastException here.
      return new TemplateReportsComplaintBinding((LinearLayout) rootView,
          templateReportsComplaintLast, templateReportsComplaintLastValue,
          templateReportsComplaintNewBtn, templateReportsComplaintPertain,
          templateReportsComplaintPertainValue, templateReportsComplaintReported,
          templateReportsComplaintReportedValue, templateReportsComplaintState,
          templateReportsComplaintStateValue);
    }
    // If the layout lacks only template_reports_complaint_state_value, every earlier check passes,
    // id holds that view's id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
