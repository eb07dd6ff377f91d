package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.R;

public final class PageFinanceFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button pageFinanceFilterAccept;

  @NonNull
  public final RelativeLayout pageFinanceFilterBottomBar;

  @NonNull
  public final RecyclerView pageFinanceFilterRecycler;

  @NonNull
  public final TopBar pageFinanceFilterTopBar;

  /**
   * Private; reached only from bind, after all four lookups have returned non-null.
   */
  private PageFinanceFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button pageFinanceFilterAccept,
      @NonNull RelativeLayout pageFinanceFilterBottomBar,
      @NonNull RecyclerView pageFinanceFilterRecycler, @NonNull TopBar pageFinanceFilterTopBar) {
    this.rootView = rootView;
    this.pageFinanceFilterAccept = pageFinanceFilterAccept;
    this.pageFinanceFilterBottomBar = pageFinanceFilterBottomBar;
    this.pageFinanceFilterRecycler = pageFinanceFilterRecycler;
    this.pageFinanceFilterTopBar = pageFinanceFilterTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFinanceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFinanceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false makes inflate return the layout root rather than parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.page_finance_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFinanceFilterBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the four checks skips construction and leaves id naming the missing
    // view.
    missingId: {
      id = R.id.page_finance_filter_accept;
      Button pageFinanceFilterAccept = ViewBindings.findChildViewById(rootView, id);
      if (pageFinanceFilterAccept == null) {
        break missingId;
      }

      id = R.id.page_finance_filter_bottom_bar;
      RelativeLayout pageFinanceFilterBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (pageFinanceFilterBottomBar == null) {
        break missingId;
      }

      id = R.id.page_finance_filter_recycler;
      RecyclerView pageFinanceFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageFinanceFilterRecycler == null) {
        break missingId;
      }

      id = R.id.page_finance_filter_top_bar;
      // TopBar is the declared type; a different kind of view under this id throws
      // ClassCastException at this assignment.
      TopBar pageFinanceFilterTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageFinanceFilterTopBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose outermost element is another type
      // fails here.
      return new PageFinanceFilterBinding((ConstraintLayout) rootView, pageFinanceFilterAccept,
          pageFinanceFilterBottomBar, pageFinanceFilterRecycler, pageFinanceFilterTopBar);
    }
    // For example, if page_finance_filter_recycler is absent, the two lookups before it succeed
    // and the message ends in :id/page_finance_filter_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
