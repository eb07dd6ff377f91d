/*
 * Binds the filter_category_view layout, a ConstraintLayout holding a category TextView and an
 * ImageButton with id filter_clear_btn. Callers get the layout either from one of the inflate
 * overloads or by handing an existing view to bind. On every path bind verifies both children
 * before the binding exists, so code using filterCategory and filterClearBtn needs no null checks.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class FilterCategoryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterCategory;

  @NonNull
  public final ImageButton filterClearBtn;

  private FilterCategoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterCategory, @NonNull ImageButton filterClearBtn) {
    this.rootView = rootView;
    this.filterCategory = filterCategory;
    this.filterClearBtn = filterClearBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps root as the layout's own
    // ConstraintLayout. With attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.filter_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCategoryViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.filter_category;
      TextView filterCategory = ViewBindings.findChildViewById(rootView, id);
      if (filterCategory == null) {
        break missingId;
      }

      id = R.id.filter_clear_btn;
      ImageButton filterClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterClearBtn == null) {
        break missingId;
      }

      return new FilterCategoryViewBinding((ConstraintLayout) rootView, filterCategory,
          filterClearBtn);
    }
    // A missing filter_clear_btn reaches here with id equal to R.id.filter_clear_btn, because
    // filter_category was found first. getResourceName turns that id into the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
