/*
 * Gives typed access to the page_complaint_file_item layout: a delete icon, a file icon, a
 * file-name text and a shadow view inside a ConstraintLayout root. inflate produces the view and
 * passes it to bind. bind looks the four children up by ID in order and builds the holder, or
 * throws, naming the first one absent.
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

public final class PageComplaintFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  /**
   * Typed as plain View, so any view class carrying the shadow_file_attachment ID satisfies bind.
   */
  @NonNull
  public final View shadowFileAttachment;

  private PageComplaintFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull ImageView fileIcon, @NonNull TextView fileName,
      @NonNull View shadowFileAttachment) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.shadowFileAttachment = shadowFileAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root LayoutParams matching that parent
   * without adding it. Passing true also adds it, which needs a non-null parent.
   */
  @NonNull
  public static PageComplaintFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_complaint_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintFileItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The first null result stops the search and leaves its ID in id for the message below. The
      // later lookups are then never made.
      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.shadow_file_attachment;
      View shadowFileAttachment = ViewBindings.findChildViewById(rootView, id);
      if (shadowFileAttachment == null) {
        break missingId;
      }

      return new PageComplaintFileItemBinding((ConstraintLayout) rootView, deleteIcon, fileIcon,
          fileName, shadowFileAttachment);
    }
    // getResourceName turns the numeric ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
