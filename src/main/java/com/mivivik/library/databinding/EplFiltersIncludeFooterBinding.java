/*
 * Binds the epl_filters_include_footer layout so callers get its separator view, bottom bar and
 * show button as typed fields under a ConstraintLayout root. The two inflate overloads build the
 * view tree and then call bind, which can also be given a view inflated elsewhere. bind checks the
 * three ids in order and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding never holds a null field.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class EplFiltersIncludeFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View footerSeparator;

  @NonNull
  public final RelativeLayout pageFilterBottomBar;

  @NonNull
  public final Button pageFilterShow;

  private EplFiltersIncludeFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View footerSeparator, @NonNull RelativeLayout pageFilterBottomBar,
      @NonNull Button pageFilterShow) {
    this.rootView = rootView;
    this.footerSeparator = footerSeparator;
    this.pageFilterBottomBar = pageFilterBottomBar;
    this.pageFilterShow = pageFilterShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EplFiltersIncludeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EplFiltersIncludeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while the returned
    // view stays the layout's own root, which bind needs to cast. Attaching is then done by hand
    // below, so parent must not be null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.epl_filters_include_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EplFiltersIncludeFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.footer_separator;
      View footerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (footerSeparator == null) {
        break missingId;
      }

      id = R.id.page_filter_bottom_bar;
      RelativeLayout pageFilterBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (pageFilterBottomBar == null) {
        break missingId;
      }

      id = R.id.page_filter_show;
      Button pageFilterShow = ViewBindings.findChildViewById(rootView, id);
      if (pageFilterShow == null) {
        break missingId;
      }

      return new EplFiltersIncludeFooterBinding((ConstraintLayout) rootView, footerSeparator,
          pageFilterBottomBar, pageFilterShow);
    }
    // For instance, if footer_separator is present and page_filter_bottom_bar is absent, id still
    // holds R.id.page_filter_bottom_bar here, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
