/*
 * Binds the page_fair_button layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind looks up five required descendants by ID and stores them, with the
 * root, in final fields of a single instance. The root view doubles as buttonRoot, so rootView and
 * buttonRoot always hold the same object. If any of the five IDs is absent, bind throws instead of
 * returning a partly filled binding.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageFairButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonRoot;

  @NonNull
  public final ImageView fairButton;

  @NonNull
  public final TextView fairButtonText;

  @NonNull
  public final TextView fairButtonTextInvisible;

  @NonNull
  public final TextView iconRight;

  @NonNull
  public final ConstraintLayout textWrapper;

  private PageFairButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonRoot, @NonNull ImageView fairButton,
      @NonNull TextView fairButtonText, @NonNull TextView fairButtonTextInvisible,
      @NonNull TextView iconRight, @NonNull ConstraintLayout textWrapper) {
    this.rootView = rootView;
    this.buttonRoot = buttonRoot;
    this.fairButton = fairButton;
    this.fairButtonText = fairButtonText;
    this.fairButtonTextInvisible = fairButtonTextInvisible;
    this.iconRight = iconRight;
    this.textWrapper = textWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFairButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFairButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false; parent is passed only so the inflater
    // can build layout params from it. Attaching happens afterwards through addView. Calling with
    // attachToParent true and a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.page_fair_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFairButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed here because the root itself is reused as buttonRoot. The cast throws
      // a ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout buttonRoot = (ConstraintLayout) rootView;

      // id is assigned before each lookup, so after a break it still holds the ID that failed.
      // Lookups run in this fixed order, and the first missing child is the one reported.
      id = R.id.fair_button;
      ImageView fairButton = ViewBindings.findChildViewById(rootView, id);
      if (fairButton == null) {
        break missingId;
      }

      id = R.id.fair_button_text;
      TextView fairButtonText = ViewBindings.findChildViewById(rootView, id);
      if (fairButtonText == null) {
        break missingId;
      }

      id = R.id.fair_button_text_invisible;
      TextView fairButtonTextInvisible = ViewBindings.findChildViewById(rootView, id);
      if (fairButtonTextInvisible == null) {
        break missingId;
      }

      id = R.id.icon_right;
      TextView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.text_wrapper;
      ConstraintLayout textWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textWrapper == null) {
        break missingId;
      }

      return new PageFairButtonBinding((ConstraintLayout) rootView, buttonRoot, fairButton,
          fairButtonText, fairButtonTextInvisible, iconRight, textWrapper);
    }
    // Reached only by a break out of the labelled block. getResourceName turns the numeric ID into
    // its resource name, so a missing text_wrapper gives a message ending in id/text_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
