/*
 * Binds the page_fair_button_text layout, whose root is a ConstraintLayout holding two text views.
 * inflate builds the tree and hands it to bind. bind finds icon_right and text_view in that order
 * and stores them with the root. A missing ID raises a NullPointerException naming the resource.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageFairButtonTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView iconRight;

  @NonNull
  public final TextView textView;

  private PageFairButtonTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iconRight, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconRight = iconRight;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFairButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the inflated root gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFairButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_fair_button_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFairButtonTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the lookup in progress. If icon_right is missing, the break leaves id at
      // R.id.icon_right, and that ID is named in the exception.
      id = R.id.icon_right;
      TextView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's root is a ConstraintLayout; otherwise it
      // throws a ClassCastException after both lookups.
      return new PageFairButtonTextBinding((ConstraintLayout) rootView, iconRight, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
