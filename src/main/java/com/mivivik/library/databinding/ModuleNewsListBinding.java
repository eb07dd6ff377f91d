/*
 * Wraps the module_news_list layout, a RelativeLayout root holding a RecyclerView, a TextView and
 * a FrameLayout. Inflate builds the tree, and bind finds all three by ID, throwing for the first
 * one that is absent. Callers get the three views as public final fields and the root through
 * getRoot.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleNewsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView modVerticalContent;

  @NonNull
  public final TextView noData;

  /**
   * Declared as a FrameLayout, not a ProgressBar, so the progress_bar ID must sit on a FrameLayout
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout progressBar;

  private ModuleNewsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView modVerticalContent, @NonNull TextView noData,
      @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.modVerticalContent = modVerticalContent;
    this.noData = noData;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind to cast. When attachToParent is
    // true, addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.module_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order mod_vertical_content, no_data, progress_bar. id always holds the
    // one being searched, so a break reports the first gap.
    missingId: {
      id = R.id.mod_vertical_content;
      RecyclerView modVerticalContent = ViewBindings.findChildViewById(rootView, id);
      if (modVerticalContent == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ModuleNewsListBinding((RelativeLayout) rootView, modVerticalContent, noData,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
