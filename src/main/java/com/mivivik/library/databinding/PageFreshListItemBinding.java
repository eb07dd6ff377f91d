/*
 * Binds the page_fresh_list_item layout. inflate builds one copy of it, and bind finds its seven
 * required children by id and stores them with the ConstraintLayout root in final fields. Each
 * inflate call yields a separate view tree and binding, and bind throws instead of returning a
 * partly filled object.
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

public final class PageFreshListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView freshArrow;

  @NonNull
  public final TextView freshCode;

  /**
   * A ConstraintLayout nested under the root and found by id like the other children. Because the
   * lookup searches only below the root, it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout freshContent;

  @NonNull
  public final TextView freshDate;

  @NonNull
  public final TextView freshName;

  @NonNull
  public final TextView freshStatus;

  /**
   * Bound with the shadow_1 id, which page_fresh_filters also uses. The lookup is scoped to this
   * item's root, so the two never mix.
   */
  @NonNull
  public final View shadow1;

  private PageFreshListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView freshArrow, @NonNull TextView freshCode,
      @NonNull ConstraintLayout freshContent, @NonNull TextView freshDate,
      @NonNull TextView freshName, @NonNull TextView freshStatus, @NonNull View shadow1) {
    this.rootView = rootView;
    this.freshArrow = freshArrow;
    this.freshCode = freshCode;
    this.freshContent = freshContent;
    this.freshDate = freshDate;
    this.freshName = freshName;
    this.freshStatus = freshStatus;
    this.shadow1 = shadow1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFreshListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFreshListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind receives this layout's root. The parent, when given, only
    // supplies layout params, and addView below requires it to be non-null.
    View root = inflater.inflate(R.layout.page_fresh_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFreshListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the failed view. For example,
    // with fresh_code missing, the message names fresh_code and later lookups are never tried.
    missingId: {
      id = R.id.fresh_arrow;
      ImageView freshArrow = ViewBindings.findChildViewById(rootView, id);
      if (freshArrow == null) {
        break missingId;
      }

      id = R.id.fresh_code;
      TextView freshCode = ViewBindings.findChildViewById(rootView, id);
      if (freshCode == null) {
        break missingId;
      }

      id = R.id.fresh_content;
      ConstraintLayout freshContent = ViewBindings.findChildViewById(rootView, id);
      if (freshContent == null) {
        break missingId;
      }

      id = R.id.fresh_date;
      TextView freshDate = ViewBindings.findChildViewById(rootView, id);
      if (freshDate == null) {
        break missingId;
      }

      id = R.id.fresh_name;
      TextView freshName = ViewBindings.findChildViewById(rootView, id);
      if (freshName == null) {
        break missingId;
      }

      id = R.id.fresh_status;
      TextView freshStatus = ViewBindings.findChildViewById(rootView, id);
      if (freshStatus == null) {
        break missingId;
      }

      id = R.id.shadow_1;
      View shadow1 = ViewBindings.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      return new PageFreshListItemBinding((ConstraintLayout) rootView, freshArrow, freshCode,
          freshContent, freshDate, freshName, freshStatus, shadow1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
