/*
 * Wraps the page_complaint_fresh_banner layout, whose root is a FrameLayout holding an info text,
 * an icon and a button. Construction goes through bind, reached directly or through either inflate
 * overload. bind resolves the three children in order and returns a holder with final, non-null
 * references, or throws with the first absent ID.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintFreshBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView freshBannerInfo;

  @NonNull
  public final ImageView freshIcon;

  @NonNull
  public final Button goToFreshComplaint;

  private PageComplaintFreshBannerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView freshBannerInfo, @NonNull ImageView freshIcon,
      @NonNull Button goToFreshComplaint) {
    this.rootView = rootView;
    this.freshBannerInfo = freshBannerInfo;
    this.freshIcon = freshIcon;
    this.goToFreshComplaint = goToFreshComplaint;
  }

  /**
   * Returns the FrameLayout root itself. This is the view to add to a hierarchy when the binding
   * was inflated without attaching.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintFreshBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintFreshBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_complaint_fresh_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintFreshBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // ViewBindings searches the children of rootView and their subtrees, so the root's own ID is
      // not matched by these lookups.
      id = R.id.fresh_banner_info;
      TextView freshBannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (freshBannerInfo == null) {
        break missingId;
      }

      id = R.id.fresh_icon;
      ImageView freshIcon = ViewBindings.findChildViewById(rootView, id);
      if (freshIcon == null) {
        break missingId;
      }

      id = R.id.go_to_fresh_complaint;
      Button goToFreshComplaint = ViewBindings.findChildViewById(rootView, id);
      if (goToFreshComplaint == null) {
        break missingId;
      }

      // The FrameLayout cast requires the inflated root to be a FrameLayout. For example, a
      // ConstraintLayout root would throw ClassCastException here even after all three lookups
      // succeed.
      return new PageComplaintFreshBannerBinding((FrameLayout) rootView, freshBannerInfo, freshIcon,
          goToFreshComplaint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
