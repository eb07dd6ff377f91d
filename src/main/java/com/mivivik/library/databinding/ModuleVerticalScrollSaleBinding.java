/*
 * Binds module_vertical_scroll_sale, a RelativeLayout root with a spacer, two included
 * sub-layouts, header, empty-list and message texts, a RecyclerView and a separator view. bind
 * looks up eight children in order. The two includes are found as plain Views and immediately
 * wrapped by IncludeFiltersBinding.bind and FilterCategoryViewBinding.bind, so their nested
 * bindings are built before later siblings are checked. Any absent child throws a
 * NullPointerException naming it, and the finished object exposes the nested bindings rather than
 * the include roots.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleVerticalScrollSaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Space fillSpace;

  /**
   * Holds the binding built from the filter_bar include, not the included view itself.
   */
  @NonNull
  public final IncludeFiltersBinding filterBar;

  @NonNull
  public final FilterCategoryViewBinding filterCategoryView;

  @NonNull
  public final TextView modEmptyList;

  @NonNull
  public final TextView modHeaderTitle;

  @NonNull
  public final RecyclerView modVerticalContent;

  @NonNull
  public final TextView modVerticalMessageText;

  /**
   * Typed as plain View, so any view class with id separator3 satisfies the lookup.
   */
  @NonNull
  public final View separator3;

  /**
   * Private; bind is the only caller, after both nested bindings have been created.
   */
  private ModuleVerticalScrollSaleBinding(@NonNull RelativeLayout rootView,
      @NonNull Space fillSpace, @NonNull IncludeFiltersBinding filterBar,
      @NonNull FilterCategoryViewBinding filterCategoryView, @NonNull TextView modEmptyList,
      @NonNull TextView modHeaderTitle, @NonNull RecyclerView modVerticalContent,
      @NonNull TextView modVerticalMessageText, @NonNull View separator3) {
    this.rootView = rootView;
    this.fillSpace = fillSpace;
    this.filterBar = filterBar;
    this.filterCategoryView = filterCategoryView;
    this.modEmptyList = modEmptyList;
    this.modHeaderTitle = modHeaderTitle;
    this.modVerticalContent = modVerticalContent;
    this.modVerticalMessageText = modVerticalMessageText;
    this.separator3 = separator3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVerticalScrollSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is built without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVerticalScrollSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_vertical_scroll_sale, parent, false);
    // attachToParent true needs a non-null parent; addView attaches the root after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVerticalScrollSaleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception below.
    int id;
    missingId: {
      id = R.id.fill_space;
      Space fillSpace = ViewBindings.findChildViewById(rootView, id);
      if (fillSpace == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      // Found as a plain View because the include is handed whole to the nested binding's own
      // bind.
      View filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }
      // Runs right after the include is found, so the nested bind runs before filter_category_view
      // and the later views are looked up.
      IncludeFiltersBinding binding_filterBar = IncludeFiltersBinding.bind(filterBar);

      id = R.id.filter_category_view;
      View filterCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (filterCategoryView == null) {
        break missingId;
      }
      // Same pattern as filter_bar: find the include root, then bind it into its own binding
      // object.
      FilterCategoryViewBinding binding_filterCategoryView = FilterCategoryViewBinding.bind(filterCategoryView);

      id = R.id.mod_empty_list;
      TextView modEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (modEmptyList == null) {
        break missingId;
      }

      id = R.id.mod_header_title;
      TextView modHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (modHeaderTitle == null) {
        break missingId;
      }

      id = R.id.mod_vertical_content;
      RecyclerView modVerticalContent = ViewBindings.findChildViewById(rootView, id);
      if (modVerticalContent == null) {
        break missingId;
      }

      id = R.id.mod_vertical_message_text;
      TextView modVerticalMessageText = ViewBindings.findChildViewById(rootView, id);
      if (modVerticalMessageText == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      // The root is cast only here, once all lookups have succeeded.
      return new ModuleVerticalScrollSaleBinding((RelativeLayout) rootView, fillSpace,
          binding_filterBar, binding_filterCategoryView, modEmptyList, modHeaderTitle,
          modVerticalContent, modVerticalMessageText, separator3);
    }
    // id holds the last id assigned before the break; e.g. if fill_space and filter_bar exist but
    // filter_category_view does not, the message names filter_category_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
