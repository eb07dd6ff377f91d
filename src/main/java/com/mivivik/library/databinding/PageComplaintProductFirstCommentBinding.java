/*
 * Wraps the page_complaint_product_first_comment layout: a LinearLayout root holding a description
 * text and a second text view named show_less_more. inflate builds the tree and passes it to bind.
 * bind resolves desc first, then show_less_more, and throws naming whichever is missing first, so
 * callers get either both views or an exception.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Binds the page_complaint_product_first_comment layout (written by hand in the shape of the generated bindings).
 */
public final class PageComplaintProductFirstCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView showLessMore;

  private PageComplaintProductFirstCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView desc,
      @NonNull TextView showLessMore) {
    this.rootView = rootView;
    this.desc = desc;
    this.showLessMore = showLessMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintProductFirstCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintProductFirstCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_complaint_product_first_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintProductFirstCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the lookups decides which id the exception reports. If both views are absent,
      // the message names desc, because the block is left before show_less_more is searched.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.show_less_more;
      TextView showLessMore = ViewBindings.findChildViewById(rootView, id);
      if (showLessMore == null) {
        break missingId;
      }

      // Both children were found by this point. The cast still throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new PageComplaintProductFirstCommentBinding((LinearLayout) rootView, desc, showLessMore);
    }
    // id holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
