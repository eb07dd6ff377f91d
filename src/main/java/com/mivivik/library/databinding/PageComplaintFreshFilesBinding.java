/*
 * Holds typed references to the ten child views of the page_complaint_fresh_files layout inside a
 * ConstraintLayout root. Among them are an add-file button, several text labels, an info icon, a
 * ConstraintLayout Group, a RecyclerView and a divider view. Either inflate overload creates the
 * view tree and passes its root to bind, which resolves the ten IDs one after another. The holder
 * is constructed only when all ten are found. The first unresolved ID stops the lookup and is
 * reported in a NullPointerException.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintFreshFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addFileButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView infoIconFile;

  /**
   * A ConstraintLayout Group is a helper widget that sets the visibility of the views it
   * references together. It is required here like any other child.
   */
  @NonNull
  public final Group moreGroup;

  @NonNull
  public final TextView notRequiredForFruits;

  @NonNull
  public final TextView photoLabel;

  @NonNull
  public final RecyclerView photoRecycler;

  @NonNull
  public final TextView productMore;

  /**
   * Typed as plain View, so bind accepts any view class carrying the shadow_divider ID.
   */
  @NonNull
  public final View shadowDivider;

  @NonNull
  public final TextView starAttachments;

  /**
   * Parameter order must match the argument order at bind's return. Several parameters share the
   * TextView type, so a swap there would still compile but bind the wrong views.
   */
  private PageComplaintFreshFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addFileButton, @NonNull TextView header, @NonNull ImageView infoIconFile,
      @NonNull Group moreGroup, @NonNull TextView notRequiredForFruits,
      @NonNull TextView photoLabel, @NonNull RecyclerView photoRecycler,
      @NonNull TextView productMore, @NonNull View shadowDivider,
      @NonNull TextView starAttachments) {
    this.rootView = rootView;
    this.addFileButton = addFileButton;
    this.header = header;
    this.infoIconFile = infoIconFile;
    this.moreGroup = moreGroup;
    this.notRequiredForFruits = notRequiredForFruits;
    this.photoLabel = photoLabel;
    this.photoRecycler = photoRecycler;
    this.productMore = productMore;
    this.shadowDivider = shadowDivider;
    this.starAttachments = starAttachments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintFreshFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintFreshFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which is what bind expects
    // and casts. With true, it would return parent instead.
    View root = inflater.inflate(R.layout.page_complaint_fresh_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintFreshFilesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.add_file_button;
      Button addFileButton = ViewBindings.findChildViewById(rootView, id);
      if (addFileButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info_icon_file;
      ImageView infoIconFile = ViewBindings.findChildViewById(rootView, id);
      if (infoIconFile == null) {
        break missingId;
      }

      id = R.id.more_group;
      Group moreGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreGroup == null) {
        break missingId;
      }

      id = R.id.not_required_for_fruits;
      TextView notRequiredForFruits = ViewBindings.findChildViewById(rootView, id);
      if (notRequiredForFruits == null) {
        break missingId;
      }

      // Only the first failure is reported. For example, with both photo_label and
      // star_attachments absent, the break fires at photo_label, and star_attachments is never
      // looked up.
      id = R.id.photo_label;
      TextView photoLabel = ViewBindings.findChildViewById(rootView, id);
      if (photoLabel == null) {
        break missingId;
      }

      id = R.id.photo_recycler;
      RecyclerView photoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoRecycler == null) {
        break missingId;
      }

      id = R.id.product_more;
      TextView productMore = ViewBindings.findChildViewById(rootView, id);
      if (productMore == null) {
        break missingId;
      }

      id = R.id.shadow_divider;
      View shadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider == null) {
        break missingId;
      }

      id = R.id.star_attachments;
      TextView starAttachments = ViewBindings.findChildViewById(rootView, id);
      if (starAttachments == null) {
        break missingId;
      }

      // Passes the ten views in constructor order; the cast needs a ConstraintLayout root.
      return new PageComplaintFreshFilesBinding((ConstraintLayout) rootView, addFileButton, header,
          infoIconFile, moreGroup, notRequiredForFruits, photoLabel, photoRecycler, productMore,
          shadowDivider, starAttachments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
