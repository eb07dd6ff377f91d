/*
 * Binds the percentage_and_period_texts layout: a FrameLayout root with two TextViews found by id.
 * Inflate builds the layout and calls bind, which looks up percentage_text and then period_text
 * and builds the binding only if both exist. Otherwise it throws naming the first id not found.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PercentageAndPeriodTextsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final TextView periodText;

  /**
   * Only bind calls this, after both TextViews were found, so neither field is null.
   */
  private PercentageAndPeriodTextsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView percentageText, @NonNull TextView periodText) {
    this.rootView = rootView;
    this.percentageText = percentageText;
    this.periodText = periodText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PercentageAndPeriodTextsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PercentageAndPeriodTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root; with attachToParent true the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.percentage_and_period_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PercentageAndPeriodTextsBinding bind(@NonNull View rootView) {
    int id;
    // Either failed lookup breaks to the throw with id still holding that view's id; if both are
    // missing, percentage_text is reported because it is checked first.
    missingId: {
      id = R.id.percentage_text;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.period_text;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout comes after both lookups, so a wrong root class throws
      // ClassCastException only when both texts were found.
      return new PercentageAndPeriodTextsBinding((FrameLayout) rootView, percentageText,
          periodText);
    }
    // The exception message carries the id's resource name, e.g. "package:id/period_text", instead
    // of the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
