/*
 * Binds the page_min_log_stats layout, a ConstraintLayout root with two guidelines, a no-data
 * text, a progress bar, a RecyclerView and a SimpleNavigationBar, to public final fields. inflate
 * loads the layout and hands its root to bind, which checks six child ids in order and either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
 * listRoot is not looked up but is the root itself, so listRoot and getRoot() return the same
 * object.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageMinLogStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ConstraintLayout listRoot;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleNavigationBar topNavBar;

  private PageMinLogStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ConstraintLayout listRoot, @NonNull TextView noData,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SimpleNavigationBar topNavBar) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.listRoot = listRoot;
    this.noData = noData;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMinLogStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMinLogStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching, though the view still gets the
    // parent's layout params; it is added only when attachToParent is true, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.page_min_log_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMinLogStatsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order matters only for the error: if both no_data and recycler_view are absent, the
    // break after no_data fires first and the message names no_data.
    missingId: {
      id = R.id.guideline_end;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id
      // placed on the root would count as missing.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // No lookup and no null check here: the root doubles as listRoot, and this cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout listRoot = (ConstraintLayout) rootView;

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topNavBar;
      SimpleNavigationBar topNavBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavBar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, which keeps the @NonNull
      // promise on every field.
      return new PageMinLogStatsBinding((ConstraintLayout) rootView, guidelineEnd, guidelineStart,
          listRoot, noData, progressBar, recyclerView, topNavBar);
    }
    // getResourceName gives the package:type/name form, e.g. com.mivivik.library:id/no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
