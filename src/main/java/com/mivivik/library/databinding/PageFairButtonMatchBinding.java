/*
 * Binds the page_fair_button_match layout. inflate creates the view tree, and bind resolves four
 * required children by ID into public final fields. The root view is stored twice, as rootView and
 * as buttonRoot. Any missing child makes bind throw, so every returned binding has all fields
 * non-null. The field set matches PageFairButtonBinding except for the invisible text view.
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

public final class PageFairButtonMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonRoot;

  @NonNull
  public final ImageView fairButton;

  @NonNull
  public final TextView fairButtonText;

  @NonNull
  public final TextView iconRight;

  @NonNull
  public final ConstraintLayout textWrapper;

  private PageFairButtonMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonRoot, @NonNull ImageView fairButton,
      @NonNull TextView fairButtonText, @NonNull TextView iconRight,
      @NonNull ConstraintLayout textWrapper) {
    this.rootView = rootView;
    this.buttonRoot = buttonRoot;
    this.fairButton = fairButton;
    this.fairButtonText = fairButtonText;
    this.iconRight = iconRight;
    this.textWrapper = textWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFairButtonMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFairButtonMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. parent only supplies layout params, and addView attaches
    // later when requested. That path needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.page_fair_button_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFairButtonMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // buttonRoot is the root view cast to ConstraintLayout, not a separate child. A root of any
      // other type throws a ClassCastException before any lookup runs.
      ConstraintLayout buttonRoot = (ConstraintLayout) rootView;

      // Each lookup first records its ID in id, which the error path reads after a break. The
      // order decides which ID is named when several are missing.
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

      return new PageFairButtonMatchBinding((ConstraintLayout) rootView, buttonRoot, fairButton,
          fairButtonText, iconRight, textWrapper);
    }
    // Example: if fair_button and fair_button_text are found but icon_right is not, id still
    // equals R.id.icon_right. The exception message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
