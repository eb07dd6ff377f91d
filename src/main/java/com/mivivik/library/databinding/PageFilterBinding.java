package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fixes its type as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView goBackImage;

  @NonNull
  public final View line;

  @NonNull
  public final TextView navigationTitle;

  @NonNull
  public final LinearLayout pageFilterBar;

  @NonNull
  public final RelativeLayout pageFilterBottomBar;

  @NonNull
  public final Button pageFilterClear;

  @NonNull
  public final RecyclerView pageFilterContent;

  @NonNull
  public final Button pageFilterShow;

  @NonNull
  public final RelativeLayout pageFilterTopBar;

  @NonNull
  public final LinearLayout separator;

  /**
   * Private; instances come only from bind, after all ten lookups have succeeded.
   */
  private PageFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView goBackImage, @NonNull View line,
      @NonNull TextView navigationTitle, @NonNull LinearLayout pageFilterBar,
      @NonNull RelativeLayout pageFilterBottomBar, @NonNull Button pageFilterClear,
      @NonNull RecyclerView pageFilterContent, @NonNull Button pageFilterShow,
      @NonNull RelativeLayout pageFilterTopBar, @NonNull LinearLayout separator) {
    this.rootView = rootView;
    this.goBackImage = goBackImage;
    this.line = line;
    this.navigationTitle = navigationTitle;
    this.pageFilterBar = pageFilterBar;
    this.pageFilterBottomBar = pageFilterBottomBar;
    this.pageFilterClear = pageFilterClear;
    this.pageFilterContent = pageFilterContent;
    this.pageFilterShow = pageFilterShow;
    this.pageFilterTopBar = pageFilterTopBar;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are applied to the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs; any
    // attachment is done by hand afterwards.
    View root = inflater.inflate(R.layout.page_filter, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFilterBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the view that was not found, skipping the
    // constructor.
    missingId: {
      id = R.id.go_back_image;
      // go_back_image is declared here as AppCompatImageView; the layout must supply that type
      // under this id, or this assignment throws ClassCastException.
      AppCompatImageView goBackImage = ViewBindings.findChildViewById(rootView, id);
      if (goBackImage == null) {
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

      id = R.id.page_filter_bar;
      LinearLayout pageFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (pageFilterBar == null) {
        break missingId;
      }

      id = R.id.page_filter_bottom_bar;
      RelativeLayout pageFilterBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (pageFilterBottomBar == null) {
        break missingId;
      }

      id = R.id.page_filter_clear;
      Button pageFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (pageFilterClear == null) {
        break missingId;
      }

      id = R.id.page_filter_content;
      RecyclerView pageFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (pageFilterContent == null) {
        break missingId;
      }

      id = R.id.page_filter_show;
      Button pageFilterShow = ViewBindings.findChildViewById(rootView, id);
      if (pageFilterShow == null) {
        break missingId;
      }

      id = R.id.page_filter_top_bar;
      RelativeLayout pageFilterTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageFilterTopBar == null) {
        break missingId;
      }

      // separator is bound as a LinearLayout, unlike line, which accepts any View.
      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; a root of another type throws ClassCastException
      // here.
      return new PageFilterBinding((RelativeLayout) rootView, goBackImage, line, navigationTitle,
          pageFilterBar, pageFilterBottomBar, pageFilterClear, pageFilterContent, pageFilterShow,
          pageFilterTopBar, separator);
    }
    // For example, if page_filter_show is absent, the seven lookups before it succeed and the
    // message ends in :id/page_filter_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
