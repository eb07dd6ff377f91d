/*
 * Binds page_complaint_add_file_photo_view, whose children come in two sets named camera and file,
 * each with a Group, a TextView and an ImageView. Inflation delegates to bind, which resolves the
 * six ids in order. It stops at the first absent id and reports it; otherwise it builds the
 * binding around the root ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintAddFilePhotoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * As a ConstraintLayout Group, setting this view's visibility applies to the views it
   * references. Which views those are is declared in the layout, not here.
   */
  @NonNull
  public final Group cameraGroup;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final Group fileGroup;

  @NonNull
  public final TextView fileText;

  @NonNull
  public final ImageView imageCamera;

  @NonNull
  public final ImageView imageFile;

  private PageComplaintAddFilePhotoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group cameraGroup, @NonNull TextView cameraText, @NonNull Group fileGroup,
      @NonNull TextView fileText, @NonNull ImageView imageCamera, @NonNull ImageView imageFile) {
    this.rootView = rootView;
    this.cameraGroup = cameraGroup;
    this.cameraText = cameraText;
    this.fileGroup = fileGroup;
    this.fileText = fileText;
    this.imageCamera = imageCamera;
    this.imageFile = imageFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintAddFilePhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintAddFilePhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root rather than the parent;
    // attachment, if asked for, is done just below.
    View root = inflater.inflate(R.layout.page_complaint_add_file_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintAddFilePhotoViewBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps past the return straight to the throw, so only a complete set of six
    // views reaches the constructor. For example, if camera_group and camera_text are found but
    // file_group is not, the break leaves id at R.id.file_group.
    missingId: {
      id = R.id.camera_group;
      Group cameraGroup = ViewBindings.findChildViewById(rootView, id);
      if (cameraGroup == null) {
        break missingId;
      }

      id = R.id.camera_text;
      TextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.file_group;
      Group fileGroup = ViewBindings.findChildViewById(rootView, id);
      if (fileGroup == null) {
        break missingId;
      }

      id = R.id.file_text;
      TextView fileText = ViewBindings.findChildViewById(rootView, id);
      if (fileText == null) {
        break missingId;
      }

      id = R.id.image_camera;
      ImageView imageCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageCamera == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all six ids resolved.
      id = R.id.image_file;
      ImageView imageFile = ViewBindings.findChildViewById(rootView, id);
      if (imageFile == null) {
        break missingId;
      }

      return new PageComplaintAddFilePhotoViewBinding((ConstraintLayout) rootView, cameraGroup,
          cameraText, fileGroup, fileText, imageCamera, imageFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // reads as a resource name instead of a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
