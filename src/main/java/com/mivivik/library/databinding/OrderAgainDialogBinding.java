/*
 * Exposes the order_again_dialog layout as sixteen typed child fields under a RelativeLayout root.
 * Either inflate overload creates the tree and passes its root to bind. bind looks up the children
 * one at a time in a fixed order, stops at the first that is absent, and reports that one's
 * resource name. Only when all sixteen are found does bind cast the root and call the private
 * constructor, which copies each reference into a final field. The binding itself holds no state
 * beyond these references and does not check how the children relate to each other, such as
 * whether the radio buttons sit inside orderAgainGroup.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class OrderAgainDialogBinding implements ViewBinding {
  /**
   * The inflated root, returned unchanged by getRoot. Every child field below is a view found
   * beneath this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton addOrderPositionsToCart;

  @NonNull
  public final RadioButton addShortagesToCart;

  @NonNull
  public final Button addToBasket;

  @NonNull
  public final RelativeLayout afterReorderLayout;

  /**
   * This field is typed as plain View, so bind accepts any widget with this ID without narrowing
   * its type.
   */
  @NonNull
  public final View dividerDialog;

  @NonNull
  public final Button moveToBasket;

  /**
   * This field is declared as a TextView, not a Button. The generic lookup returns it as that type
   * and fails with ClassCastException if the view is a type that TextView cannot hold.
   */
  @NonNull
  public final TextView moveToOfferButton;

  @NonNull
  public final TextView moveToOrdersButton;

  @NonNull
  public final Button orderAgainDismissDialog;

  /**
   * bind binds orderAgainGroup separately from the RadioButton fields and does not check that
   * those buttons are among its children.
   */
  @NonNull
  public final RadioGroup orderAgainGroup;

  @NonNull
  public final TextView orderAgainTitle;

  @NonNull
  public final TextView reorderAmountText;

  @NonNull
  public final RelativeLayout reorderLayout;

  @NonNull
  public final RadioButton replaceCartWithPositionsFromOrder;

  @NonNull
  public final RadioButton replaceCartWithShortages;

  @NonNull
  public final LinearLayout topTextLayout;

  /**
   * The constructor is private, so the only way to obtain an instance is through bind, which
   * guarantees that every argument is non-null.
   */
  private OrderAgainDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton addOrderPositionsToCart, @NonNull RadioButton addShortagesToCart,
      @NonNull Button addToBasket, @NonNull RelativeLayout afterReorderLayout,
      @NonNull View dividerDialog, @NonNull Button moveToBasket, @NonNull TextView moveToOfferButton,
      @NonNull TextView moveToOrdersButton, @NonNull Button orderAgainDismissDialog,
      @NonNull RadioGroup orderAgainGroup, @NonNull TextView orderAgainTitle,
      @NonNull TextView reorderAmountText, @NonNull RelativeLayout reorderLayout,
      @NonNull RadioButton replaceCartWithPositionsFromOrder,
      @NonNull RadioButton replaceCartWithShortages, @NonNull LinearLayout topTextLayout) {
    this.rootView = rootView;
    this.addOrderPositionsToCart = addOrderPositionsToCart;
    this.addShortagesToCart = addShortagesToCart;
    this.addToBasket = addToBasket;
    this.afterReorderLayout = afterReorderLayout;
    this.dividerDialog = dividerDialog;
    this.moveToBasket = moveToBasket;
    this.moveToOfferButton = moveToOfferButton;
    this.moveToOrdersButton = moveToOrdersButton;
    this.orderAgainDismissDialog = orderAgainDismissDialog;
    this.orderAgainGroup = orderAgainGroup;
    this.orderAgainTitle = orderAgainTitle;
    this.reorderAmountText = reorderAmountText;
    this.reorderLayout = reorderLayout;
    this.replaceCartWithPositionsFromOrder = replaceCartWithPositionsFromOrder;
    this.replaceCartWithShortages = replaceCartWithShortages;
    this.topTextLayout = topTextLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAgainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAgainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root. Passing parent here only resolves the root's
    // layout parameters against parent's type.
    View root = inflater.inflate(R.layout.order_again_dialog, parent, false);
    // Attaching is done explicitly. A true flag with a null parent throws NullPointerException at
    // addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAgainDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order is fixed, so when several views are missing, the first in this order is
      // reported. For example, if both add_to_basket and top_text_layout are absent, the message
      // names add_to_basket and the remaining lookups are skipped.
      id = R.id.add_order_positions_to_cart;
      RadioButton addOrderPositionsToCart = ViewBindings.findChildViewById(rootView, id);
      if (addOrderPositionsToCart == null) {
        break missingId;
      }

      id = R.id.add_shortages_to_cart;
      RadioButton addShortagesToCart = ViewBindings.findChildViewById(rootView, id);
      if (addShortagesToCart == null) {
        break missingId;
      }

      id = R.id.add_to_basket;
      Button addToBasket = ViewBindings.findChildViewById(rootView, id);
      if (addToBasket == null) {
        break missingId;
      }

      id = R.id.after_reorder_layout;
      RelativeLayout afterReorderLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterReorderLayout == null) {
        break missingId;
      }

      id = R.id.divider_dialog;
      // Because the target type is View, this lookup accepts whatever widget carries the ID.
      View dividerDialog = ViewBindings.findChildViewById(rootView, id);
      if (dividerDialog == null) {
        break missingId;
      }

      id = R.id.move_to_basket;
      Button moveToBasket = ViewBindings.findChildViewById(rootView, id);
      if (moveToBasket == null) {
        break missingId;
      }

      id = R.id.move_to_offer_button;
      TextView moveToOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (moveToOfferButton == null) {
        break missingId;
      }

      id = R.id.move_to_orders_button;
      TextView moveToOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (moveToOrdersButton == null) {
        break missingId;
      }

      id = R.id.order_again_dismiss_dialog;
      Button orderAgainDismissDialog = ViewBindings.findChildViewById(rootView, id);
      if (orderAgainDismissDialog == null) {
        break missingId;
      }

      id = R.id.order_again_group;
      // Each generic findChildViewById call returns the found view as the type of the variable it
      // is assigned to. A view of a different class would throw ClassCastException at that point,
      // not a missing-view error.
      RadioGroup orderAgainGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderAgainGroup == null) {
        break missingId;
      }

      id = R.id.order_again_title;
      TextView orderAgainTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderAgainTitle == null) {
        break missingId;
      }

      id = R.id.reorder_amount_text;
      TextView reorderAmountText = ViewBindings.findChildViewById(rootView, id);
      if (reorderAmountText == null) {
        break missingId;
      }

      id = R.id.reorder_layout;
      RelativeLayout reorderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reorderLayout == null) {
        break missingId;
      }

      id = R.id.replace_cart_with_positions_from_order;
      RadioButton replaceCartWithPositionsFromOrder = ViewBindings.findChildViewById(rootView, id);
      if (replaceCartWithPositionsFromOrder == null) {
        break missingId;
      }

      id = R.id.replace_cart_with_shortages;
      RadioButton replaceCartWithShortages = ViewBindings.findChildViewById(rootView, id);
      if (replaceCartWithShortages == null) {
        break missingId;
      }

      id = R.id.top_text_layout;
      LinearLayout topTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTextLayout == null) {
        break missingId;
      }

      // This line is reached only after all sixteen lookups succeed. The RelativeLayout cast is
      // checked last, so a wrong root type surfaces only in layouts that are otherwise complete.
      return new OrderAgainDialogBinding((RelativeLayout) rootView, addOrderPositionsToCart,
          addShortagesToCart, addToBasket, afterReorderLayout, dividerDialog, moveToBasket,
          moveToOfferButton, moveToOrdersButton, orderAgainDismissDialog, orderAgainGroup,
          orderAgainTitle, reorderAmountText, reorderLayout, replaceCartWithPositionsFromOrder,
          replaceCartWithShortages, topTextLayout);
    }
    // At this point id still holds the ID of the failed lookup. getResourceName converts it into
    // the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name. Callers catching missing
    // views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
