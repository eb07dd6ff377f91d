/*
 * Gives typed access to the views of the dialog_order_sort layout. inflate builds the view tree
 * and hands it to bind, which finds the bottom bar, the clear and show buttons, the expandable
 * list and the TopBar by ID and keeps them in final fields. Any view can go straight to bind if it
 * holds all five IDs and its root is a RelativeLayout.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.R;

public final class DialogOrderSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout sortBottom;

  @NonNull
  public final Button sortClear;

  @NonNull
  public final ExpandableListView sortList;

  @NonNull
  public final Button sortShow;

  @NonNull
  public final TopBar topBar;

  private DialogOrderSortBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout sortBottom,
      @NonNull Button sortClear, @NonNull ExpandableListView sortList, @NonNull Button sortShow,
      @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.sortBottom = sortBottom;
    this.sortClear = sortClear;
    this.sortList = sortList;
    this.sortShow = sortShow;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for it, while false stops it
    // from attaching, so attaching is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_order_sort, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderSortBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.sort_bottom;
      RelativeLayout sortBottom = ViewBindings.findChildViewById(rootView, id);
      if (sortBottom == null) {
        break missingId;
      }

      id = R.id.sort_clear;
      Button sortClear = ViewBindings.findChildViewById(rootView, id);
      if (sortClear == null) {
        break missingId;
      }

      id = R.id.sort_list;
      ExpandableListView sortList = ViewBindings.findChildViewById(rootView, id);
      if (sortList == null) {
        break missingId;
      }

      id = R.id.sort_show;
      Button sortShow = ViewBindings.findChildViewById(rootView, id);
      if (sortShow == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise a ClassCastException
      // follows even when all five views were found.
      return new DialogOrderSortBinding((RelativeLayout) rootView, sortBottom, sortClear, sortList,
          sortShow, topBar);
    }
    // id still holds the failing ID, so if sort_bottom is found but sort_clear is not, the message
    // names sort_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
