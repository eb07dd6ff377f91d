/*
 * Gives typed access to the eleven views of the dialog_fresh_list_filter layout. inflate builds
 * the tree from that layout and passes its root to bind. bind finds each required id under the
 * root and stops at the first absent one with an exception naming it; otherwise it wraps all the
 * views in a new instance. The same bind path serves trees inflated elsewhere, as long as their
 * root is a ConstraintLayout.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogFreshListFilterBinding implements ViewBinding {
  /**
   * Holds the root that bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearFilters;

  @NonNull
  public final RecyclerView deluxeFilterRecycler;

  @NonNull
  public final Button deluxeFilterShow;

  @NonNull
  public final AppCompatImageView goBackImage;

  @NonNull
  public final View line;

  @NonNull
  public final TextView navigationTitle;

  @NonNull
  public final RelativeLayout pageFilterBottomBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout separator;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final View view7;

  private DialogFreshListFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button clearFilters, @NonNull RecyclerView deluxeFilterRecycler,
      @NonNull Button deluxeFilterShow, @NonNull AppCompatImageView goBackImage, @NonNull View line,
      @NonNull TextView navigationTitle, @NonNull RelativeLayout pageFilterBottomBar,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout separator,
      @NonNull RelativeLayout topBar, @NonNull View view7) {
    this.rootView = rootView;
    this.clearFilters = clearFilters;
    this.deluxeFilterRecycler = deluxeFilterRecycler;
    this.deluxeFilterShow = deluxeFilterShow;
    this.goBackImage = goBackImage;
    this.line = line;
    this.navigationTitle = navigationTitle;
    this.pageFilterBottomBar = pageFilterBottomBar;
    this.progressBar = progressBar;
    this.separator = separator;
    this.topBar = topBar;
    this.view7 = view7;
  }

  /**
   * Returns the root exactly as it was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller places getRoot() itself.
   */
  @NonNull
  public static DialogFreshListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreshListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, since attachToRoot is false. This keeps the
    // returned view the layout root even when attaching is requested below.
    View root = inflater.inflate(R.layout.dialog_fresh_list_filter, parent, false);
    // Attaching by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no inflation and works on whatever tree it is handed, which is how both inflate
   * overloads finish.
   */
  @NonNull
  public static DialogFreshListFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is written before each lookup, so after a break it holds the id whose view was not found.
    missingId: {
      // findChildViewById is generic, so the declared type of each local is where the result is
      // cast. A view of another class under one of these ids would throw ClassCastException here
      // instead of breaking out.
      id = R.id.clear_filters;
      Button clearFilters = ViewBindings.findChildViewById(rootView, id);
      if (clearFilters == null) {
        break missingId;
      }

      id = R.id.deluxe_filter_recycler;
      RecyclerView deluxeFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (deluxeFilterRecycler == null) {
        break missingId;
      }

      id = R.id.deluxe_filter_show;
      Button deluxeFilterShow = ViewBindings.findChildViewById(rootView, id);
      if (deluxeFilterShow == null) {
        break missingId;
      }

      id = R.id.go_back_image;
      AppCompatImageView goBackImage = ViewBindings.findChildViewById(rootView, id);
      if (goBackImage == null) {
        break missingId;
      }

      // line and view7 are declared as plain View, so any view class under those ids is accepted.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.page_filter_bottom_bar;
      RelativeLayout pageFilterBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (pageFilterBottomBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Last check in the chain; only after it passes does construction take place.
      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast fails with ClassCastException even though
      // every child was found.
      return new DialogFreshListFilterBinding((ConstraintLayout) rootView, clearFilters,
          deluxeFilterRecycler, deluxeFilterShow, goBackImage, line, navigationTitle,
          pageFilterBottomBar, progressBar, separator, topBar, view7);
    }
    // Converts the numeric id into its resource name. For example, a missing top_bar is reported
    // with a name ending in id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
