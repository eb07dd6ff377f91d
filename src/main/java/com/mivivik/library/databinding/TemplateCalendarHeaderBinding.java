/*
 * Binds the template_calendar_header layout, a RelativeLayout root with two TextViews. inflate
 * builds the tree and passes its root to bind, which resolves both text views by id. The binding
 * is created only when both are found; otherwise bind throws with the name of the first absent id.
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

public final class TemplateCalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lAdverbialDate;

  @NonNull
  public final TextView lDate;

  private TemplateCalendarHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lAdverbialDate, @NonNull TextView lDate) {
    this.rootView = rootView;
    this.lAdverbialDate = lAdverbialDate;
    this.lDate = lDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, because true leads to parent.addView.
   * Inflation itself never attaches, so the returned view is the layout root that bind requires.
   */
  @NonNull
  public static TemplateCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCalendarHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id holds the missing view's id.
    int id;
    // Lookups go l_adverbial_date first, then l_date. If the first is absent, the second is never
    // searched and id names l_adverbial_date.
    missingId: {
      id = R.id.l_adverbial_date;
      TextView lAdverbialDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lAdverbialDate == null) {
        break missingId;
      }

      id = R.id.l_date;
      TextView lDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lDate == null) {
        break missingId;
      }

      // Both fields are TextViews already confirmed non-null; the root must be a RelativeLayout or
      // the cast throws.
      return new TemplateCalendarHeaderBinding((RelativeLayout) rootView, lAdverbialDate, lDate);
    }
    // The message carries the full resource name of the unresolved id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
