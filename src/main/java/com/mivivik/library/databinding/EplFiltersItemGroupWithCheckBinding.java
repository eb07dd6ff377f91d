/*
 * Binds the epl_filters_item_group_with_check layout, a ConstraintLayout row that pairs a group
 * title and count with a RadioButton, an arrow image and two included plain lines, one at
 * filter_line and one at filter_line_bottom. The same EplFiltersItemLineBinding type wraps both
 * includes, each built from its own found view, so the two fields are separate bindings over
 * separate views. bind resolves six ids in order and throws on the first that is missing. The
 * inflate overloads only create the view tree and then delegate to bind.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class EplFiltersItemGroupWithCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton eplFiltersItemRadioGroup;

  @NonNull
  public final ImageView filterArrow;

  @NonNull
  public final TextView filterGroup;

  @NonNull
  public final TextView filterGroupCount;

  @NonNull
  public final EplFiltersItemLineBinding filterLine;

  @NonNull
  public final EplFiltersItemLineBinding filterLineBottom;

  private EplFiltersItemGroupWithCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton eplFiltersItemRadioGroup, @NonNull ImageView filterArrow,
      @NonNull TextView filterGroup, @NonNull TextView filterGroupCount,
      @NonNull EplFiltersItemLineBinding filterLine,
      @NonNull EplFiltersItemLineBinding filterLineBottom) {
    this.rootView = rootView;
    this.eplFiltersItemRadioGroup = eplFiltersItemRadioGroup;
    this.filterArrow = filterArrow;
    this.filterGroup = filterGroup;
    this.filterGroupCount = filterGroupCount;
    this.filterLine = filterLine;
    this.filterLineBottom = filterLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EplFiltersItemGroupWithCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EplFiltersItemGroupWithCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root rather than the parent, and that root
    // is what bind casts to ConstraintLayout. addView then attaches it, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.epl_filters_item_group_with_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EplFiltersItemGroupWithCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.epl_filters_item_radio_group;
      RadioButton eplFiltersItemRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersItemRadioGroup == null) {
        break missingId;
      }

      id = R.id.filter_arrow;
      ImageView filterArrow = ViewBindings.findChildViewById(rootView, id);
      if (filterArrow == null) {
        break missingId;
      }

      id = R.id.filter_group;
      TextView filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.filter_group_count;
      TextView filterGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (filterGroupCount == null) {
        break missingId;
      }

      id = R.id.filter_line;
      View filterLine = ViewBindings.findChildViewById(rootView, id);
      if (filterLine == null) {
        break missingId;
      }
      // filter_line and filter_line_bottom each get a fresh EplFiltersItemLineBinding. That
      // binding's bind uses the given view as both root and filterLine, so
      // binding_filterLine.filterLine is exactly the view found just above.
      EplFiltersItemLineBinding binding_filterLine = EplFiltersItemLineBinding.bind(filterLine);

      id = R.id.filter_line_bottom;
      View filterLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (filterLineBottom == null) {
        break missingId;
      }
      EplFiltersItemLineBinding binding_filterLineBottom = EplFiltersItemLineBinding.bind(filterLineBottom);

      return new EplFiltersItemGroupWithCheckBinding((ConstraintLayout) rootView,
          eplFiltersItemRadioGroup, filterArrow, filterGroup, filterGroupCount, binding_filterLine,
          binding_filterLineBottom);
    }
    // Reached only by a break from the block above, where id holds the last id tried. For example,
    // a missing filter_line_bottom, the sixth and last lookup, is reported by that name after the
    // five earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
