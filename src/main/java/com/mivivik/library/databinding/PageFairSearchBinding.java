/*
 * Binds the views of the page_fair_search layout to typed fields, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required child by id in a fixed order. It builds the binding only when every child
 * is found, and otherwise throws an exception naming the first id that was absent. The resulting
 * object only holds references and keeps no other state.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.BasketView;
import com.mivivik.library.R;

public final class PageFairSearchBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the cast in bind requires the layout's outermost
   * element to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BasketView basketViewOnSearch;

  @NonNull
  public final RelativeLayout containerSearchInfo;

  @NonNull
  public final ImageButton goBackImage;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView noElements;

  @NonNull
  public final ImageButton pageSearchDeleteContentImage;

  @NonNull
  public final ImageButton pageSearchNavigateToScanner;

  @NonNull
  public final RecyclerView pageSearchRecyclerView;

  @NonNull
  public final EditText pageSearchSearchInput;

  @NonNull
  public final LinearLayout pageSearchTopBarIcon;

  @NonNull
  public final View searchSeparator;

  private PageFairSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull BasketView basketViewOnSearch, @NonNull RelativeLayout containerSearchInfo,
      @NonNull ImageButton goBackImage, @NonNull TextView noDataText, @NonNull TextView noElements,
      @NonNull ImageButton pageSearchDeleteContentImage,
      @NonNull ImageButton pageSearchNavigateToScanner,
      @NonNull RecyclerView pageSearchRecyclerView, @NonNull EditText pageSearchSearchInput,
      @NonNull LinearLayout pageSearchTopBarIcon, @NonNull View searchSeparator) {
    this.rootView = rootView;
    this.basketViewOnSearch = basketViewOnSearch;
    this.containerSearchInfo = containerSearchInfo;
    this.goBackImage = goBackImage;
    this.noDataText = noDataText;
    this.noElements = noElements;
    this.pageSearchDeleteContentImage = pageSearchDeleteContentImage;
    this.pageSearchNavigateToScanner = pageSearchNavigateToScanner;
    this.pageSearchRecyclerView = pageSearchRecyclerView;
    this.pageSearchSearchInput = pageSearchSearchInput;
    this.pageSearchTopBarIcon = pageSearchTopBarIcon;
    this.searchSeparator = searchSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFairSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFairSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, which bind needs;
    // the parent is still used for layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.page_fair_search, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFairSearchBinding bind(@NonNull View rootView) {
    // Set just before each lookup; after a break it still holds the id of the view that was not
    // found, which the message below reports.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw; only a complete set of found views reaches the return.
    missingId: {
      id = R.id.basket_view_on_search;
      // The declared type is the type the layout must supply; findChildViewById casts its result
      // unchecked, so a view of another type under this id fails at this assignment with
      // ClassCastException instead of returning null.
      BasketView basketViewOnSearch = ViewBindings.findChildViewById(rootView, id);
      if (basketViewOnSearch == null) {
        break missingId;
      }

      id = R.id.container_search_info;
      RelativeLayout containerSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchInfo == null) {
        break missingId;
      }

      id = R.id.go_back_image;
      ImageButton goBackImage = ViewBindings.findChildViewById(rootView, id);
      if (goBackImage == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.no_elements;
      TextView noElements = ViewBindings.findChildViewById(rootView, id);
      if (noElements == null) {
        break missingId;
      }

      id = R.id.page_search_delete_content_image;
      ImageButton pageSearchDeleteContentImage = ViewBindings.findChildViewById(rootView, id);
      if (pageSearchDeleteContentImage == null) {
        break missingId;
      }

      id = R.id.page_search_navigate_to_scanner;
      ImageButton pageSearchNavigateToScanner = ViewBindings.findChildViewById(rootView, id);
      if (pageSearchNavigateToScanner == null) {
        break missingId;
      }

      id = R.id.page_search_recycler_view;
      RecyclerView pageSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pageSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.page_search_search_input;
      EditText pageSearchSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (pageSearchSearchInput == null) {
        break missingId;
      }

      id = R.id.page_search_top_bar_icon;
      LinearLayout pageSearchTopBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageSearchTopBarIcon == null) {
        break missingId;
      }

      id = R.id.search_separator;
      View searchSeparator = ViewBindings.findChildViewById(rootView, id);
      if (searchSeparator == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so binding a root of any other type throws
      // ClassCastException even when all eleven children were found.
      return new PageFairSearchBinding((RelativeLayout) rootView, basketViewOnSearch,
          containerSearchInfo, goBackImage, noDataText, noElements, pageSearchDeleteContentImage,
          pageSearchNavigateToScanner, pageSearchRecyclerView, pageSearchSearchInput,
          pageSearchTopBarIcon, searchSeparator);
    }
    // For example, if no_elements is absent, the four lookups before it succeed, id still equals
    // R.id.no_elements, and the message ends in :id/no_elements.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
