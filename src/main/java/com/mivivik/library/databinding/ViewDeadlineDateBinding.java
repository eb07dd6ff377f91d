/*
 * Gives typed access to the deadline-date layout: a date text, an assortment label and a divider
 * under a RelativeLayout root. inflate builds R.layout.view_deadline_date, adds it to the parent
 * only when asked, and then passes the root to bind. bind resolves the three ids in order and
 * throws on the first one missing. When all are found, it stores them in final fields.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewDeadlineDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView viewDeadlineDate;

  @NonNull
  public final TextView viewDeadlineDateAssortmentLabel;

  /**
   * Typed as plain View, so any view class carrying this id is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View viewDeadlineDateDivider;

  private ViewDeadlineDateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewDeadlineDate, @NonNull TextView viewDeadlineDateAssortmentLabel,
      @NonNull View viewDeadlineDateDivider) {
    this.rootView = rootView;
    this.viewDeadlineDate = viewDeadlineDate;
    this.viewDeadlineDateAssortmentLabel = viewDeadlineDateAssortmentLabel;
    this.viewDeadlineDateDivider = viewDeadlineDateDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeadlineDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeadlineDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_deadline_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeadlineDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the value of the failed lookup when the block is left early, so the message after
    // the block names that view.
    missingId: {
      id = R.id.view_deadline_date;
      TextView viewDeadlineDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDeadlineDate == null) {
        break missingId;
      }

      id = R.id.view_deadline_date_assortment_label;
      TextView viewDeadlineDateAssortmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewDeadlineDateAssortmentLabel == null) {
        break missingId;
      }

      id = R.id.view_deadline_date_divider;
      View viewDeadlineDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDeadlineDateDivider == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, even if all three
      // children were found.
      return new ViewDeadlineDateBinding((RelativeLayout) rootView, viewDeadlineDate,
          viewDeadlineDateAssortmentLabel, viewDeadlineDateDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
