/*
 * Binds the page_fair_news layout, whose ConstraintLayout root holds one FairNewsItemView. inflate
 * builds the tree and passes its root to bind. bind resolves fair_news_item and wraps it with the
 * root. If the ID is absent, bind throws a NullPointerException naming it.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.FairNewsItemView;
import com.mivivik.library.R;

public final class PageFairNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FairNewsItemView fairNewsItem;

  private PageFairNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FairNewsItemView fairNewsItem) {
    this.rootView = rootView;
    this.fairNewsItem = fairNewsItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFairNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFairNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent only supplies layout params. addView attaches afterwards,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.page_fair_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFairNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById is generic, so a view with this ID that is not a FairNewsItemView fails
      // with a ClassCastException at the assignment rather than returning null.
      id = R.id.fair_news_item;
      FairNewsItemView fairNewsItem = ViewBindings.findChildViewById(rootView, id);
      if (fairNewsItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new PageFairNewsBinding((ConstraintLayout) rootView, fairNewsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
