/*
 * Gives typed access to the views of the dialog_order_successfull layout, a ConstraintLayout
 * holding two buttons, a close image, a time image and four text views. inflate turns the layout
 * into a view tree without attaching it, adds it to parent by hand only on request, then passes it
 * to bind. bind looks up each of the eight IDs in a fixed order and builds the binding only if
 * every one is found; otherwise it throws.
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

public final class DialogOrderSuccessfullBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), unlike the child views, which are public
   * final fields set once in the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonHistoryOrders;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView firstDescription;

  @NonNull
  public final ImageView imageTime;

  @NonNull
  public final TextView orderSendText;

  @NonNull
  public final TextView secondDescription;

  @NonNull
  public final TextView title;

  private DialogOrderSuccessfullBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonHistoryOrders, @NonNull Button buttonOk, @NonNull ImageView close,
      @NonNull TextView firstDescription, @NonNull ImageView imageTime,
      @NonNull TextView orderSendText, @NonNull TextView secondDescription,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonHistoryOrders = buttonHistoryOrders;
    this.buttonOk = buttonOk;
    this.close = close;
    this.firstDescription = firstDescription;
    this.imageTime = imageTime;
    this.orderSendText = orderSendText;
    this.secondDescription = secondDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderSuccessfullBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent, so the caller must attach getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderSuccessfullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build matching layout params; false leaves
    // attaching to the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_successfull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderSuccessfullBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // The lookups run in declaration order, with button_history_orders first, so when several
    // views are missing only the first one checked is reported.
    missingId: {
      id = R.id.button_history_orders;
      Button buttonHistoryOrders = ViewBindings.findChildViewById(rootView, id);
      if (buttonHistoryOrders == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.first_description;
      TextView firstDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstDescription == null) {
        break missingId;
      }

      id = R.id.image_time;
      ImageView imageTime = ViewBindings.findChildViewById(rootView, id);
      if (imageTime == null) {
        break missingId;
      }

      id = R.id.order_send_text;
      TextView orderSendText = ViewBindings.findChildViewById(rootView, id);
      if (orderSendText == null) {
        break missingId;
      }

      id = R.id.second_description;
      TextView secondDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondDescription == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, since it is cast here and returned by
      // getRoot().
      return new DialogOrderSuccessfullBinding((ConstraintLayout) rootView, buttonHistoryOrders,
          buttonOk, close, firstDescription, imageTime, orderSendText, secondDescription, title);
    }
    // Example: a layout lacking only image_time passes the first four checks and breaks with id
    // set to R.id.image_time, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
