/*
 * Connects the chemistry shelf page layout, rooted in a ConstraintLayout, to sixteen typed child
 * references: two RecyclerViews, a Switch, a ProgressBar, five TextViews, layout containers and
 * three app-specific views. The inflate overloads load the layout and delegate to bind. bind finds
 * each child by id in a fixed order, builds the binding only when all sixteen are found, and
 * otherwise throws a NullPointerException naming the first id that could not be resolved. Holders
 * of the binding read its public final fields directly; nothing here changes after construction.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Pages.ChemistryShelfPage.ShelfToolsBar;
import com.mivivik.library.R;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;

public final class PageChemistryShelfBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout as its last step, so this type is
   * only checked once every child view has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterTextView;

  @NonNull
  public final OfferOnDemandView offerOnDemandView;

  @NonNull
  public final ConstraintLayout planogramContainer;

  @NonNull
  public final Switch productsSwitch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout searchOverlay;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final RecyclerView shelfsRecycler;

  @NonNull
  public final FrameLayout shelfsRecyclerWrapper;

  @NonNull
  public final ConstraintLayout switchContainer;

  @NonNull
  public final TextView textViewNoData;

  @NonNull
  public final TextView textViewSeePlanogram;

  @NonNull
  public final TextView textViewShowProductsList;

  @NonNull
  public final TextView textViewShowRacks;

  @NonNull
  public final ShelfToolsBar toolsGrayContainer;

  @NonNull
  public final SimpleNavigationBar topBar;

  /**
   * Private constructor reached only through bind, after every argument has already been checked
   * against null.
   */
  private PageChemistryShelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterTextView, @NonNull OfferOnDemandView offerOnDemandView,
      @NonNull ConstraintLayout planogramContainer, @NonNull Switch productsSwitch,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout searchOverlay,
      @NonNull RecyclerView searchRecycler, @NonNull RecyclerView shelfsRecycler,
      @NonNull FrameLayout shelfsRecyclerWrapper, @NonNull ConstraintLayout switchContainer,
      @NonNull TextView textViewNoData, @NonNull TextView textViewSeePlanogram,
      @NonNull TextView textViewShowProductsList, @NonNull TextView textViewShowRacks,
      @NonNull ShelfToolsBar toolsGrayContainer, @NonNull SimpleNavigationBar topBar) {
    this.rootView = rootView;
    this.filterTextView = filterTextView;
    this.offerOnDemandView = offerOnDemandView;
    this.planogramContainer = planogramContainer;
    this.productsSwitch = productsSwitch;
    this.progressBar = progressBar;
    this.searchOverlay = searchOverlay;
    this.searchRecycler = searchRecycler;
    this.shelfsRecycler = shelfsRecycler;
    this.shelfsRecyclerWrapper = shelfsRecyclerWrapper;
    this.switchContainer = switchContainer;
    this.textViewNoData = textViewNoData;
    this.textViewSeePlanogram = textViewSeePlanogram;
    this.textViewShowProductsList = textViewShowProductsList;
    this.textViewShowRacks = textViewShowRacks;
    this.toolsGrayContainer = toolsGrayContainer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageChemistryShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root element's layout_ attributes have no parent to
    // resolve against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageChemistryShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is the new root that bind expects. The
    // manual addView below covers attaching, and it requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.page_chemistry_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageChemistryShelfBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early with break skips construction and reaches the throw with id naming
    // the view just searched for. Because lookups go in a fixed order, only the first missing view
    // is ever reported.
    missingId: {
      id = R.id.filter_text_view;
      TextView filterTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterTextView == null) {
        break missingId;
      }

      id = R.id.offer_on_demand_view;
      OfferOnDemandView offerOnDemandView = ViewBindings.findChildViewById(rootView, id);
      if (offerOnDemandView == null) {
        break missingId;
      }

      id = R.id.planogram_container;
      ConstraintLayout planogramContainer = ViewBindings.findChildViewById(rootView, id);
      if (planogramContainer == null) {
        break missingId;
      }

      id = R.id.products_switch;
      // The view found under products_switch must be an android.widget.Switch. Another class with
      // that id fails with ClassCastException on this assignment instead of the missing-view
      // exception.
      Switch productsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (productsSwitch == null) {
        break missingId;
      }

      // R.id.progress_bar is one app-wide id also used by other page bindings. The lookup is
      // confined to the tree under rootView, so those other layouts do not interfere.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_overlay;
      FrameLayout searchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (searchOverlay == null) {
        break missingId;
      }

      id = R.id.search_recycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      // Each lookup searches the whole tree under rootView, so this recycler is found wherever it
      // sits relative to the wrapper looked up next.
      id = R.id.shelfs_recycler;
      RecyclerView shelfsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shelfsRecycler == null) {
        break missingId;
      }

      id = R.id.shelfs_recycler_wrapper;
      FrameLayout shelfsRecyclerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (shelfsRecyclerWrapper == null) {
        break missingId;
      }

      id = R.id.switch_container;
      ConstraintLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.textView_no_data;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      id = R.id.textView_see_planogram;
      TextView textViewSeePlanogram = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeePlanogram == null) {
        break missingId;
      }

      id = R.id.textView_show_products_list;
      TextView textViewShowProductsList = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowProductsList == null) {
        break missingId;
      }

      id = R.id.textView_show_racks;
      TextView textViewShowRacks = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowRacks == null) {
        break missingId;
      }

      id = R.id.tools_gray_container;
      // ShelfToolsBar and OfferOnDemandView are app classes, so the layout must declare these ids
      // on those classes or their subclasses.
      ShelfToolsBar toolsGrayContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolsGrayContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. It holds five TextViews, two
      // RecyclerViews, two FrameLayouts and two ConstraintLayouts, so swapping two of the same
      // type would compile and silently bind the wrong view.
      return new PageChemistryShelfBinding((ConstraintLayout) rootView, filterTextView,
          offerOnDemandView, planogramContainer, productsSwitch, progressBar, searchOverlay,
          searchRecycler, shelfsRecycler, shelfsRecyclerWrapper, switchContainer, textViewNoData,
          textViewSeePlanogram, textViewShowProductsList, textViewShowRacks, toolsGrayContainer,
          topBar);
    }
    // The id still held after the break is resolved to its resource entry name, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
