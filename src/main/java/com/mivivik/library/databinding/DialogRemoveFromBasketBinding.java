/*
 * Gives typed access to the dialog_remove_from_basket layout: a RelativeLayout root with a header
 * text, a LinearLayout for buttons, and cancel and remove-order buttons. inflate builds the tree
 * from the layout and passes it to bind. bind fetches the four views by ID in a fixed order and
 * either returns a binding holding all of them or throws, naming the first one it could not find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogRemoveFromBasketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogRemoveFromBasketButtonCancel;

  @NonNull
  public final Button dialogRemoveFromBasketButtonRemoveOrder;

  @NonNull
  public final TextView dialogRemoveFromBasketHeader;

  @NonNull
  public final LinearLayout dialogRemoveFromBasketLayoutButtons;

  private DialogRemoveFromBasketBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogRemoveFromBasketButtonCancel,
      @NonNull Button dialogRemoveFromBasketButtonRemoveOrder,
      @NonNull TextView dialogRemoveFromBasketHeader,
      @NonNull LinearLayout dialogRemoveFromBasketLayoutButtons) {
    this.rootView = rootView;
    this.dialogRemoveFromBasketButtonCancel = dialogRemoveFromBasketButtonCancel;
    this.dialogRemoveFromBasketButtonRemoveOrder = dialogRemoveFromBasketButtonRemoveOrder;
    this.dialogRemoveFromBasketHeader = dialogRemoveFromBasketHeader;
    this.dialogRemoveFromBasketLayoutButtons = dialogRemoveFromBasketLayoutButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveFromBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveFromBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_remove_from_basket, parent, false);
    // addView runs on parent, so attachToParent true with a null parent throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveFromBasketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.dialog_remove_from_basket_button_cancel;
      Button dialogRemoveFromBasketButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemoveFromBasketButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_remove_from_basket_button_remove_order;
      Button dialogRemoveFromBasketButtonRemoveOrder = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemoveFromBasketButtonRemoveOrder == null) {
        break missingId;
      }

      id = R.id.dialog_remove_from_basket_header;
      TextView dialogRemoveFromBasketHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemoveFromBasketHeader == null) {
        break missingId;
      }

      // Each of the four IDs must exist below the root; the lookup treats none of them as
      // optional.
      id = R.id.dialog_remove_from_basket_layout_buttons;
      LinearLayout dialogRemoveFromBasketLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemoveFromBasketLayoutButtons == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the four children are stored as found,
      // with no further checks on them.
      return new DialogRemoveFromBasketBinding((RelativeLayout) rootView,
          dialogRemoveFromBasketButtonCancel, dialogRemoveFromBasketButtonRemoveOrder,
          dialogRemoveFromBasketHeader, dialogRemoveFromBasketLayoutButtons);
    }
    // Example: with the header missing, the two button lookups succeed and id is left as
    // R.id.dialog_remove_from_basket_header, so that name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
