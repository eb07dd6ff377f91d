/*
 * Holds typed references to the views of the page_complaint_details layout: a ConstraintLayout
 * root with a header view, a progress bar, a RecyclerView and a navigation bar. Both inflate
 * overloads funnel into bind. bind resolves the four children by ID in a fixed order and either
 * builds the holder or throws, naming the first ID not found. The fields are final, so a holder
 * keeps the same views for its whole life.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Pages.ComplaintPage.details.header.ComplaintDetailsHeaderView;
import com.mivivik.library.R;

public final class PageComplaintDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComplaintDetailsHeaderView complaintsHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleNavigationBar topBar;

  /**
   * Private so that instances only come from bind, which passes a view here only after checking it
   * for null.
   */
  private PageComplaintDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComplaintDetailsHeaderView complaintsHeader, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SimpleNavigationBar topBar) {
    this.rootView = rootView;
    this.complaintsHeader = complaintsHeader;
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
  public static PageComplaintDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies LayoutParams, then adds the view
   * itself when asked. parent must be non-null whenever attachToParent is true, because addView is
   * called on it.
   */
  @NonNull
  public static PageComplaintDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_complaint_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.complaints_header;
      ComplaintDetailsHeaderView complaintsHeader = ViewBindings.findChildViewById(rootView, id);
      if (complaintsHeader == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException rather than at a later use.
      return new PageComplaintDetailsBinding((ConstraintLayout) rootView, complaintsHeader,
          progressBar, recyclerView, topBar);
    }
    // Reached only through a break, so id still holds the ID whose lookup came back null. For
    // example, without top_bar the message ends in a name of the form package:id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
