/*
 * Binds the template_reports_concessions layout to typed fields: a RelativeLayout root with four
 * TextViews, a LinearLayout and a RecyclerView. Both inflate methods build the view tree and hand
 * it to bind, and callers may also call bind on a tree they already have. bind finds the six
 * children by id in a fixed order and builds the object only if all exist; otherwise it throws.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateReportsConcessionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView lDateTo;

  @NonNull
  public final TextView lDaysLeft;

  @NonNull
  public final TextView lType;

  @NonNull
  public final LinearLayout statHeader;

  @NonNull
  public final RecyclerView statRecycler;

  private TemplateReportsConcessionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull TextView lDateTo, @NonNull TextView lDaysLeft,
      @NonNull TextView lType, @NonNull LinearLayout statHeader,
      @NonNull RecyclerView statRecycler) {
    this.rootView = rootView;
    this.description = description;
    this.lDateTo = lDateTo;
    this.lDaysLeft = lDaysLeft;
    this.lType = lType;
    this.statHeader = statHeader;
    this.statRecycler = statRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateReportsConcessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateReportsConcessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it can supply layout params to
    // the root while adding stays under the flag below.
    View root = inflater.inflate(R.layout.template_reports_concessions, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateReportsConcessionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The label and the String named missingId below live in separate namespaces, so the names do
    // not clash.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.l_date_to;
      TextView lDateTo = ViewBindings.findChildViewById(rootView, id);
      if (lDateTo == null) {
        break missingId;
      }

      id = R.id.l_days_left;
      TextView lDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (lDaysLeft == null) {
        break missingId;
      }

      id = R.id.l_type;
      TextView lType = ViewBindings.findChildViewById(rootView, id);
      if (lType == null) {
        break missingId;
      }

      id = R.id.stat_header;
      LinearLayout statHeader = ViewBindings.findChildViewById(rootView, id);
      if (statHeader == null) {
        break missingId;
      }

      id = R.id.stat_recycler;
      RecyclerView statRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statRecycler == null) {
        break missingId;
      }

      // The cast limits bind to a RelativeLayout root; any other root throws ClassCastException
      // after all six lookups.
      return new TemplateReportsConcessionsBinding((RelativeLayout) rootView, description,
          lDateTo, lDaysLeft, lType, statHeader, statRecycler);
    }
    // Example: if description and l_date_to exist but l_days_left does not, id still holds
    // R.id.l_days_left and the message ends with its full resource name, of the form
    // package:id/l_days_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
