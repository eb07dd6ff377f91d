/*
 * Binds the views of the bestsellers page layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the layout's view tree and hands its root to
 * bind. bind finds seven required children by ID and passes them, with the root cast to
 * RelativeLayout, into the private constructor. The resulting object holds final references to
 * those views, and getRoot returns the root. A missing child or a root of another type makes bind
 * throw instead of returning a partly filled binding.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Modules.TabView.view.DefaultTabView;
import com.mivivik.library.Pages.BestsellerPage.views.BestsellerView;
import com.mivivik.library.R;

public final class FragmentBestsellersPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BestsellerView bestsellerView;

  @NonNull
  public final ProgressBar lProgress;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout progressBarHolder;

  /**
   * tabSubView and tabView have the same DefaultTabView type and are told apart only by their IDs,
   * tab_sub_view and tab_view. Swapping the two in bind would bind each field to the other tab
   * view without any error.
   */
  @NonNull
  public final DefaultTabView tabSubView;

  @NonNull
  public final DefaultTabView tabView;

  @NonNull
  public final SimpleNavigationBar topBar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field stays non-null for the
   * object's whole life.
   */
  private FragmentBestsellersPageBinding(@NonNull RelativeLayout rootView,
      @NonNull BestsellerView bestsellerView, @NonNull ProgressBar lProgress,
      @NonNull LinearLayout modulesBottom, @NonNull FrameLayout progressBarHolder,
      @NonNull DefaultTabView tabSubView, @NonNull DefaultTabView tabView,
      @NonNull SimpleNavigationBar topBar) {
    this.rootView = rootView;
    this.bestsellerView = bestsellerView;
    this.lProgress = lProgress;
    this.modulesBottom = modulesBottom;
    this.progressBarHolder = progressBarHolder;
    this.tabSubView = tabSubView;
    this.tabView = tabView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBestsellersPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestsellersPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs. A non-null parent still supplies layout parameters, and attaching, if requested, is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_bestsellers_page, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBestsellersPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the child that
    // was not found. The checks run in the fixed order below, so the first missing child in that
    // order is the one reported.
    missingId: {
      id = R.id.bestseller_view;
      BestsellerView bestsellerView = ViewBindings.findChildViewById(rootView, id);
      if (bestsellerView == null) {
        break missingId;
      }

      id = R.id.l_progress;
      ProgressBar lProgress = ViewBindings.findChildViewById(rootView, id);
      if (lProgress == null) {
        break missingId;
      }

      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.progress_bar_holder;
      FrameLayout progressBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHolder == null) {
        break missingId;
      }

      id = R.id.tab_sub_view;
      DefaultTabView tabSubView = ViewBindings.findChildViewById(rootView, id);
      if (tabSubView == null) {
        break missingId;
      }

      id = R.id.tab_view;
      DefaultTabView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentBestsellersPageBinding((RelativeLayout) rootView, bestsellerView,
          lProgress, modulesBottom, progressBarHolder, tabSubView, tabView, topBar);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry. For example,
    // if tab_view is absent, the first six lookups succeed and the message ends with id/tab_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
