/*
 * Binds the epl_filters_dialog_page_filters layout to typed fields in the same way. inflate builds
 * the tree and hands its root to bind, which checks nine ids in a fixed order. It wraps the three
 * include roots in footer bindings of two different classes, then calls the private constructor.
 * An instance is created only when every lookup succeeds; the first missing id ends the search and
 * is reported through a NullPointerException. The root must be a ConstraintLayout because bind
 * casts it.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class EplFiltersDialogPageFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The logo and filter-label includes are wrapped in EkFiltersIncludeFooterBinding, unlike the
   * show field, which uses EplFiltersIncludeFooterBinding.
   */
  @NonNull
  public final EkFiltersIncludeFooterBinding ccFiltersDialogPageFiltersLogo;

  @NonNull
  public final Button eplFiltersDialogPageFiltersClearButton;

  @NonNull
  public final AppCompatImageView eplFiltersDialogPageFiltersCloseButton;

  @NonNull
  public final EkFiltersIncludeFooterBinding eplFiltersDialogPageFiltersFilterLabel;

  @NonNull
  public final EplFiltersIncludeFooterBinding eplFiltersDialogPageFiltersShow;

  @NonNull
  public final RecyclerView filterRecycler;

  /**
   * line is typed as a plain View, so only View members are available on it; separator, below, is
   * a LinearLayout.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView navigationTitle;

  @NonNull
  public final LinearLayout separator;

  /**
   * Takes the nine children in the same order bind checks them, plus the root.
   */
  private EplFiltersDialogPageFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull EkFiltersIncludeFooterBinding ccFiltersDialogPageFiltersLogo,
      @NonNull Button eplFiltersDialogPageFiltersClearButton,
      @NonNull AppCompatImageView eplFiltersDialogPageFiltersCloseButton,
      @NonNull EkFiltersIncludeFooterBinding eplFiltersDialogPageFiltersFilterLabel,
      @NonNull EplFiltersIncludeFooterBinding eplFiltersDialogPageFiltersShow,
      @NonNull RecyclerView filterRecycler, @NonNull View line, @NonNull TextView navigationTitle,
      @NonNull LinearLayout separator) {
    this.rootView = rootView;
    this.ccFiltersDialogPageFiltersLogo = ccFiltersDialogPageFiltersLogo;
    this.eplFiltersDialogPageFiltersClearButton = eplFiltersDialogPageFiltersClearButton;
    this.eplFiltersDialogPageFiltersCloseButton = eplFiltersDialogPageFiltersCloseButton;
    this.eplFiltersDialogPageFiltersFilterLabel = eplFiltersDialogPageFiltersFilterLabel;
    this.eplFiltersDialogPageFiltersShow = eplFiltersDialogPageFiltersShow;
    this.filterRecycler = filterRecycler;
    this.line = line;
    this.navigationTitle = navigationTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EplFiltersDialogPageFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate while attachToRoot is false lets the root take parent's layout
   * parameters. Attaching is left to the flag, and a true flag needs a non-null parent.
   */
  @NonNull
  public static EplFiltersDialogPageFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.epl_filters_dialog_page_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached above stays in parent.
    return bind(root);
  }

  @NonNull
  public static EplFiltersDialogPageFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.cc_filters_dialog_page_filters_logo;
      View ccFiltersDialogPageFiltersLogo = ViewBindings.findChildViewById(rootView, id);
      if (ccFiltersDialogPageFiltersLogo == null) {
        break missingId;
      }
      // The nested binding is made as soon as its root is found, so the later lookups run only
      // after it returns.
      EkFiltersIncludeFooterBinding binding_ccFiltersDialogPageFiltersLogo = EkFiltersIncludeFooterBinding.bind(ccFiltersDialogPageFiltersLogo);

      id = R.id.epl_filters_dialog_page_filters_clear_button;
      // findChildViewById returns whatever type it is assigned to. A view of another class under
      // this id therefore fails with a ClassCastException here, rather than at the null check.
      Button eplFiltersDialogPageFiltersClearButton = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersDialogPageFiltersClearButton == null) {
        break missingId;
      }

      id = R.id.epl_filters_dialog_page_filters_close_button;
      AppCompatImageView eplFiltersDialogPageFiltersCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersDialogPageFiltersCloseButton == null) {
        break missingId;
      }

      id = R.id.epl_filters_dialog_page_filters_filter_label;
      View eplFiltersDialogPageFiltersFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersDialogPageFiltersFilterLabel == null) {
        break missingId;
      }
      EkFiltersIncludeFooterBinding binding_eplFiltersDialogPageFiltersFilterLabel = EkFiltersIncludeFooterBinding.bind(eplFiltersDialogPageFiltersFilterLabel);

      id = R.id.epl_filters_dialog_page_filters_show;
      View eplFiltersDialogPageFiltersShow = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersDialogPageFiltersShow == null) {
        break missingId;
      }
      EplFiltersIncludeFooterBinding binding_eplFiltersDialogPageFiltersShow = EplFiltersIncludeFooterBinding.bind(eplFiltersDialogPageFiltersShow);

      // These ids also appear in the other page bindings, but the lookups here are limited to this
      // root's tree.
      id = R.id.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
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

      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new EplFiltersDialogPageFiltersBinding((ConstraintLayout) rootView,
          binding_ccFiltersDialogPageFiltersLogo, eplFiltersDialogPageFiltersClearButton,
          eplFiltersDialogPageFiltersCloseButton, binding_eplFiltersDialogPageFiltersFilterLabel,
          binding_eplFiltersDialogPageFiltersShow, filterRecycler, line, navigationTitle, separator);
    }
    // Example: with the first four views present and show missing, id was last set to
    // R.id.epl_filters_dialog_page_filters_show, so the message ends with that entry's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
