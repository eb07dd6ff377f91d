/*
 * Binds the template_reports_package layout, a LinearLayout root with two TextViews, either by
 * inflating it or through bind on an existing tree; bind checks both children by id and throws,
 * naming the first one missing, if either is absent.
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

public final class TemplateReportsPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView templateReportsPackageValue;

  @NonNull
  public final TextView templateReportsPackageValueNumber;

  private TemplateReportsPackageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView templateReportsPackageValue,
      @NonNull TextView templateReportsPackageValueNumber) {
    this.rootView = rootView;
    this.templateReportsPackageValue = templateReportsPackageValue;
    this.templateReportsPackageValueNumber = templateReportsPackageValueNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateReportsPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateReportsPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater leaves adding to the flag below; a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.template_reports_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateReportsPackageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, and a break skips all later ones.
    missingId: {
      id = R.id.template_reports_package_value;
      TextView templateReportsPackageValue = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsPackageValue == null) {
        break missingId;
      }

      id = R.id.template_reports_package_value_number;
      TextView templateReportsPackageValueNumber = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsPackageValueNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind fails with ClassCastException for any other root
      // type.
      return new TemplateReportsPackageBinding((LinearLayout) rootView,
          templateReportsPackageValue, templateReportsPackageValueNumber);
    }
    // Example: if template_reports_package_value exists but template_reports_package_value_number
    // does not, id holds the second id and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
