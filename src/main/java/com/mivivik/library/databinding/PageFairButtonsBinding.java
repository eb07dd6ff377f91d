/*
 * Binds the page_fair_buttons layout, a ConstraintLayout root holding a RecyclerView and a
 * TextView. bind resolves both by ID, in that order, and builds an instance whose fields are fixed
 * from then on. inflate adds the step of building the tree from the layout resource. A missing
 * view stops binding with an exception that names its ID.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageFairButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView buttonsRecycler;

  @NonNull
  public final TextView textView;

  private PageFairButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView buttonsRecycler, @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonsRecycler = buttonsRecycler;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFairButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFairButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. The parent argument only provides layout
    // params, and addView attaches afterwards; that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.page_fair_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFairButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The recycler is looked up before the text view. Because id is updated before each lookup,
      // the error path always reports the first ID that was not found.
      id = R.id.buttons_recycler;
      RecyclerView buttonsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRecycler == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new PageFairButtonsBinding((ConstraintLayout) rootView, buttonsRecycler, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
