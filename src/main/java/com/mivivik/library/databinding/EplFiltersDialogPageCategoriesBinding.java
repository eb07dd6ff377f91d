/*
 * Binds the epl_filters_dialog_page_categories layout to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up five children by id, wraps three
 * of them in EplFiltersIncludeFooterBinding objects, and passes everything to the private
 * constructor. Every field is final and set once, so an instance exists only when all five views
 * were found; otherwise bind throws before any instance is created. Callers can either inflate a
 * new tree or call bind on a tree they already hold.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class EplFiltersDialogPageCategoriesBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the root it is
   * given to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three include fields hold nested bindings rather than raw views, so their children are
   * reached through those objects.
   */
  @NonNull
  public final EplFiltersIncludeFooterBinding eplFiltersDialogPageCategoriesFooter;

  @NonNull
  public final EplFiltersIncludeFooterBinding eplFiltersDialogPageCategoriesLabel;

  @NonNull
  public final EplFiltersIncludeFooterBinding eplFiltersDialogPageCategoriesLogo;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final SimpleNavigationBar pageCategoryTopBar;

  /**
   * Private, so bind is the only way to create an instance; it stores the views bind has already
   * checked and does no checks of its own.
   */
  private EplFiltersDialogPageCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EplFiltersIncludeFooterBinding eplFiltersDialogPageCategoriesFooter,
      @NonNull EplFiltersIncludeFooterBinding eplFiltersDialogPageCategoriesLabel,
      @NonNull EplFiltersIncludeFooterBinding eplFiltersDialogPageCategoriesLogo,
      @NonNull RecyclerView filterRecycler, @NonNull SimpleNavigationBar pageCategoryTopBar) {
    this.rootView = rootView;
    this.eplFiltersDialogPageCategoriesFooter = eplFiltersDialogPageCategoriesFooter;
    this.eplFiltersDialogPageCategoriesLabel = eplFiltersDialogPageCategoriesLabel;
    this.eplFiltersDialogPageCategoriesLogo = eplFiltersDialogPageCategoriesLogo;
    this.filterRecycler = filterRecycler;
    this.pageCategoryTopBar = pageCategoryTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EplFiltersDialogPageCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters derived from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false, so the root takes its layout parameters from
   * parent, then adds the root itself only when asked. When attachToParent is true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static EplFiltersDialogPageCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.epl_filters_dialog_page_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the new root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static EplFiltersDialogPageCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.epl_filters_dialog_page_categories_footer;
      View eplFiltersDialogPageCategoriesFooter = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersDialogPageCategoriesFooter == null) {
        break missingId;
      }
      // Each include is bound as soon as it is found, so any failure inside that nested bind comes
      // out of this call before the later ids are checked.
      EplFiltersIncludeFooterBinding binding_eplFiltersDialogPageCategoriesFooter = EplFiltersIncludeFooterBinding.bind(eplFiltersDialogPageCategoriesFooter);

      id = R.id.epl_filters_dialog_page_categories_label;
      View eplFiltersDialogPageCategoriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersDialogPageCategoriesLabel == null) {
        break missingId;
      }
      EplFiltersIncludeFooterBinding binding_eplFiltersDialogPageCategoriesLabel = EplFiltersIncludeFooterBinding.bind(eplFiltersDialogPageCategoriesLabel);

      id = R.id.epl_filters_dialog_page_categories_logo;
      View eplFiltersDialogPageCategoriesLogo = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersDialogPageCategoriesLogo == null) {
        break missingId;
      }
      EplFiltersIncludeFooterBinding binding_eplFiltersDialogPageCategoriesLogo = EplFiltersIncludeFooterBinding.bind(eplFiltersDialogPageCategoriesLogo);

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.page_category_top_bar;
      SimpleNavigationBar pageCategoryTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageCategoryTopBar == null) {
        break missingId;
      }

      return new EplFiltersDialogPageCategoriesBinding((ConstraintLayout) rootView,
          binding_eplFiltersDialogPageCategoriesFooter, binding_eplFiltersDialogPageCategoriesLabel,
          binding_eplFiltersDialogPageCategoriesLogo, filterRecycler, pageCategoryTopBar);
    }
    // Example: if only filter_recycler is absent, the first three lookups pass, id holds
    // R.id.filter_recycler at the break, and the message ends with its full resource name in
    // package:id/filter_recycler form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
