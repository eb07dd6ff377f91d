/*
 * Binds the page_search layout, a RelativeLayout root carrying eighteen required views. These
 * include image buttons, an EditText, a RecyclerView, a ProgressBar, several TextViews and
 * LinearLayouts, and custom basket, budget bar, search bar and offer-on-demand views. Both inflate
 * overloads build the tree and delegate to bind, which fetches each child by ID in field order.
 * bind stops at the first absent child with a NullPointerException naming it, so a returned
 * instance has every final field filled.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.budget_bar.BudgetBarView;
import com.mivivik.library.Custom.view.search_bar.SearchBarView;
import com.mivivik.library.Modules.NavigationBar.BasketView;
import com.mivivik.library.R;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;

public final class PageSearchBinding implements ViewBinding {
  /**
   * The root is not itself one of the eighteen looked-up children. It is exposed only through
   * getRoot with its concrete type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BasketView basketViewOnSearch;

  @NonNull
  public final BudgetBarView budgetBar;

  @NonNull
  public final RelativeLayout containerSearchInfo;

  @NonNull
  public final ProgressBar dataProgressBar;

  @NonNull
  public final ImageButton goBackImage;

  /**
   * noDataText, noElements, noFoundSearch and noFoundText are all plain TextViews, each matched
   * purely by its own ID. Swapping their IDs in the layout would therefore not make bind fail.
   */
  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView noElements;

  @NonNull
  public final LinearLayout noFoundContainer;

  @NonNull
  public final TextView noFoundSearch;

  @NonNull
  public final TextView noFoundText;

  @NonNull
  public final OfferOnDemandView offerOnDemandView;

  @NonNull
  public final ImageButton pageSearchDeleteContentImage;

  @NonNull
  public final ImageButton pageSearchNavigateToScanner;

  @NonNull
  public final RecyclerView pageSearchRecyclerView;

  /**
   * The view with this ID must be an EditText or a subclass, or assigning the lookup result throws
   * ClassCastException.
   */
  @NonNull
  public final EditText pageSearchSearchInput;

  @NonNull
  public final LinearLayout pageSearchTopBarIcon;

  @NonNull
  public final SearchBarView searchBarView;

  /**
   * Typed as a plain View, so any widget class with this ID is accepted.
   */
  @NonNull
  public final View searchSeparator;

  /**
   * Takes nineteen arguments: the root first, then the eighteen children in field order, all
   * already null-checked by bind, its only caller.
   */
  private PageSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull BasketView basketViewOnSearch, @NonNull BudgetBarView budgetBar,
      @NonNull RelativeLayout containerSearchInfo, @NonNull ProgressBar dataProgressBar,
      @NonNull ImageButton goBackImage, @NonNull TextView noDataText, @NonNull TextView noElements,
      @NonNull LinearLayout noFoundContainer, @NonNull TextView noFoundSearch,
      @NonNull TextView noFoundText, @NonNull OfferOnDemandView offerOnDemandView,
      @NonNull ImageButton pageSearchDeleteContentImage,
      @NonNull ImageButton pageSearchNavigateToScanner,
      @NonNull RecyclerView pageSearchRecyclerView, @NonNull EditText pageSearchSearchInput,
      @NonNull LinearLayout pageSearchTopBarIcon, @NonNull SearchBarView searchBarView,
      @NonNull View searchSeparator) {
    this.rootView = rootView;
    this.basketViewOnSearch = basketViewOnSearch;
    this.budgetBar = budgetBar;
    this.containerSearchInfo = containerSearchInfo;
    this.dataProgressBar = dataProgressBar;
    this.goBackImage = goBackImage;
    this.noDataText = noDataText;
    this.noElements = noElements;
    this.noFoundContainer = noFoundContainer;
    this.noFoundSearch = noFoundSearch;
    this.noFoundText = noFoundText;
    this.offerOnDemandView = offerOnDemandView;
    this.pageSearchDeleteContentImage = pageSearchDeleteContentImage;
    this.pageSearchNavigateToScanner = pageSearchNavigateToScanner;
    this.pageSearchRecyclerView = pageSearchRecyclerView;
    this.pageSearchSearchInput = pageSearchSearchInput;
    this.pageSearchTopBarIcon = pageSearchTopBarIcon;
    this.searchBarView = searchBarView;
    this.searchSeparator = searchSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters. Attaching happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.page_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is overwritten before every lookup, so after a break it names the failing child. For
    // example, if the first nine children are found and no_found_text is missing, every lookup
    // from offer_on_demand_view onward is skipped and the message names no_found_text.
    missingId: {
      id = R.id.basket_view_on_search;
      BasketView basketViewOnSearch = ViewBindings.findChildViewById(rootView, id);
      if (basketViewOnSearch == null) {
        break missingId;
      }

      id = R.id.budget_bar;
      BudgetBarView budgetBar = ViewBindings.findChildViewById(rootView, id);
      if (budgetBar == null) {
        break missingId;
      }

      id = R.id.container_search_info;
      RelativeLayout containerSearchInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchInfo == null) {
        break missingId;
      }

      id = R.id.data_progress_bar;
      ProgressBar dataProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dataProgressBar == null) {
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

      id = R.id.no_found_container;
      LinearLayout noFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (noFoundContainer == null) {
        break missingId;
      }

      id = R.id.no_found_search;
      TextView noFoundSearch = ViewBindings.findChildViewById(rootView, id);
      if (noFoundSearch == null) {
        break missingId;
      }

      id = R.id.no_found_text;
      TextView noFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noFoundText == null) {
        break missingId;
      }

      // The promotions binding looks up the same ID. Each lookup searches only under its own
      // rootView, so the two layouts do not interfere.
      id = R.id.offer_on_demand_view;
      OfferOnDemandView offerOnDemandView = ViewBindings.findChildViewById(rootView, id);
      if (offerOnDemandView == null) {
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

      id = R.id.search_bar_view;
      SearchBarView searchBarView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }

      id = R.id.search_separator;
      View searchSeparator = ViewBindings.findChildViewById(rootView, id);
      if (searchSeparator == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a RelativeLayout throws ClassCastException only
      // when all eighteen children exist.
      return new PageSearchBinding((RelativeLayout) rootView, basketViewOnSearch, budgetBar,
          containerSearchInfo, dataProgressBar, goBackImage, noDataText, noElements,
          noFoundContainer, noFoundSearch, noFoundText, offerOnDemandView,
          pageSearchDeleteContentImage, pageSearchNavigateToScanner, pageSearchRecyclerView,
          pageSearchSearchInput, pageSearchTopBarIcon, searchBarView, searchSeparator);
    }
    // getResourceName returns the failing ID in package:type/entry form, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
