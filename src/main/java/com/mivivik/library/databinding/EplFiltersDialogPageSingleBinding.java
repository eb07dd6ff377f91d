/*
 * Binds the epl_filters_dialog_page_single layout to typed fields. inflate builds the tree and
 * passes its root to bind, which checks thirteen ids in order and wraps four include roots in
 * nested bindings of three classes. Only then does it call the private constructor. No instance
 * exists unless every lookup and nested bind returned; the first missing id stops the search and
 * is reported by name in a NullPointerException. Besides the recycler, title and separator views,
 * this page exposes an EditText for search, a clear button and a close image.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class EplFiltersDialogPageSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView eplFiltersDialogPageFiltersSingleButtonClose;

  @NonNull
  public final Button eplFiltersDialogPageSingleClearButton;

  @NonNull
  public final EplFiltersIncludeFooterBinding eplFiltersDialogPageSingleFooter;

  /**
   * The group include is bound with EplFiltersItemGroupBinding, a different class from the
   * footer-type includes, so its children are reached through that object.
   */
  @NonNull
  public final EplFiltersItemGroupBinding eplFiltersDialogPageSingleGroup;

  @NonNull
  public final EkFiltersIncludeFooterBinding eplFiltersDialogPageSingleHeader;

  @NonNull
  public final EkFiltersIncludeFooterBinding eplFiltersDialogPageSingleLogo;

  @NonNull
  public final LinearLayout eplFiltersDialogPageSingleSearchContainer;

  /**
   * There are two separators. This one is a plain View under its own id, while separator below is
   * a LinearLayout under a shared id.
   */
  @NonNull
  public final View eplFiltersDialogPageSingleSeparator;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final View line;

  @NonNull
  public final TextView navigationTitle;

  /**
   * Both the search EditText and the LinearLayout under the search-container id are required; bind
   * fails if either is absent.
   */
  @NonNull
  public final EditText pageChoiceParameterSearch;

  @NonNull
  public final LinearLayout separator;

  /**
   * Takes the thirteen children plus the root in bind's order. Because it is private, it is
   * reached only after all checks pass.
   */
  private EplFiltersDialogPageSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView eplFiltersDialogPageFiltersSingleButtonClose,
      @NonNull Button eplFiltersDialogPageSingleClearButton,
      @NonNull EplFiltersIncludeFooterBinding eplFiltersDialogPageSingleFooter,
      @NonNull EplFiltersItemGroupBinding eplFiltersDialogPageSingleGroup,
      @NonNull EkFiltersIncludeFooterBinding eplFiltersDialogPageSingleHeader,
      @NonNull EkFiltersIncludeFooterBinding eplFiltersDialogPageSingleLogo,
      @NonNull LinearLayout eplFiltersDialogPageSingleSearchContainer,
      @NonNull View eplFiltersDialogPageSingleSeparator, @NonNull RecyclerView filterRecycler,
      @NonNull View line, @NonNull TextView navigationTitle,
      @NonNull EditText pageChoiceParameterSearch, @NonNull LinearLayout separator) {
    this.rootView = rootView;
    this.eplFiltersDialogPageFiltersSingleButtonClose = eplFiltersDialogPageFiltersSingleButtonClose;
    this.eplFiltersDialogPageSingleClearButton = eplFiltersDialogPageSingleClearButton;
    this.eplFiltersDialogPageSingleFooter = eplFiltersDialogPageSingleFooter;
    this.eplFiltersDialogPageSingleGroup = eplFiltersDialogPageSingleGroup;
    this.eplFiltersDialogPageSingleHeader = eplFiltersDialogPageSingleHeader;
    this.eplFiltersDialogPageSingleLogo = eplFiltersDialogPageSingleLogo;
    this.eplFiltersDialogPageSingleSearchContainer = eplFiltersDialogPageSingleSearchContainer;
    this.eplFiltersDialogPageSingleSeparator = eplFiltersDialogPageSingleSeparator;
    this.filterRecycler = filterRecycler;
    this.line = line;
    this.navigationTitle = navigationTitle;
    this.pageChoiceParameterSearch = pageChoiceParameterSearch;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and lacks parent-based layout parameters
   * until it is added somewhere.
   */
  @NonNull
  public static EplFiltersDialogPageSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives the root layout parameters derived from parent without attaching it during inflation.
   * addView runs only when the flag is true, and then parent must be non-null.
   */
  @NonNull
  public static EplFiltersDialogPageSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.epl_filters_dialog_page_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed binding leaves the new root attached.
    return bind(root);
  }

  @NonNull
  public static EplFiltersDialogPageSingleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.epl_filters_dialog_page_filters_single_button_close;
      // The generic lookup is cast at this assignment, so a view of another class under this id
      // throws a ClassCastException rather than reaching the null check.
      AppCompatImageView eplFiltersDialogPageFiltersSingleButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersDialogPageFiltersSingleButtonClose == null) {
        break missingId;
      }

      id = R.id.epl_filters_dialog_page_single_clear_button;
      Button eplFiltersDialogPageSingleClearButton = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersDialogPageSingleClearButton == null) {
        break missingId;
      }

      id = R.id.epl_filters_dialog_page_single_footer;
      View eplFiltersDialogPageSingleFooter = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersDialogPageSingleFooter == null) {
        break missingId;
      }
      EplFiltersIncludeFooterBinding binding_eplFiltersDialogPageSingleFooter = EplFiltersIncludeFooterBinding.bind(eplFiltersDialogPageSingleFooter);

      id = R.id.epl_filters_dialog_page_single_group;
      View eplFiltersDialogPageSingleGroup = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersDialogPageSingleGroup == null) {
        break missingId;
      }
      // Unlike the footer includes, this one is bound as an item group; its nested bind runs
      // before the header and logo are looked up.
      EplFiltersItemGroupBinding binding_eplFiltersDialogPageSingleGroup = EplFiltersItemGroupBinding.bind(eplFiltersDialogPageSingleGroup);

      id = R.id.epl_filters_dialog_page_single_header;
      View eplFiltersDialogPageSingleHeader = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersDialogPageSingleHeader == null) {
        break missingId;
      }
      EkFiltersIncludeFooterBinding binding_eplFiltersDialogPageSingleHeader = EkFiltersIncludeFooterBinding.bind(eplFiltersDialogPageSingleHeader);

      id = R.id.epl_filters_dialog_page_single_logo;
      View eplFiltersDialogPageSingleLogo = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersDialogPageSingleLogo == null) {
        break missingId;
      }
      EkFiltersIncludeFooterBinding binding_eplFiltersDialogPageSingleLogo = EkFiltersIncludeFooterBinding.bind(eplFiltersDialogPageSingleLogo);

      id = R.id.epl_filters_dialog_page_single_search_container;
      LinearLayout eplFiltersDialogPageSingleSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersDialogPageSingleSearchContainer == null) {
        break missingId;
      }

      id = R.id.epl_filters_dialog_page_single_separator;
      View eplFiltersDialogPageSingleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (eplFiltersDialogPageSingleSeparator == null) {
        break missingId;
      }

      // From here on the ids are shared with the other page layouts, but the lookups stay within
      // this root's tree.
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

      id = R.id.page_choice_parameter_search;
      EditText pageChoiceParameterSearch = ViewBindings.findChildViewById(rootView, id);
      if (pageChoiceParameterSearch == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters, all of which become final
      // fields. Swapping two arguments of the same type, such as the two
      // EkFiltersIncludeFooterBinding objects, would still compile.
      return new EplFiltersDialogPageSingleBinding((ConstraintLayout) rootView,
          eplFiltersDialogPageFiltersSingleButtonClose, eplFiltersDialogPageSingleClearButton,
          binding_eplFiltersDialogPageSingleFooter, binding_eplFiltersDialogPageSingleGroup,
          binding_eplFiltersDialogPageSingleHeader, binding_eplFiltersDialogPageSingleLogo,
          eplFiltersDialogPageSingleSearchContainer, eplFiltersDialogPageSingleSeparator,
          filterRecycler, line, navigationTitle, pageChoiceParameterSearch, separator);
    }
    // Example: with the first six views found and the search container missing, id still holds
    // R.id.epl_filters_dialog_page_single_search_container. getResourceName turns it into the
    // package:id/entry name that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
