/*
 * Binds the dialog_fair_intro layout, an intro dialog with yes and no buttons, a close image, a
 * background image and two texts. inflate creates the layout and passes its root to bind. bind
 * looks up six ids in order and constructs the binding only when all are found; otherwise it
 * throws, naming the first absent id. The references are final, so one binding always refers to
 * the same views.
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

public final class DialogFairIntroBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * An ImageView, not a button; bind throws ClassCastException if the view under
   * R.id.deluxe_dialog_close is not an ImageView.
   */
  @NonNull
  public final ImageView deluxeDialogClose;

  @NonNull
  public final ImageView fairBackground;

  @NonNull
  public final TextView meetFair;

  @NonNull
  public final TextView meetFairDoYouWantGo;

  /**
   * Private; bind calls this only after all six lookups have returned non-null views.
   */
  private DialogFairIntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull ImageView deluxeDialogClose,
      @NonNull ImageView fairBackground, @NonNull TextView meetFair,
      @NonNull TextView meetFairDoYouWantGo) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.deluxeDialogClose = deluxeDialogClose;
    this.fairBackground = fairBackground;
    this.meetFair = meetFair;
    this.meetFairDoYouWantGo = meetFairDoYouWantGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFairIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so no container LayoutParams are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFairIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the inflated root rather than parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.dialog_fair_intro, parent, false);
    // Manual attachment; attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFairIntroBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this block skips the return and reaches the exception below.
    missingId: {
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.deluxe_dialog_close;
      ImageView deluxeDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogClose == null) {
        break missingId;
      }

      id = R.id.fair_background;
      ImageView fairBackground = ViewBindings.findChildViewById(rootView, id);
      if (fairBackground == null) {
        break missingId;
      }

      id = R.id.meet_fair;
      TextView meetFair = ViewBindings.findChildViewById(rootView, id);
      if (meetFair == null) {
        break missingId;
      }

      id = R.id.meet_fair_do_you_want_go;
      TextView meetFairDoYouWantGo = ViewBindings.findChildViewById(rootView, id);
      if (meetFairDoYouWantGo == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogFairIntroBinding((ConstraintLayout) rootView, btnNo, btnYes,
          deluxeDialogClose, fairBackground, meetFair, meetFairDoYouWantGo);
    }
    // Builds the message from the failed id's package:id/name form; for example, an absent btn_yes
    // yields a name ending in id/btn_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
