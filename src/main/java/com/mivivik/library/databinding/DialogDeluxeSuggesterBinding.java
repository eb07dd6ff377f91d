/*
 * Gives typed, direct access to the children of the dialog_deluxe_suggester layout: the search
 * input and clear button, the result list, the filter icon, two divider views, a fulfilment view
 * and the top bar. Both inflate overloads create the root view and pass it to bind. bind looks up
 * nine child ids in a fixed order and either builds the binding or throws on the first id it
 * cannot find. The class holds no state beyond final references set once by the private
 * constructor, so an instance only exists when every view was found.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Pages.Deluxe.details.views.DeluxeFulfillmentView;
import com.mivivik.library.R;

public final class DialogDeluxeSuggesterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same view object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerSearchInfo;

  @NonNull
  public final ImageButton deluxeClearSearch;

  @NonNull
  public final DeluxeFulfillmentView deluxeSearchFulfilment;

  @NonNull
  public final EditText deluxeSearchInput;

  @NonNull
  public final RecyclerView deluxeSearchRecycler;

  @NonNull
  public final AppCompatImageView filterSearchIcon;

  /**
   * line and line2 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * The assignment in bind checks the type, so if the view under R.id.top_bar is not a
   * SimpleNavigationBar, bind throws ClassCastException instead of returning.
   */
  @NonNull
  public final SimpleNavigationBar topBar;

  /**
   * Private, so bind is the only way to get an instance, and bind checks every argument for null
   * first.
   */
  private DialogDeluxeSuggesterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerSearchInfo, @NonNull ImageButton deluxeClearSearch,
      @NonNull DeluxeFulfillmentView deluxeSearchFulfilment, @NonNull EditText deluxeSearchInput,
      @NonNull RecyclerView deluxeSearchRecycler, @NonNull AppCompatImageView filterSearchIcon,
      @NonNull View line, @NonNull View line2, @NonNull SimpleNavigationBar topBar) {
    this.rootView = rootView;
    this.containerSearchInfo = containerSearchInfo;
    this.deluxeClearSearch = deluxeClearSearch;
    this.deluxeSearchFulfilment = deluxeSearchFulfilment;
    this.deluxeSearchInput = deluxeSearchInput;
    this.deluxeSearchRecycler = deluxeSearchRecycler;
    this.filterSearchIcon = filterSearchIcon;
    this.line = line;
    this.line2 = line2;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeluxeSuggesterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no LayoutParams for the root element, so its
    // layout_ attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeluxeSuggesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout's own root, not parent,
    // which is the view bind needs; parent is still passed so it can supply LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.dialog_deluxe_suggester, parent, false);
    // Attaching happens by hand after inflation; if attachToParent is true and parent is null,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeluxeSuggesterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is declared outside the labelled block, so after a break it still holds the id whose
    // lookup failed.
    missingId: {
      id = R.id.container_search_info;
      // findChildViewById infers its return type from the variable, so a view with this id but a
      // different class causes a ClassCastException here rather than a null.
      ConstraintLayout containerSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchInfo == null) {
        break missingId;
      }

      id = R.id.deluxe_clear_search;
      ImageButton deluxeClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (deluxeClearSearch == null) {
        break missingId;
      }

      id = R.id.deluxe_search_fulfilment;
      DeluxeFulfillmentView deluxeSearchFulfilment = ViewBindings.findChildViewById(rootView, id);
      if (deluxeSearchFulfilment == null) {
        break missingId;
      }

      id = R.id.deluxe_search_input;
      EditText deluxeSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (deluxeSearchInput == null) {
        break missingId;
      }

      id = R.id.deluxe_search_recycler;
      RecyclerView deluxeSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (deluxeSearchRecycler == null) {
        break missingId;
      }

      id = R.id.filter_search_icon;
      AppCompatImageView filterSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterSearchIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogDeluxeSuggesterBinding((ConstraintLayout) rootView, containerSearchInfo,
          deluxeClearSearch, deluxeSearchFulfilment, deluxeSearchInput, deluxeSearchRecycler,
          filterSearchIcon, line, line2, topBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name, so a missing search field produces a message ending in id/deluxe_search_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
