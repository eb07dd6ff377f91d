/*
 * Binds a layout with a RecyclerView and a SaleSearchBarView under a LinearLayout root, giving
 * callers typed handles to both. Inflate builds the tree and calls bind, which finds the
 * RecyclerView first and the search bar second. It returns a holder only if both exist.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.VerticalList.sale.searchBar.SaleSearchBarView;
import com.mivivik.library.R;

public final class ModuleButtonsGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView moduleButtonsGridRecycleView;

  @NonNull
  public final SaleSearchBarView saleSearchBar;

  private ModuleButtonsGridBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView moduleButtonsGridRecycleView, @NonNull SaleSearchBarView saleSearchBar) {
    this.rootView = rootView;
    this.moduleButtonsGridRecycleView = moduleButtonsGridRecycleView;
    this.saleSearchBar = saleSearchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleButtonsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleButtonsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_buttons_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleButtonsGridBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.module_buttons_grid_recycle_view;
      // The generic return type of findChildViewById takes its type from this declaration, so a
      // view with this id that is not a RecyclerView throws ClassCastException here rather than
      // reaching the null check.
      RecyclerView moduleButtonsGridRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (moduleButtonsGridRecycleView == null) {
        break missingId;
      }

      id = R.id.sale_search_bar;
      // If the recycler view was found but this lookup returns null, id still holds
      // sale_search_bar, so the exception names the search bar.
      SaleSearchBarView saleSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (saleSearchBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which holds only if the layout's top element is one.
      return new ModuleButtonsGridBinding((LinearLayout) rootView, moduleButtonsGridRecycleView,
          saleSearchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
