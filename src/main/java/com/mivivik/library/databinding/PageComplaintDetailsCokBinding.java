/*
 * Binds the page_complaint_details_cok layout, a ConstraintLayout root holding a bottonBar
 * container, the header view, a contact button, a progress bar, a RecyclerView and a navigation
 * bar. The no-parent inflate delegates to the three-argument one, which inflates the layout and
 * hands the root to bind. bind resolves the six children in a fixed order. It returns a holder
 * whose fields are final and non-null, or throws, naming the first ID that did not resolve.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class PageComplaintDetailsCokBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout. The lookup result is assigned to this type in bind, so a view of
   * another class carrying botton_bar fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout bottonBar;

  @NonNull
  public final ComplaintDetailsHeaderView complaintsHeader;

  @NonNull
  public final Button contactCokButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleNavigationBar topBar;

  private PageComplaintDetailsCokBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottonBar, @NonNull ComplaintDetailsHeaderView complaintsHeader,
      @NonNull Button contactCokButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SimpleNavigationBar topBar) {
    this.rootView = rootView;
    this.bottonBar = bottonBar;
    this.complaintsHeader = complaintsHeader;
    this.contactCokButton = contactCokButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater builds no LayoutParams for the root, and the returned view is
   * left detached for the caller to add.
   */
  @NonNull
  public static PageComplaintDetailsCokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintDetailsCokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false even when attaching, so bind receives the layout's own root;
    // with true, inflate would return parent instead. The view is then added by the next step.
    View root = inflater.inflate(R.layout.page_complaint_details_cok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintDetailsCokBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are absent only the first in
      // the sequence is reported. For example, if both botton_bar and top_bar are absent, only
      // botton_bar is named.
      id = R.id.botton_bar;
      ConstraintLayout bottonBar = ViewBindings.findChildViewById(rootView, id);
      if (bottonBar == null) {
        break missingId;
      }

      id = R.id.complaints_header;
      ComplaintDetailsHeaderView complaintsHeader = ViewBindings.findChildViewById(rootView, id);
      if (complaintsHeader == null) {
        break missingId;
      }

      id = R.id.contact_cok_button;
      Button contactCokButton = ViewBindings.findChildViewById(rootView, id);
      if (contactCokButton == null) {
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

      // Arguments follow the constructor's parameter order. The root cast requires
      // page_complaint_details_cok to have a ConstraintLayout root.
      return new PageComplaintDetailsCokBinding((ConstraintLayout) rootView, bottonBar,
          complaintsHeader, contactCokButton, progressBar, recyclerView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
