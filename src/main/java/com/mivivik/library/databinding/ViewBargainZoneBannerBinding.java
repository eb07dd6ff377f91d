/*
 * Binds the view_bargain_zone_banner layout, a ConstraintLayout root with two TextViews and one
 * ImageView, and exposes them as non-null fields. inflate delegates to bind, which either finds
 * all three views or throws naming the first absent one.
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

public final class ViewBargainZoneBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bargainDescription;

  @NonNull
  public final TextView bargainTitle;

  @NonNull
  public final ImageView iconBargain;

  /**
   * Reached only after bind has found all three children, so every field is set to a real view.
   */
  private ViewBargainZoneBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bargainDescription, @NonNull TextView bargainTitle,
      @NonNull ImageView iconBargain) {
    this.rootView = rootView;
    this.bargainDescription = bargainDescription;
    this.bargainTitle = bargainTitle;
    this.iconBargain = iconBargain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBargainZoneBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBargainZoneBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes root the banner itself, not parent. parent is then added to only when
    // requested, and it must be non-null in that case.
    View root = inflater.inflate(R.layout.view_bargain_zone_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bargain_description, bargain_title and icon_bargain in that order and stops at the
   * first absent one. The root must be a ConstraintLayout or the final cast throws.
   */
  @NonNull
  public static ViewBargainZoneBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.bargain_description;
      TextView bargainDescription = ViewBindings.findChildViewById(rootView, id);
      if (bargainDescription == null) {
        break missingId;
      }

      id = R.id.bargain_title;
      TextView bargainTitle = ViewBindings.findChildViewById(rootView, id);
      if (bargainTitle == null) {
        break missingId;
      }

      id = R.id.icon_bargain;
      ImageView iconBargain = ViewBindings.findChildViewById(rootView, id);
      if (iconBargain == null) {
        break missingId;
      }

      return new ViewBargainZoneBannerBinding((ConstraintLayout) rootView, bargainDescription,
          bargainTitle, iconBargain);
    }
    // id still names the failed lookup here, because each break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
