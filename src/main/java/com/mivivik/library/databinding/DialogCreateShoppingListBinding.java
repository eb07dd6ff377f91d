/*
 * Binds the dialog_create_shopping_list layout, whose children include three Buttons, an
 * ImageView, two TextViews and an included sub-layout. bind looks up each child by id in a fixed
 * order. For the included part, it finds the view with id edit and passes it to
 * PageComplaintNewSpinnerItemBinding.bind, storing that nested binding instead of the view.
 * inflate only creates the tree and feeds its root to bind.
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

public final class DialogCreateShoppingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final Button buttonNeutral;

  @NonNull
  public final Button buttonPositive;

  @NonNull
  public final ImageView deluxeDialogClose;

  @NonNull
  public final TextView descriptionText;

  /**
   * Holds the binding built from the view with id edit, so the included part is reached through
   * this object rather than through a raw View.
   */
  @NonNull
  public final PageComplaintNewSpinnerItemBinding edit;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the nested binding, not the edit view, as its sixth argument.
   */
  private DialogCreateShoppingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNegative, @NonNull Button buttonNeutral, @NonNull Button buttonPositive,
      @NonNull ImageView deluxeDialogClose, @NonNull TextView descriptionText,
      @NonNull PageComplaintNewSpinnerItemBinding edit, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonNeutral = buttonNeutral;
    this.buttonPositive = buttonPositive;
    this.deluxeDialogClose = deluxeDialogClose;
    this.descriptionText = descriptionText;
    this.edit = edit;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the new root itself. The parent only shapes its layout params
    // until addView runs below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_create_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateShoppingListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order is button_negative, button_neutral, button_positive, deluxe_dialog_close,
    // description_text, edit, title_text. The first id not found stays in id when the block
    // breaks.
    missingId: {
      id = R.id.button_negative;
      Button buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_neutral;
      Button buttonNeutral = ViewBindings.findChildViewById(rootView, id);
      if (buttonNeutral == null) {
        break missingId;
      }

      id = R.id.button_positive;
      Button buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.deluxe_dialog_close;
      ImageView deluxeDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDialogClose == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.edit;
      View edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }
      // Called before title_text is looked up. The nested binding is built from the edit view
      // alone, independent of the rest of this layout.
      PageComplaintNewSpinnerItemBinding editBinding = PageComplaintNewSpinnerItemBinding.bind(edit);

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded.
      return new DialogCreateShoppingListBinding((ConstraintLayout) rootView, buttonNegative,
          buttonNeutral, buttonPositive, deluxeDialogClose, descriptionText, editBinding, titleText);
    }
    // Resource name of the first missing id, used to make the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
