/*
 * Provides typed access to the page_complaint_list layout, a ConstraintLayout root with a nested
 * ConstraintLayout action header and several controls. These are a new-complaint button, a filter
 * label, a clear-filter image button, a progress bar, a RecyclerView, a filter image, a shadow
 * view and a navigation bar. The inflate overloads create the tree and pass its root to bind. bind
 * resolves the nine children in a fixed sequence and builds the holder only if all are present,
 * otherwise throwing with the first missing ID.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageComplaintListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout. A view of another class carrying action_header fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final ConstraintLayout actionHeader;

  @NonNull
  public final Button complaintNewButton;

  @NonNull
  public final TextView filterCategory;

  @NonNull
  public final ImageButton filterClearBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchFilterListItemFilterBy;

  /**
   * Typed as plain View, so any view carrying the shadow_1 ID is accepted.
   */
  @NonNull
  public final View shadow1;

  @NonNull
  public final SimpleNavigationBar topBar;

  private PageComplaintListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionHeader, @NonNull Button complaintNewButton,
      @NonNull TextView filterCategory, @NonNull ImageButton filterClearBtn,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ImageView searchFilterListItemFilterBy, @NonNull View shadow1,
      @NonNull SimpleNavigationBar topBar) {
    this.rootView = rootView;
    this.actionHeader = actionHeader;
    this.complaintNewButton = complaintNewButton;
    this.filterCategory = filterCategory;
    this.filterClearBtn = filterClearBtn;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchFilterListItemFilterBy = searchFilterListItemFilterBy;
    this.shadow1 = shadow1;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater builds no LayoutParams for the root. Its XML layout
   * attributes therefore take effect only once the caller supplies params when adding it.
   */
  @NonNull
  public static PageComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the LayoutParams for the root. Passing true for attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.page_complaint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.action_header;
      ConstraintLayout actionHeader = ViewBindings.findChildViewById(rootView, id);
      if (actionHeader == null) {
        break missingId;
      }

      id = R.id.complaint_new_button;
      Button complaintNewButton = ViewBindings.findChildViewById(rootView, id);
      if (complaintNewButton == null) {
        break missingId;
      }

      id = R.id.filter_category;
      TextView filterCategory = ViewBindings.findChildViewById(rootView, id);
      if (filterCategory == null) {
        break missingId;
      }

      // For example, with both filter_clear_btn and top_bar absent, the search stops here, and
      // only filter_clear_btn appears in the exception.
      id = R.id.filter_clear_btn;
      ImageButton filterClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterClearBtn == null) {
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

      id = R.id.search_filter_list_item_filter_by;
      ImageView searchFilterListItemFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterListItemFilterBy == null) {
        break missingId;
      }

      id = R.id.shadow_1;
      View shadow1 = ViewBindings.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root and actionHeader are both ConstraintLayout, so only this argument order keeps
      // them apart. The root cast requires a ConstraintLayout root.
      return new PageComplaintListBinding((ConstraintLayout) rootView, actionHeader,
          complaintNewButton, filterCategory, filterClearBtn, progressBar, recyclerView,
          searchFilterListItemFilterBy, shadow1, topBar);
    }
    // id holds the constant assigned just before the failing lookup. It is turned into its
    // readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
