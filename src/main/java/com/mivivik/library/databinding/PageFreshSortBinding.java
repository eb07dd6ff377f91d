/*
 * Binds the page_fresh_sort layout, whose root is a LinearLayout rather than a ConstraintLayout.
 * inflate builds it, and bind looks up three required children by id and stores them with the
 * root. bind throws naming the first missing id, so every returned binding is complete.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageFreshSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view found under page_sort_radio_group is cast to that type in
   * bind. A view of an unrelated class under this id would fail the cast.
   */
  @NonNull
  public final LinearLayout pageSortRadioGroup;

  @NonNull
  public final SimpleNavigationBar simpleNavBar;

  @NonNull
  public final RecyclerView sortRecycler;

  private PageFreshSortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pageSortRadioGroup, @NonNull SimpleNavigationBar simpleNavBar,
      @NonNull RecyclerView sortRecycler) {
    this.rootView = rootView;
    this.pageSortRadioGroup = pageSortRadioGroup;
    this.simpleNavBar = simpleNavBar;
    this.sortRecycler = sortRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is LinearLayout, matching the cast in bind, so callers get LinearLayout
    // methods from getRoot without casting.
    return rootView;
  }

  @NonNull
  public static PageFreshSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFreshSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root for bind. addView below
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.page_fresh_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFreshSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in field order: page_sort_radio_group, simple_nav_bar, sort_recycler. The first
      // one missing is the one reported.
      id = R.id.page_sort_radio_group;
      LinearLayout pageSortRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageSortRadioGroup == null) {
        break missingId;
      }

      id = R.id.simple_nav_bar;
      SimpleNavigationBar simpleNavBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleNavBar == null) {
        break missingId;
      }

      id = R.id.sort_recycler;
      RecyclerView sortRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sortRecycler == null) {
        break missingId;
      }

      return new PageFreshSortBinding((LinearLayout) rootView, pageSortRadioGroup, simpleNavBar,
          sortRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
