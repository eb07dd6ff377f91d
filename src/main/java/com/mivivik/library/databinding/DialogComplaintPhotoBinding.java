/*
 * Connects the dialog_complaint_photo layout to four typed views: a Button, two ImageViews and a
 * TextView. Construction always goes through bind, reached directly with an existing view or
 * through inflate. bind either returns a fully populated binding or throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogComplaintPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button photoDialogButton;

  @NonNull
  public final ImageView photoDialogClose;

  @NonNull
  public final ImageView photoDialogImage;

  @NonNull
  public final TextView photoDialogTitle;

  /**
   * Only bind calls this, after confirming each child exists. The fields are final and never
   * reassigned.
   */
  private DialogComplaintPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button photoDialogButton, @NonNull ImageView photoDialogClose,
      @NonNull ImageView photoDialogImage, @NonNull TextView photoDialogTitle) {
    this.rootView = rootView;
    this.photoDialogButton = photoDialogButton;
    this.photoDialogClose = photoDialogClose;
    this.photoDialogImage = photoDialogImage;
    this.photoDialogTitle = photoDialogTitle;
  }

  /**
   * Gives back the root supplied to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComplaintPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComplaintPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The boolean decides below whether addView is called, and
    // a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_complaint_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComplaintPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // photoDialogClose and photoDialogImage are both ImageViews, so only their separate ids keep
    // them apart. The lookup order is button, close, image, title, and the first missing one stops
    // the search.
    missingId: {
      id = R.id.photo_dialog_button;
      Button photoDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (photoDialogButton == null) {
        break missingId;
      }

      id = R.id.photo_dialog_close;
      ImageView photoDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (photoDialogClose == null) {
        break missingId;
      }

      id = R.id.photo_dialog_image;
      ImageView photoDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (photoDialogImage == null) {
        break missingId;
      }

      id = R.id.photo_dialog_title;
      TextView photoDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoDialogTitle == null) {
        break missingId;
      }

      return new DialogComplaintPhotoBinding((ConstraintLayout) rootView, photoDialogButton,
          photoDialogClose, photoDialogImage, photoDialogTitle);
    }
    // Resolves the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
