/*
 * Binds the view_assortment_payment layout, rooted in a RelativeLayout, to five typed child views:
 * an ImageView, a plain View, a Spinner, a TextView and a nested RelativeLayout. inflate builds
 * the views and delegates to bind. bind looks each child up in a fixed order and creates the
 * instance only after all five are found; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewAssortmentPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Held as plain View, so bind accepts any view type under this ID.
   */
  @NonNull
  public final View pageBasketOrderSummaryDpaymentsLayout;

  @NonNull
  public final Spinner pageBasketOrderSummaryPageSpinnerPayments;

  @NonNull
  public final TextView pageBasketOrderSummaryPaymentLabel;

  @NonNull
  public final RelativeLayout pageBasketOrderSummaryPaymentsLayout;

  private ViewAssortmentPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull View pageBasketOrderSummaryDpaymentsLayout,
      @NonNull Spinner pageBasketOrderSummaryPageSpinnerPayments,
      @NonNull TextView pageBasketOrderSummaryPaymentLabel,
      @NonNull RelativeLayout pageBasketOrderSummaryPaymentsLayout) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.pageBasketOrderSummaryDpaymentsLayout = pageBasketOrderSummaryDpaymentsLayout;
    this.pageBasketOrderSummaryPageSpinnerPayments = pageBasketOrderSummaryPageSpinnerPayments;
    this.pageBasketOrderSummaryPaymentLabel = pageBasketOrderSummaryPaymentLabel;
    this.pageBasketOrderSummaryPaymentsLayout = pageBasketOrderSummaryPaymentsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, without any parent layout parameters.
   */
  @NonNull
  public static ViewAssortmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssortmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment happens in the addView call below and
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_assortment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssortmentPaymentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run from arrow_icon to page_basket_order_summary_payments_layout. If arrow_icon and
    // the dpayments layout exist but the spinner ID does not, the block is left with id set to
    // page_basket_order_summary_page_spinner_payments, and the last two IDs are never searched.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_dpayments_layout;
      View pageBasketOrderSummaryDpaymentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryDpaymentsLayout == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_page_spinner_payments;
      Spinner pageBasketOrderSummaryPageSpinnerPayments = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryPageSpinnerPayments == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_payment_label;
      TextView pageBasketOrderSummaryPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryPaymentLabel == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_payments_layout;
      RelativeLayout pageBasketOrderSummaryPaymentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryPaymentsLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout; the found views are
      // passed in constructor parameter order.
      return new ViewAssortmentPaymentBinding((RelativeLayout) rootView, arrowIcon,
          pageBasketOrderSummaryDpaymentsLayout, pageBasketOrderSummaryPageSpinnerPayments,
          pageBasketOrderSummaryPaymentLabel, pageBasketOrderSummaryPaymentsLayout);
    }
    // Reached only via a break, when id holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
