/*
 * Binds the dialog_deluxe_filter layout's eleven required child views, which include bars,
 * buttons, a list, a progress indicator and plain views, to typed fields on a ConstraintLayout
 * root. inflate creates the tree, attaches it only on request and passes the root to bind. bind
 * resolves every ID in a fixed order and either returns a binding holding all of them or throws
 * with the resource name of the first missing view. The binding keeps only final references to
 * that one tree.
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

public final class DialogDeluxeFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearFilters;

  @NonNull
  public final RecyclerView deluxeFilterRecycler;

  @NonNull
  public final Button deluxeFilterShow;

  /**
   * Typed as AppCompatImageView, so the layout must declare a view of that class or a subclass for
   * this reference to be valid.
   */
  @NonNull
  public final AppCompatImageView goBackImage;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast; the same holds
   * for view7.
   */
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

  private DialogDeluxeFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button clearFilters, @NonNull RecyclerView deluxeFilterRecycler,
      @NonNull Button deluxeFilterShow, @NonNull AppCompatImageView goBackImage,
      @NonNull View line, @NonNull TextView navigationTitle,
      @NonNull RelativeLayout pageFilterBottomBar, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout separator, @NonNull RelativeLayout topBar, @NonNull View view7) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeluxeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is created without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeluxeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the dialog root instead of the parent; attaching, if wanted,
    // follows below.
    View root = inflater.inflate(R.layout.dialog_deluxe_filter, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeluxeFilterBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it holding the first view, in this order,
    // that was not found.
    missingId: {
      id = R.id.clear_filters;
      // The search covers rootView's descendants, not rootView itself, and a miss returns null and
      // stops binding.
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

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout; it runs only
      // after all eleven lookups succeed.
      return new DialogDeluxeFilterBinding((ConstraintLayout) rootView, clearFilters,
          deluxeFilterRecycler, deluxeFilterShow, goBackImage, line, navigationTitle,
          pageFilterBottomBar, progressBar, separator, topBar, view7);
    }
    // For example, if top_bar is missing, the nine lookups before it pass and the message names
    // top_bar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
