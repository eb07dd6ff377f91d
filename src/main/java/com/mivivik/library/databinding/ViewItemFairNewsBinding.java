/*
 * Binds view_item_fair_news: title and description TextViews, a news RecyclerView and a
 * ProgressBar inside a ConstraintLayout root. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, then calls bind. bind resolves description, news_recycler,
 * progress_bar and title in that order and constructs the instance only if all four are found. A
 * missing view aborts with a NullPointerException naming its resource; all fields are final and
 * set once.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewItemFairNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Only the reference is kept; this class attaches no adapter, so whatever fills the list must
   * set one through this field.
   */
  @NonNull
  public final RecyclerView newsRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  private ViewItemFairNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull RecyclerView newsRecycler,
      @NonNull ProgressBar progressBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.newsRecycler = newsRecycler;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFairNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFairNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_fair_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFairNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.news_recycler;
      RecyclerView newsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups pass; the cast fails if the root is not a
      // ConstraintLayout.
      return new ViewItemFairNewsBinding((ConstraintLayout) rootView, description, newsRecycler,
          progressBar, title);
    }
    // For example, with description and news_recycler found but progress_bar missing, id holds
    // progress_bar here and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
