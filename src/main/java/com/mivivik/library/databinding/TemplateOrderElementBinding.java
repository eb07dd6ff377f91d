/*
 * Holds typed references to the 24 public views of the template_order_element layout, whose root
 * is a LinearLayout. Both inflate overloads create the tree from that layout and pass it to bind;
 * bind can also be called directly on an existing tree of the same shape. bind resolves 23
 * children by id, one after another, and takes the remaining reference, orderElementRoot, straight
 * from the root. The finished binding therefore carries that root twice, as rootView and as
 * orderElementRoot. Any absent child stops the lookups and ends in a NullPointerException naming
 * that child's resource.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateOrderElementBinding implements ViewBinding {
  /**
   * Private and exposed by getRoot as a LinearLayout; it is the same object as the public
   * orderElementRoot field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancelOrder;

  @NonNull
  public final Button buttonEditOrder;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Unlike the picture templates, where moduleContent is the root itself, here it is a
   * ConstraintLayout child found by id.
   */
  @NonNull
  public final ConstraintLayout moduleContent;

  @NonNull
  public final TextView orderAsortment;

  @NonNull
  public final TextView orderAsortmentText;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderDateText;

  /**
   * Never looked up by id: bind sets it to the root view, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout orderElementRoot;

  @NonNull
  public final TextView orderNetto;

  @NonNull
  public final TextView orderNettoText;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView orderSource;

  @NonNull
  public final TextView orderSourceText;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final LinearLayout quasiDialogTxt;

  /**
   * A view with id selected must be a CheckBox; any other class under that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CheckBox selected;

  @NonNull
  public final FrameLayout selectedHolder;

  @NonNull
  public final ConstraintLayout tooltipShortages;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final FrameLayout whiteTriangle;

  private TemplateOrderElementBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancelOrder, @NonNull Button buttonEditOrder,
      @NonNull ImageView closeIcon, @NonNull ImageView infoIcon,
      @NonNull ConstraintLayout moduleContent, @NonNull TextView orderAsortment,
      @NonNull TextView orderAsortmentText, @NonNull TextView orderDate,
      @NonNull TextView orderDateText, @NonNull LinearLayout orderElementRoot,
      @NonNull TextView orderNetto, @NonNull TextView orderNettoText, @NonNull TextView orderNo,
      @NonNull TextView orderNoText, @NonNull TextView orderSource,
      @NonNull TextView orderSourceText, @NonNull TextView orderStatus,
      @NonNull TextView orderStatusText, @NonNull LinearLayout quasiDialogTxt,
      @NonNull CheckBox selected, @NonNull FrameLayout selectedHolder,
      @NonNull ConstraintLayout tooltipShortages, @NonNull ImageView warningIcon,
      @NonNull FrameLayout whiteTriangle) {
    this.rootView = rootView;
    this.buttonCancelOrder = buttonCancelOrder;
    this.buttonEditOrder = buttonEditOrder;
    this.closeIcon = closeIcon;
    this.infoIcon = infoIcon;
    this.moduleContent = moduleContent;
    this.orderAsortment = orderAsortment;
    this.orderAsortmentText = orderAsortmentText;
    this.orderDate = orderDate;
    this.orderDateText = orderDateText;
    this.orderElementRoot = orderElementRoot;
    this.orderNetto = orderNetto;
    this.orderNettoText = orderNettoText;
    this.orderNo = orderNo;
    this.orderNoText = orderNoText;
    this.orderSource = orderSource;
    this.orderSourceText = orderSourceText;
    this.orderStatus = orderStatus;
    this.orderStatusText = orderStatusText;
    this.quasiDialogTxt = quasiDialogTxt;
    this.selected = selected;
    this.selectedHolder = selectedHolder;
    this.tooltipShortages = tooltipShortages;
    this.warningIcon = warningIcon;
    this.whiteTriangle = whiteTriangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateOrderElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateOrderElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root instead of parent, while parent still supplies
    // LayoutParams; attaching is left to the step below.
    View root = inflater.inflate(R.layout.template_order_element, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateOrderElementBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order listed, and the first id that finds nothing is the one reported
      // while the rest go unchecked; with close_icon and warning_icon both absent, the message
      // names close_icon.
      id = R.id.button_cancel_order;
      // The generic findChildViewById result is cast by this assignment, so a non-Button view
      // under button_cancel_order throws ClassCastException instead of returning null.
      Button buttonCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelOrder == null) {
        break missingId;
      }

      id = R.id.button_edit_order;
      Button buttonEditOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditOrder == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.module_content;
      ConstraintLayout moduleContent = ViewBindings.findChildViewById(rootView, id);
      if (moduleContent == null) {
        break missingId;
      }

      id = R.id.order_asortment;
      TextView orderAsortment = ViewBindings.findChildViewById(rootView, id);
      if (orderAsortment == null) {
        break missingId;
      }

      id = R.id.order_asortment_text;
      TextView orderAsortmentText = ViewBindings.findChildViewById(rootView, id);
      if (orderAsortmentText == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_date_text;
      TextView orderDateText = ViewBindings.findChildViewById(rootView, id);
      if (orderDateText == null) {
        break missingId;
      }

      // The root is taken for orderElementRoot by a plain cast instead of a lookup, because
      // findChildViewById searches only below the root and would not return it. For a
      // non-LinearLayout root this cast throws ClassCastException before the order_netto through
      // white_triangle lookups run. A missing later child is then not reported.
      LinearLayout orderElementRoot = (LinearLayout) rootView;

      id = R.id.order_netto;
      TextView orderNetto = ViewBindings.findChildViewById(rootView, id);
      if (orderNetto == null) {
        break missingId;
      }

      id = R.id.order_netto_text;
      TextView orderNettoText = ViewBindings.findChildViewById(rootView, id);
      if (orderNettoText == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_no_text;
      TextView orderNoText = ViewBindings.findChildViewById(rootView, id);
      if (orderNoText == null) {
        break missingId;
      }

      id = R.id.order_source;
      TextView orderSource = ViewBindings.findChildViewById(rootView, id);
      if (orderSource == null) {
        break missingId;
      }

      id = R.id.order_source_text;
      TextView orderSourceText = ViewBindings.findChildViewById(rootView, id);
      if (orderSourceText == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_status_text;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.quasi_dialog_txt;
      LinearLayout quasiDialogTxt = ViewBindings.findChildViewById(rootView, id);
      if (quasiDialogTxt == null) {
        break missingId;
      }

      id = R.id.selected;
      CheckBox selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.selected_holder;
      FrameLayout selectedHolder = ViewBindings.findChildViewById(rootView, id);
      if (selectedHolder == null) {
        break missingId;
      }

      id = R.id.tooltip_shortages;
      ConstraintLayout tooltipShortages = ViewBindings.findChildViewById(rootView, id);
      if (tooltipShortages == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.white_triangle;
      FrameLayout whiteTriangle = ViewBindings.findChildViewById(rootView, id);
      if (whiteTriangle == null) {
        break missingId;
      }

      // This cast repeats the one made for orderElementRoot, so by this point it cannot fail.
      return new TemplateOrderElementBinding((LinearLayout) rootView, buttonCancelOrder,
          buttonEditOrder, closeIcon, infoIcon, moduleContent, orderAsortment,
          orderAsortmentText, orderDate, orderDateText, orderElementRoot, orderNetto,
          orderNettoText, orderNo, orderNoText, orderSource, orderSourceText, orderStatus,
          orderStatusText, quasiDialogTxt, selected, selectedHolder, tooltipShortages, warningIcon,
          whiteTriangle);
    }
    // id still holds the value whose lookup failed; getResourceName renders it as a
    // package:type/entry string such as one ending in id/order_status.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a caller handling a missing view must catch this
    // unchecked type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
