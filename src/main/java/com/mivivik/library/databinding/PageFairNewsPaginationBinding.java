/*
 * Binds the page_fair_news_pagination layout, a ConstraintLayout root with one FairNewsPagination
 * view. inflate builds the tree and calls bind. bind resolves fair_pagination and stores it with
 * the root in final fields. A missing ID makes bind throw a NullPointerException naming it.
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

import com.mivivik.library.Modules.FairOn.FairPage.view_holder.news.FairNewsPagination;
import com.mivivik.library.R;

public final class PageFairNewsPaginationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FairNewsPagination fairPagination;

  private PageFairNewsPaginationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FairNewsPagination fairPagination) {
    this.rootView = rootView;
    this.fairPagination = fairPagination;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFairNewsPaginationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFairNewsPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent used only for layout params. addView performs
    // any requested attach, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.page_fair_news_pagination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFairNewsPaginationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The result is cast to FairNewsPagination through the generic return. A view with this ID
      // of another type throws a ClassCastException rather than breaking out of the block.
      id = R.id.fair_pagination;
      FairNewsPagination fairPagination = ViewBindings.findChildViewById(rootView, id);
      if (fairPagination == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PageFairNewsPaginationBinding((ConstraintLayout) rootView, fairPagination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
