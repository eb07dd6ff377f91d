/*
 * Gives typed access to the office bestsellers layout, a FrameLayout root holding an image and a
 * ranking-change label that is itself a FrameLayout. inflate creates the tree without attaching
 * it, adds it to parent on request, and hands it to bind. bind looks up both children by id before
 * the private constructor stores them.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateOfficeBestsellersBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as FrameLayout, so the label's own content is reached through its children, not through
   * this binding.
   */
  @NonNull
  public final FrameLayout rankingChangeLabel;

  private TemplateOfficeBestsellersBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout rankingChangeLabel) {
    this.rootView = rootView;
    this.image = image;
    this.rankingChangeLabel = rankingChangeLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateOfficeBestsellersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateOfficeBestsellersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes its layout parameters without attaching. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.template_office_bestsellers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateOfficeBestsellersBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break as soon as a lookup returns null, and id still holds that
    // lookup's id. If image is missing, ranking_change_label is never looked up, so only image is
    // named.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ranking_change_label;
      FrameLayout rankingChangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (rankingChangeLabel == null) {
        break missingId;
      }

      // The root cast comes only after both lookups succeed. A non-FrameLayout root with both
      // children present fails here with ClassCastException, not with the missing-view exception.
      return new TemplateOfficeBestsellersBinding((FrameLayout) rootView, image, rankingChangeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
