/*
 * Binds the page_complaint_add_file_button_item layout. The one-argument inflate delegates with no
 * parent, the three-argument one inflates and optionally attaches, and both hand the root to bind.
 * bind fetches five child views by id in a fixed order and passes them, with the root, to the
 * private constructor. All fields are final and set once there, so a binding always describes
 * exactly one inflated root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintAddFileButtonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addFileButton;

  @NonNull
  public final TextView addedFiles;

  /**
   * Only the reference is held here. Nothing in this class sets an adapter or layout manager on
   * the recycler, so its owner has to.
   */
  @NonNull
  public final RecyclerView addedFilesRecycler;

  @NonNull
  public final ImageView infoIconFile;

  @NonNull
  public final TextView infoIconFileText;

  private PageComplaintAddFileButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addFileButton, @NonNull TextView addedFiles,
      @NonNull RecyclerView addedFilesRecycler, @NonNull ImageView infoIconFile,
      @NonNull TextView infoIconFileText) {
    this.rootView = rootView;
    this.addFileButton = addFileButton;
    this.addedFiles = addedFiles;
    this.addedFilesRecycler = addedFilesRecycler;
    this.infoIconFile = infoIconFile;
    this.infoIconFileText = infoIconFileText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintAddFileButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout parameters for
    // the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintAddFileButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_complaint_add_file_button_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintAddFileButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out, id still
    // holds the id that failed. For example, if added_files is absent, the break happens with id
    // equal to R.id.added_files, the recycler and icon lookups are never tried, and the exception
    // names added_files.
    missingId: {
      id = R.id.add_file_button;
      Button addFileButton = ViewBindings.findChildViewById(rootView, id);
      if (addFileButton == null) {
        break missingId;
      }

      id = R.id.added_files;
      TextView addedFiles = ViewBindings.findChildViewById(rootView, id);
      if (addedFiles == null) {
        break missingId;
      }

      id = R.id.added_files_recycler;
      RecyclerView addedFilesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addedFilesRecycler == null) {
        break missingId;
      }

      id = R.id.info_icon_file;
      ImageView infoIconFile = ViewBindings.findChildViewById(rootView, id);
      if (infoIconFile == null) {
        break missingId;
      }

      id = R.id.info_icon_file_text;
      TextView infoIconFileText = ViewBindings.findChildViewById(rootView, id);
      if (infoIconFileText == null) {
        break missingId;
      }

      return new PageComplaintAddFileButtonItemBinding((ConstraintLayout) rootView, addFileButton,
          addedFiles, addedFilesRecycler, infoIconFile, infoIconFileText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
