/*
 * Binds the page_saved_order_products_page layout: a RelativeLayout root with five required
 * children, namely an action Button, a FrameLayout, a RecyclerView, a TextView and a navigation
 * bar. inflate builds the tree and hands it to bind, which checks the children in the order their
 * fields are declared. If one is absent, bind throws a NullPointerException naming the first such
 * ID; otherwise it returns an instance whose final fields are all non-null.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageSavedOrderProductsPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button moduleOrderDetailsActions;

  @NonNull
  public final FrameLayout pageSavedOrderProductsPageButtonLayout;

  @NonNull
  public final RecyclerView pageSavedOrderProductsPageRecyclerView;

  /**
   * The view with this ID must be a TextView or a subclass such as Button. Otherwise, assigning
   * the lookup result to this type throws ClassCastException.
   */
  @NonNull
  public final TextView testBtn;

  @NonNull
  public final SimpleNavigationBar topBar;

  /**
   * bind is the only caller, so every argument has already passed its null check.
   */
  private PageSavedOrderProductsPageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button moduleOrderDetailsActions,
      @NonNull FrameLayout pageSavedOrderProductsPageButtonLayout,
      @NonNull RecyclerView pageSavedOrderProductsPageRecyclerView, @NonNull TextView testBtn,
      @NonNull SimpleNavigationBar topBar) {
    this.rootView = rootView;
    this.moduleOrderDetailsActions = moduleOrderDetailsActions;
    this.pageSavedOrderProductsPageButtonLayout = pageSavedOrderProductsPageButtonLayout;
    this.pageSavedOrderProductsPageRecyclerView = pageSavedOrderProductsPageRecyclerView;
    this.testBtn = testBtn;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSavedOrderProductsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSavedOrderProductsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater resolve layout parameters for
    // that container while attaching stays here. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.page_saved_order_products_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSavedOrderProductsPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.module_order_details_actions;
      Button moduleOrderDetailsActions = ViewBindings.findChildViewById(rootView, id);
      if (moduleOrderDetailsActions == null) {
        break missingId;
      }

      id = R.id.page_saved_order_products_page_button_layout;
      FrameLayout pageSavedOrderProductsPageButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageSavedOrderProductsPageButtonLayout == null) {
        break missingId;
      }

      id = R.id.page_saved_order_products_page_recycler_view;
      RecyclerView pageSavedOrderProductsPageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pageSavedOrderProductsPageRecyclerView == null) {
        break missingId;
      }

      id = R.id.test_btn;
      TextView testBtn = ViewBindings.findChildViewById(rootView, id);
      if (testBtn == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, id is R.id.top_bar and the four views found earlier
      // are dropped when the exception is thrown.
      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast follows all the lookups, so a root that is not a RelativeLayout yields
      // ClassCastException only when every child exists.
      return new PageSavedOrderProductsPageBinding((RelativeLayout) rootView,
          moduleOrderDetailsActions, pageSavedOrderProductsPageButtonLayout,
          pageSavedOrderProductsPageRecyclerView, testBtn, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
