/*
 * Gives typed access to the eleven named widgets of the dialog_complaint_history_filter layout.
 * inflate creates the tree from the layout resource and passes its root to bind. bind resolves
 * every id under that root in a fixed order and then calls the private constructor, so a returned
 * binding never holds a null field. The object keeps only references and has no behaviour beyond
 * getRoot.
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

public final class DialogComplaintHistoryFilterBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot rather than as a public field like the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearFilters;

  @NonNull
  public final RecyclerView complaintFilterRecycler;

  @NonNull
  public final Button deluxeFilterShow;

  @NonNull
  public final AppCompatImageView goBackImage;

  /**
   * Field types follow the lookup types in bind. line, for one, is a plain View, so only View
   * methods are available on it without a cast.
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

  /**
   * Private, so bind is the only path that creates an instance and its null checks always run
   * first.
   */
  private DialogComplaintHistoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button clearFilters, @NonNull RecyclerView complaintFilterRecycler,
      @NonNull Button deluxeFilterShow, @NonNull AppCompatImageView goBackImage,
      @NonNull View line, @NonNull TextView navigationTitle,
      @NonNull RelativeLayout pageFilterBottomBar, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout separator, @NonNull RelativeLayout topBar, @NonNull View view7) {
    this.rootView = rootView;
    this.clearFilters = clearFilters;
    this.complaintFilterRecycler = complaintFilterRecycler;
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
   * Returns the same root object on every call. It is the view that inflate may have added to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment.
   */
  @NonNull
  public static DialogComplaintHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComplaintHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps attachment under this method's
    // control, while still letting the parent supply layout params during inflation.
    View root = inflater.inflate(R.layout.dialog_complaint_history_filter, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComplaintHistoryFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id before searching, so at any break the variable names exactly the first
    // view not found. Later views are not searched.
    missingId: {
      id = R.id.clear_filters;
      Button clearFilters = ViewBindings.findChildViewById(rootView, id);
      if (clearFilters == null) {
        break missingId;
      }

      id = R.id.complaint_filter_recycler;
      RecyclerView complaintFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (complaintFilterRecycler == null) {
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

      // Reached only when all eleven lookups succeed. The root cast to ConstraintLayout happens
      // last, after every child is known to exist.
      return new DialogComplaintHistoryFilterBinding((ConstraintLayout) rootView, clearFilters,
          complaintFilterRecycler, deluxeFilterShow, goBackImage, line, navigationTitle,
          pageFilterBottomBar, progressBar, separator, topBar, view7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name rather than the
    // raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
