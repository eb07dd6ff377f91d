/*
 * Holds typed references to the child views of the page_basket_order_summary_page_fair layout, so
 * callers can reach them without their own findViewById calls. Either inflate overload builds the
 * view tree from the layout resource, optionally adds it to a parent, and hands the root to bind.
 * bind looks up each required child by id in a fixed order and calls the private constructor only
 * when every lookup succeeds. Because bind throws at the first failed lookup, an instance never
 * holds a null field. All fields are final and set once, so views that are added or replaced in
 * the tree later are not reflected here.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

/**
 * Implementing ViewBinding lets generic code get the root of any binding through getRoot. Every
 * public field is final and non-null, and each points at a view somewhere below rootView.
 */
public final class PageBasketOrderSummaryPageFairBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the passed root to that class. getRoot returns it
   * unchanged, so it is the very view that inflate created or that the caller passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The six dividers are bound as plain View, so only View methods are available on them without a
   * cast. bind looks them up first, in the order eight, five, one, seven, six, two, and that order
   * decides which id is reported when several are absent.
   */
  @NonNull
  public final View dividerEight;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerSeven;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView pageBasketOrderSummaryAddressLabel;

  @NonNull
  public final RelativeLayout pageBasketOrderSummaryAddressLayout;

  @NonNull
  public final TextView pageBasketOrderSummaryAssortments;

  @NonNull
  public final TextView pageBasketOrderSummaryAssortmentsLabel;

  @NonNull
  public final TextView pageBasketOrderSummaryBrutto;

  @NonNull
  public final TextView pageBasketOrderSummaryBruttoLabel;

  @NonNull
  public final RelativeLayout pageBasketOrderSummaryButtonsLayout;

  @NonNull
  public final TextView pageBasketOrderSummaryClient;

  @NonNull
  public final TextView pageBasketOrderSummaryClientLabel;

  @NonNull
  public final RelativeLayout pageBasketOrderSummaryCostLayout;

  /**
   * As a LinearLayout, callers can add or remove children directly. The binding holds only the
   * container, not anything placed inside it later.
   */
  @NonNull
  public final LinearLayout pageBasketOrderSummaryDeadlineDatesContainer;

  @NonNull
  public final RelativeLayout pageBasketOrderSummaryInfoLayout;

  @NonNull
  public final TextView pageBasketOrderSummaryNetto;

  @NonNull
  public final TextView pageBasketOrderSummaryNettoLabel;

  /**
   * The layout must declare an AppCompatCheckBox, or a subclass, at this id, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox pageBasketOrderSummaryPageCheckboxCost;

  /**
   * Both spinners are plain android.widget.Spinner. The binding holds only the views; adapters and
   * selection listeners must be set by the caller.
   */
  @NonNull
  public final Spinner pageBasketOrderSummaryPageSpinnerAddress;

  @NonNull
  public final Spinner pageBasketOrderSummaryPageSpinnerPayments;

  /**
   * Although its name says spinner, this field is an EditText, and bind requires the view at
   * page_basket_order_summary_page_spinner_remarks to be one.
   */
  @NonNull
  public final EditText pageBasketOrderSummaryPageSpinnerRemarks;

  /**
   * Both order entries are bound as TextView, so callers see only TextView and View methods on
   * them. The second entry uses the id with the _2 suffix.
   */
  @NonNull
  public final TextView pageBasketOrderSummaryPageTwButtonOrder;

  @NonNull
  public final TextView pageBasketOrderSummaryPageTwButtonOrder2;

  @NonNull
  public final TextView pageBasketOrderSummaryPaymentLabel;

  @NonNull
  public final RelativeLayout pageBasketOrderSummaryPaymentsLayout;

  @NonNull
  public final TextView pageBasketOrderSummaryRemarksLabel;

  @NonNull
  public final RelativeLayout pageBasketOrderSummaryWorthLayout;

  /**
   * Bound as a FrameLayout rather than a ProgressBar. Callers can only treat it as a container,
   * for example by changing its visibility.
   */
  @NonNull
  public final FrameLayout progressBar;

  /**
   * The navigation bar's class comes from the library's Modules.NavigationBar.in_app package. It
   * is the last lookup in bind, so it is reported only when every earlier view is present.
   */
  @NonNull
  public final SimpleNavigationBar topBar;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null. Many parameters share a type, so the call in bind must list the arguments
   * in exactly this order; a swap would still compile and would bind the wrong views.
   */
  private PageBasketOrderSummaryPageFairBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerEight, @NonNull View dividerFive, @NonNull View dividerOne,
      @NonNull View dividerSeven, @NonNull View dividerSix, @NonNull View dividerTwo,
      @NonNull TextView pageBasketOrderSummaryAddressLabel,
      @NonNull RelativeLayout pageBasketOrderSummaryAddressLayout,
      @NonNull TextView pageBasketOrderSummaryAssortments,
      @NonNull TextView pageBasketOrderSummaryAssortmentsLabel,
      @NonNull TextView pageBasketOrderSummaryBrutto,
      @NonNull TextView pageBasketOrderSummaryBruttoLabel,
      @NonNull RelativeLayout pageBasketOrderSummaryButtonsLayout,
      @NonNull TextView pageBasketOrderSummaryClient,
      @NonNull TextView pageBasketOrderSummaryClientLabel,
      @NonNull RelativeLayout pageBasketOrderSummaryCostLayout,
      @NonNull LinearLayout pageBasketOrderSummaryDeadlineDatesContainer,
      @NonNull RelativeLayout pageBasketOrderSummaryInfoLayout,
      @NonNull TextView pageBasketOrderSummaryNetto,
      @NonNull TextView pageBasketOrderSummaryNettoLabel,
      @NonNull AppCompatCheckBox pageBasketOrderSummaryPageCheckboxCost,
      @NonNull Spinner pageBasketOrderSummaryPageSpinnerAddress,
      @NonNull Spinner pageBasketOrderSummaryPageSpinnerPayments,
      @NonNull EditText pageBasketOrderSummaryPageSpinnerRemarks,
      @NonNull TextView pageBasketOrderSummaryPageTwButtonOrder,
      @NonNull TextView pageBasketOrderSummaryPageTwButtonOrder2,
      @NonNull TextView pageBasketOrderSummaryPaymentLabel,
      @NonNull RelativeLayout pageBasketOrderSummaryPaymentsLayout,
      @NonNull TextView pageBasketOrderSummaryRemarksLabel,
      @NonNull RelativeLayout pageBasketOrderSummaryWorthLayout,
      @NonNull FrameLayout progressBar, @NonNull SimpleNavigationBar topBar) {
    // Plain field copies: no view is configured, measured or given listeners here.
    this.rootView = rootView;
    this.dividerEight = dividerEight;
    this.dividerFive = dividerFive;
    this.dividerOne = dividerOne;
    this.dividerSeven = dividerSeven;
    this.dividerSix = dividerSix;
    this.dividerTwo = dividerTwo;
    this.pageBasketOrderSummaryAddressLabel = pageBasketOrderSummaryAddressLabel;
    this.pageBasketOrderSummaryAddressLayout = pageBasketOrderSummaryAddressLayout;
    this.pageBasketOrderSummaryAssortments = pageBasketOrderSummaryAssortments;
    this.pageBasketOrderSummaryAssortmentsLabel = pageBasketOrderSummaryAssortmentsLabel;
    this.pageBasketOrderSummaryBrutto = pageBasketOrderSummaryBrutto;
    this.pageBasketOrderSummaryBruttoLabel = pageBasketOrderSummaryBruttoLabel;
    this.pageBasketOrderSummaryButtonsLayout = pageBasketOrderSummaryButtonsLayout;
    this.pageBasketOrderSummaryClient = pageBasketOrderSummaryClient;
    this.pageBasketOrderSummaryClientLabel = pageBasketOrderSummaryClientLabel;
    this.pageBasketOrderSummaryCostLayout = pageBasketOrderSummaryCostLayout;
    this.pageBasketOrderSummaryDeadlineDatesContainer = pageBasketOrderSummaryDeadlineDatesContainer;
    this.pageBasketOrderSummaryInfoLayout = pageBasketOrderSummaryInfoLayout;
    this.pageBasketOrderSummaryNetto = pageBasketOrderSummaryNetto;
    this.pageBasketOrderSummaryNettoLabel = pageBasketOrderSummaryNettoLabel;
    this.pageBasketOrderSummaryPageCheckboxCost = pageBasketOrderSummaryPageCheckboxCost;
    this.pageBasketOrderSummaryPageSpinnerAddress = pageBasketOrderSummaryPageSpinnerAddress;
    this.pageBasketOrderSummaryPageSpinnerPayments = pageBasketOrderSummaryPageSpinnerPayments;
    this.pageBasketOrderSummaryPageSpinnerRemarks = pageBasketOrderSummaryPageSpinnerRemarks;
    this.pageBasketOrderSummaryPageTwButtonOrder = pageBasketOrderSummaryPageTwButtonOrder;
    this.pageBasketOrderSummaryPageTwButtonOrder2 = pageBasketOrderSummaryPageTwButtonOrder2;
    this.pageBasketOrderSummaryPaymentLabel = pageBasketOrderSummaryPaymentLabel;
    this.pageBasketOrderSummaryPaymentsLayout = pageBasketOrderSummaryPaymentsLayout;
    this.pageBasketOrderSummaryRemarksLabel = pageBasketOrderSummaryRemarksLabel;
    this.pageBasketOrderSummaryWorthLayout = pageBasketOrderSummaryWorthLayout;
    this.progressBar = progressBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root without checking its children again.
    return rootView;
  }

  /**
   * Shortcut with no parent. The root's own layout_ attributes get no parent to build LayoutParams
   * from, and the view is not attached, so the caller must place getRoot() into a hierarchy.
   */
  @NonNull
  public static PageBasketOrderSummaryPageFairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, parent is dereferenced
   * directly.
   */
  @NonNull
  public static PageBasketOrderSummaryPageFairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams for the root
    // from the parent's type while putting off the attach. The call then returns the inflated root
    // itself.
    View root = inflater.inflate(R.layout.page_basket_order_summary_page_fair, parent, false);
    // Attaching here with addView keeps root as the value handed to bind. Inflating with
    // attachToRoot true would return the parent instead of the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after the optional attach. If a view is missing, bind throws even though
    // root may already sit inside parent.
    return bind(root);
  }

  /**
   * Works on any root, not only one from inflate. The root must be a RelativeLayout, and that cast
   * runs only after every child has been found.
   */
  @NonNull
  public static PageBasketOrderSummaryPageFairBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    // The block ends in a return, so control can never fall out of it normally. Reaching the code
    // after the block therefore always means that one lookup returned null.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView and does not match rootView itself.
      id = R.id.divider_eight;
      // The lookup's generic result is cast to the declared local type. Plain View accepts any
      // view class, but for the typed locals below, a view of the wrong class throws
      // ClassCastException instead of being reported as missing.
      View dividerEight = ViewBindings.findChildViewById(rootView, id);
      if (dividerEight == null) {
        break missingId;
      }

      id = R.id.divider_five;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_seven;
      View dividerSeven = ViewBindings.findChildViewById(rootView, id);
      if (dividerSeven == null) {
        break missingId;
      }

      id = R.id.divider_six;
      View dividerSix = ViewBindings.findChildViewById(rootView, id);
      if (dividerSix == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_address_label;
      TextView pageBasketOrderSummaryAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryAddressLabel == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_address_layout;
      RelativeLayout pageBasketOrderSummaryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryAddressLayout == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_assortments;
      TextView pageBasketOrderSummaryAssortments = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryAssortments == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_assortments_label;
      TextView pageBasketOrderSummaryAssortmentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryAssortmentsLabel == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_brutto;
      TextView pageBasketOrderSummaryBrutto = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryBrutto == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_brutto_label;
      TextView pageBasketOrderSummaryBruttoLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryBruttoLabel == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_buttons_layout;
      RelativeLayout pageBasketOrderSummaryButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryButtonsLayout == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_client;
      TextView pageBasketOrderSummaryClient = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryClient == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_client_label;
      TextView pageBasketOrderSummaryClientLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryClientLabel == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_cost_layout;
      RelativeLayout pageBasketOrderSummaryCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryCostLayout == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_deadline_dates_container;
      LinearLayout pageBasketOrderSummaryDeadlineDatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryDeadlineDatesContainer == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_info_layout;
      RelativeLayout pageBasketOrderSummaryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryInfoLayout == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_netto;
      TextView pageBasketOrderSummaryNetto = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryNetto == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_netto_label;
      TextView pageBasketOrderSummaryNettoLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryNettoLabel == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_page_checkbox_cost;
      // AppCompatCheckBox extends CheckBox, so a plain CheckBox at this id fails the cast here.
      AppCompatCheckBox pageBasketOrderSummaryPageCheckboxCost = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryPageCheckboxCost == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_page_spinner_address;
      Spinner pageBasketOrderSummaryPageSpinnerAddress = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryPageSpinnerAddress == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_page_spinner_payments;
      Spinner pageBasketOrderSummaryPageSpinnerPayments = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryPageSpinnerPayments == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_page_spinner_remarks;
      // The local is typed EditText, so a Spinner at this id throws ClassCastException here,
      // whatever the id's name says.
      EditText pageBasketOrderSummaryPageSpinnerRemarks = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryPageSpinnerRemarks == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_page_tw_button_order;
      TextView pageBasketOrderSummaryPageTwButtonOrder = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryPageTwButtonOrder == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_page_tw_button_order_2;
      TextView pageBasketOrderSummaryPageTwButtonOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryPageTwButtonOrder2 == null) {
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

      id = R.id.page_basket_order_summary_remarks_label;
      TextView pageBasketOrderSummaryRemarksLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryRemarksLabel == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_worth_layout;
      RelativeLayout pageBasketOrderSummaryWorthLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryWorthLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Only a FrameLayout or a subclass passes here; an android.widget.ProgressBar at this id
      // does not.
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned a view. The arguments follow the constructor's
      // parameter order, with the root cast last, after every child has been confirmed.
      return new PageBasketOrderSummaryPageFairBinding((RelativeLayout) rootView, dividerEight,
          dividerFive, dividerOne, dividerSeven, dividerSix, dividerTwo,
          pageBasketOrderSummaryAddressLabel, pageBasketOrderSummaryAddressLayout,
          pageBasketOrderSummaryAssortments, pageBasketOrderSummaryAssortmentsLabel,
          pageBasketOrderSummaryBrutto, pageBasketOrderSummaryBruttoLabel,
          pageBasketOrderSummaryButtonsLayout, pageBasketOrderSummaryClient,
          pageBasketOrderSummaryClientLabel, pageBasketOrderSummaryCostLayout,
          pageBasketOrderSummaryDeadlineDatesContainer, pageBasketOrderSummaryInfoLayout,
          pageBasketOrderSummaryNetto, pageBasketOrderSummaryNettoLabel,
          pageBasketOrderSummaryPageCheckboxCost, pageBasketOrderSummaryPageSpinnerAddress,
          pageBasketOrderSummaryPageSpinnerPayments, pageBasketOrderSummaryPageSpinnerRemarks,
          pageBasketOrderSummaryPageTwButtonOrder, pageBasketOrderSummaryPageTwButtonOrder2,
          pageBasketOrderSummaryPaymentLabel, pageBasketOrderSummaryPaymentsLayout,
          pageBasketOrderSummaryRemarksLabel, pageBasketOrderSummaryWorthLayout, progressBar, topBar);
    }
    // Turns the failing id back into its full resource name, in the package:type/entry form that
    // getResourceName returns. For example, if divider_eight is found but divider_five is not, id
    // still holds R.id.divider_five, and the message ends with that name. Only the first absent
    // view is reported, because the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time, instead of at the first use of a field
    // that would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
