/*
 * Binds module_vertical_scroll_sale_new, a RelativeLayout root with a spacer, header, empty-list
 * and message texts, a RecyclerView, a separator and a search bar. The search bar is a single
 * SaleSearchBarView child rather than an included sub-layout with a nested binding. bind checks
 * the seven children in a fixed order and builds the binding only when every one is present.
 * Otherwise it throws a NullPointerException naming the first absent id.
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

import com.mivivik.library.Modules.VerticalList.sale.searchBar.SaleSearchBarView;
import com.mivivik.library.R;

public final class ModuleVerticalScrollSaleNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Space fillSpace;

  @NonNull
  public final TextView modEmptyList;

  @NonNull
  public final TextView modHeaderTitle;

  @NonNull
  public final RecyclerView modVerticalContent;

  @NonNull
  public final TextView modVerticalMessageText;

  /**
   * Looked up directly with its own view type, so no nested binding is built for it.
   */
  @NonNull
  public final SaleSearchBarView saleSearchBar;

  @NonNull
  public final View separator3;

  /**
   * Private; reached only from bind, with references that were all found non-null.
   */
  private ModuleVerticalScrollSaleNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Space fillSpace, @NonNull TextView modEmptyList, @NonNull TextView modHeaderTitle,
      @NonNull RecyclerView modVerticalContent, @NonNull TextView modVerticalMessageText,
      @NonNull SaleSearchBarView saleSearchBar, @NonNull View separator3) {
    this.rootView = rootView;
    this.fillSpace = fillSpace;
    this.modEmptyList = modEmptyList;
    this.modHeaderTitle = modHeaderTitle;
    this.modVerticalContent = modVerticalContent;
    this.modVerticalMessageText = modVerticalMessageText;
    this.saleSearchBar = saleSearchBar;
    this.separator3 = separator3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVerticalScrollSaleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVerticalScrollSaleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching, when requested, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_vertical_scroll_sale_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVerticalScrollSaleNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception below.
    int id;
    // Leaving this block by break skips the constructor and goes straight to the error path.
    missingId: {
      id = R.id.fill_space;
      Space fillSpace = ViewBindings.findChildViewById(rootView, id);
      if (fillSpace == null) {
        break missingId;
      }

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

      id = R.id.sale_search_bar;
      // The lookup result is cast to SaleSearchBarView on assignment, so a view with this id of
      // another class fails with ClassCastException.
      SaleSearchBarView saleSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (saleSearchBar == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      // The root cast happens last, so a non-RelativeLayout root is detected only after all seven
      // children are found.
      return new ModuleVerticalScrollSaleNewBinding((RelativeLayout) rootView, fillSpace,
          modEmptyList, modHeaderTitle, modVerticalContent, modVerticalMessageText, saleSearchBar,
          separator3);
    }
    // E.g. a layout without sale_search_bar makes the message end in id/sale_search_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
