/*
 * Binds the page_complaint_fresh_info layout, a ConstraintLayout root holding two ImageViews and
 * two TextViews. The inflate overloads produce the view and hand it to bind. bind looks up the
 * four children by ID in order and returns a holder of final references, or throws on the first ID
 * not found.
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

public final class PageComplaintFreshInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from fresh_icon. The banner layout's binding uses the same ID name, but each bind
   * searches only under the root it is given, so the two never mix.
   */
  @NonNull
  public final ImageView freshIcon;

  @NonNull
  public final ImageView freshIconDesc;

  @NonNull
  public final TextView freshInfo;

  @NonNull
  public final TextView freshInfoDesc;

  private PageComplaintFreshInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView freshIcon, @NonNull ImageView freshIconDesc, @NonNull TextView freshInfo,
      @NonNull TextView freshInfoDesc) {
    this.rootView = rootView;
    this.freshIcon = freshIcon;
    this.freshIconDesc = freshIconDesc;
    this.freshInfo = freshInfo;
    this.freshInfoDesc = freshInfoDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintFreshInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the returned root stays unattached and is left for the caller to
   * add through getRoot.
   */
  @NonNull
  public static PageComplaintFreshInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_complaint_fresh_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintFreshInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fresh_icon;
      ImageView freshIcon = ViewBindings.findChildViewById(rootView, id);
      if (freshIcon == null) {
        break missingId;
      }

      id = R.id.fresh_icon_desc;
      ImageView freshIconDesc = ViewBindings.findChildViewById(rootView, id);
      if (freshIconDesc == null) {
        break missingId;
      }

      id = R.id.fresh_info;
      TextView freshInfo = ViewBindings.findChildViewById(rootView, id);
      if (freshInfo == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, all four references are non-null, which matches
      // the @NonNull fields.
      id = R.id.fresh_info_desc;
      TextView freshInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (freshInfoDesc == null) {
        break missingId;
      }

      return new PageComplaintFreshInfoBinding((ConstraintLayout) rootView, freshIcon, freshIconDesc,
          freshInfo, freshInfoDesc);
    }
    // Here id holds the ID of the lookup that broke out. For example, a layout lacking
    // fresh_info_desc yields a message ending in package:id/fresh_info_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
