/*
 * Binds the page_new_complaint layout: a ConstraintLayout root holding a BottomComplaintView bar,
 * a LinearLayout, a ComplaintCentralAssortmentProductsView, a progress bar, a RecyclerView and a
 * SimpleNavigationBar top bar. inflate creates the root view and defers to bind, which walks six
 * ids in a fixed order, records in id the one it is checking, and either returns the finished
 * binding or throws with the name of the first id not found. The constructor is private, so
 * instances come only from bind, which both inflate overloads call.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Pages.ComplaintPage.newComplaint.BottomComplaintView;
import com.mivivik.library.Pages.ComplaintPage.newComplaint.ComplaintCentralAssortmentProductsView;
import com.mivivik.library.R;

public final class PageNewComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same top_bar id name is a FrameLayout in the messages page binding; each binding's field
   * type follows what its own layout declares.
   */
  @NonNull
  public final BottomComplaintView bottomBar;

  @NonNull
  public final LinearLayout clearFocusComplaint;

  @NonNull
  public final ComplaintCentralAssortmentProductsView complaintCentralAssortmentProductsView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleNavigationBar topBar;

  private PageNewComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomComplaintView bottomBar, @NonNull LinearLayout clearFocusComplaint,
      @NonNull ComplaintCentralAssortmentProductsView complaintCentralAssortmentProductsView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SimpleNavigationBar topBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.clearFocusComplaint = clearFocusComplaint;
    this.complaintCentralAssortmentProductsView = complaintCentralAssortmentProductsView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageNewComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root is inflated without parent layout params and left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageNewComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the layout's own root, which is
    // what bind expects; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.page_new_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageNewComplaintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each check sets id first, so after a break it names the failing view; if
    // clear_focus_complaint is missing, the bottom_bar check has already passed and the message
    // names clear_focus_complaint.
    missingId: {
      id = R.id.bottom_bar;
      BottomComplaintView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.clear_focus_complaint;
      LinearLayout clearFocusComplaint = ViewBindings.findChildViewById(rootView, id);
      if (clearFocusComplaint == null) {
        break missingId;
      }

      id = R.id.complaint_central_assortment_products_view;
      // The assignment casts the found view to the custom type, so a view with this id but of
      // another class raises ClassCastException instead of the missing-view error.
      ComplaintCentralAssortmentProductsView complaintCentralAssortmentProductsView = ViewBindings.findChildViewById(rootView, id);
      if (complaintCentralAssortmentProductsView == null) {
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

      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new PageNewComplaintBinding((ConstraintLayout) rootView, bottomBar,
          clearFocusComplaint, complaintCentralAssortmentProductsView, progressBar, recyclerView,
          topBar);
    }
    // Only reached via break; getResourceName turns the int id into its package:type/name form and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
