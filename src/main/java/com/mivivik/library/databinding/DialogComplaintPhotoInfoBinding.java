/*
 * Maps the dialog_complaint_photo_info layout onto seven typed fields, among them two ImageViews
 * and a ViewPager2. inflate produces the view tree from the layout, optionally adds it to a
 * parent, and delegates to bind. bind checks every child id in a set order and only then
 * constructs the object. Any missing child ends binding with an exception naming that child's id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.mivivik.library.R;

public final class DialogComplaintPhotoInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final Button photoDialogButton;

  @NonNull
  public final ImageView photoDialogClose;

  @NonNull
  public final TextView photoDialogDesc;

  @NonNull
  public final TextView photoDialogTitle;

  /**
   * If the view with id photo_pager is not a ViewPager2, the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ViewPager2 photoPager;

  /**
   * Private. bind passes the views in the same order as the fields are declared.
   */
  private DialogComplaintPhotoInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
      @NonNull Button photoDialogButton, @NonNull ImageView photoDialogClose,
      @NonNull TextView photoDialogDesc, @NonNull TextView photoDialogTitle,
      @NonNull ViewPager2 photoPager) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.photoDialogButton = photoDialogButton;
    this.photoDialogClose = photoDialogClose;
    this.photoDialogDesc = photoDialogDesc;
    this.photoDialogTitle = photoDialogTitle;
    this.photoPager = photoPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the layout detached, with no parent to derive layout params from.
   */
  @NonNull
  public static DialogComplaintPhotoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComplaintPhotoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, which is what bind
    // needs. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_complaint_photo_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComplaintPhotoInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Seven checks run from arrow_left to photo_pager. For instance, a layout lacking only
    // photo_dialog_desc passes the first four checks, breaks at the fifth with id set to
    // R.id.photo_dialog_desc, and never looks up the title or the pager.
    missingId: {
      id = R.id.arrow_left;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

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

      id = R.id.photo_dialog_desc;
      TextView photoDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (photoDialogDesc == null) {
        break missingId;
      }

      id = R.id.photo_dialog_title;
      TextView photoDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoDialogTitle == null) {
        break missingId;
      }

      id = R.id.photo_pager;
      ViewPager2 photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      // Every local here is non-null. The root cast is the last step that can fail.
      return new DialogComplaintPhotoInfoBinding((ConstraintLayout) rootView, arrowLeft, arrowRight,
          photoDialogButton, photoDialogClose, photoDialogDesc, photoDialogTitle, photoPager);
    }
    // Builds the message from the resource name of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
