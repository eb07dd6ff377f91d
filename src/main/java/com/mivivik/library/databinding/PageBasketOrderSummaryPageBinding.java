/*
 * Binds the views of the basket order summary page layout to typed fields, so callers can reach
 * each view without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which pass the new tree to bind, or calls bind directly on a tree that is
 * already inflated. bind looks up every required child by id in a fixed order and builds the
 * binding through the private constructor only when all of them are found. The first absent id
 * stops the search, and bind throws a NullPointerException that names that resource. The resulting
 * object holds the root and every bound child, and none of these references change after
 * construction.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Implements ViewBinding, so getRoot gives the layout's root. The public final fields let a screen
 * work with the views directly, for example by filling the netto and brutto texts or reading the
 * spinners, without its own findViewById calls.
 */
public final class PageBasketOrderSummaryPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. The same instance is the view that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The divider views are stored as plain View, because bind asks for no narrower type for them.
   * Only the six divider ids looked up in bind get a field. A further divider id in the layout
   * would also need a lookup in bind, a constructor parameter and a field.
   */
  @NonNull
  public final View dividerEight;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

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

  @NonNull
  public final LinearLayout pageBasketOrderSummaryDeadlineDatesContainer;

  @NonNull
  public final RelativeLayout pageBasketOrderSummaryInfoLayout;

  @NonNull
  public final TextView pageBasketOrderSummaryNetto;

  @NonNull
  public final TextView pageBasketOrderSummaryNettoLabel;

  /**
   * The view with this id must be an AppCompatCheckBox or a subclass of it. findChildViewById
   * returns a generic type, so the assignment in bind casts the result and throws
   * ClassCastException when the types do not match.
   */
  @NonNull
  public final AppCompatCheckBox pageBasketOrderSummaryPageCheckboxCost;

  @NonNull
  public final Spinner pageBasketOrderSummaryPageSpinnerAddress;

  @NonNull
  public final ImageView pageBasketOrderSummaryPageSpinnerAddressArrow;

  @NonNull
  public final Spinner pageBasketOrderSummaryPageSpinnerPayments;

  /**
   * Typed as EditText, so callers read what the user entered through getText and not through a
   * selected item. Go by this type, not by the field name.
   */
  @NonNull
  public final EditText pageBasketOrderSummaryPageSpinnerRemarks;

  /**
   * Both order actions are bound as TextView, so a caller can attach click handling only through
   * the listener methods that every View has.
   */
  @NonNull
  public final TextView pageBasketOrderSummaryPageTwButtonOrder;

  @NonNull
  public final TextView pageBasketOrderSummaryPageTwButtonSaveOrder;

  @NonNull
  public final TextView pageBasketOrderSummaryPaymentLabel;

  @NonNull
  public final RelativeLayout pageBasketOrderSummaryPaymentsLayout;

  @NonNull
  public final TextView pageBasketOrderSummaryRemarksLabel;

  @NonNull
  public final RelativeLayout pageBasketOrderSummaryWorthLayout;

  /**
   * Typed as FrameLayout, not as a ProgressBar, so callers can only use View and FrameLayout
   * operations on it, such as changing its visibility.
   */
  @NonNull
  public final FrameLayout progressBar;

  /**
   * Resolved like every other child. The view in the layout must be a SimpleNavigationBar, or the
   * cast in bind fails.
   */
  @NonNull
  public final SimpleNavigationBar topBar;

  private PageBasketOrderSummaryPageBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerEight, @NonNull View dividerFive, @NonNull View dividerFour,
      @NonNull View dividerOne, @NonNull View dividerSix, @NonNull View dividerTwo,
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
      @NonNull TextView pageBasketOrderSummaryNetto, @NonNull TextView pageBasketOrderSummaryNettoLabel,
      @NonNull AppCompatCheckBox pageBasketOrderSummaryPageCheckboxCost,
      @NonNull Spinner pageBasketOrderSummaryPageSpinnerAddress,
      @NonNull ImageView pageBasketOrderSummaryPageSpinnerAddressArrow,
      @NonNull Spinner pageBasketOrderSummaryPageSpinnerPayments,
      @NonNull EditText pageBasketOrderSummaryPageSpinnerRemarks,
      @NonNull TextView pageBasketOrderSummaryPageTwButtonOrder,
      @NonNull TextView pageBasketOrderSummaryPageTwButtonSaveOrder,
      @NonNull TextView pageBasketOrderSummaryPaymentLabel,
      @NonNull RelativeLayout pageBasketOrderSummaryPaymentsLayout,
      @NonNull TextView pageBasketOrderSummaryRemarksLabel,
      @NonNull RelativeLayout pageBasketOrderSummaryWorthLayout, @NonNull FrameLayout progressBar,
      @NonNull SimpleNavigationBar topBar) {
    // Each field is final, so every parameter must be assigned exactly once here. A new field
    // needs a matching parameter and assignment, or the class will not compile.
    this.rootView = rootView;
    this.dividerEight = dividerEight;
    this.dividerFive = dividerFive;
    this.dividerFour = dividerFour;
    this.dividerOne = dividerOne;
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
    this.pageBasketOrderSummaryPageSpinnerAddressArrow = pageBasketOrderSummaryPageSpinnerAddressArrow;
    this.pageBasketOrderSummaryPageSpinnerPayments = pageBasketOrderSummaryPageSpinnerPayments;
    this.pageBasketOrderSummaryPageSpinnerRemarks = pageBasketOrderSummaryPageSpinnerRemarks;
    this.pageBasketOrderSummaryPageTwButtonOrder = pageBasketOrderSummaryPageTwButtonOrder;
    this.pageBasketOrderSummaryPageTwButtonSaveOrder = pageBasketOrderSummaryPageTwButtonSaveOrder;
    this.pageBasketOrderSummaryPaymentLabel = pageBasketOrderSummaryPaymentLabel;
    this.pageBasketOrderSummaryPaymentsLayout = pageBasketOrderSummaryPaymentsLayout;
    this.pageBasketOrderSummaryRemarksLabel = pageBasketOrderSummaryRemarksLabel;
    this.pageBasketOrderSummaryWorthLayout = pageBasketOrderSummaryWorthLayout;
    this.progressBar = progressBar;
    this.topBar = topBar;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout. The cast in bind guarantees
   * that type, so callers get it without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. Because of that, LayoutInflater ignores the layout_ attributes on
   * the XML root, and the caller has to attach getRoot itself, for example as an activity's
   * content view.
   */
  @NonNull
  public static PageBasketOrderSummaryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be null only when attachToParent is false. With a null parent and attachToParent
   * true, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static PageBasketOrderSummaryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build fitting LayoutParams from the root's XML
    // attributes. attachToRoot stays false so that this method, and not the inflater, decides
    // whether to attach. The inflater then returns the new root itself rather than the parent, and
    // that root is the view bind expects.
    View root = inflater.inflate(R.layout.page_basket_order_summary_page, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. bind only searches beneath the root, so the order has no
      // effect on which views are found.
      parent.addView(root);
    }
    // Any missing view makes bind throw. When attachToParent was true, the root has already been
    // added to the parent by the time the exception propagates.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout. The cast happens only after all lookups
   * succeed, so a wrong root type shows up as a ClassCastException and not as a missing-view
   * error.
   */
  @NonNull
  public static PageBasketOrderSummaryPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block turns any failed lookup into a jump past the return, to the error code
    // below. At that point id still holds the id that could not be found. Example: if
    // divider_eight is found but divider_five is not, id equals R.id.divider_five when the break
    // runs, and that name is the one reported.
    missingId: {
      id = R.id.divider_eight;
      // ViewBindings.findChildViewById searches beneath rootView and does not match rootView
      // itself. A child with a duplicated id resolves to whichever match the search reaches first.
      View dividerEight = ViewBindings.findChildViewById(rootView, id);
      if (dividerEight == null) {
        break missingId;
      }

      id = R.id.divider_five;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.divider_four;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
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

      // From here on, the lookup order decides which missing id gets reported when more than one
      // is absent. Only the first failure in this sequence is named.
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

      // A view that exists but has a different class does not break out of the block. It fails at
      // this assignment with a ClassCastException and never reaches the missing-id message.
      id = R.id.page_basket_order_summary_page_checkbox_cost;
      AppCompatCheckBox pageBasketOrderSummaryPageCheckboxCost = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryPageCheckboxCost == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_page_spinner_address;
      Spinner pageBasketOrderSummaryPageSpinnerAddress = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryPageSpinnerAddress == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_page_spinner_address_arrow;
      ImageView pageBasketOrderSummaryPageSpinnerAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryPageSpinnerAddressArrow == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_page_spinner_payments;
      Spinner pageBasketOrderSummaryPageSpinnerPayments = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryPageSpinnerPayments == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_page_spinner_remarks;
      EditText pageBasketOrderSummaryPageSpinnerRemarks = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryPageSpinnerRemarks == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_page_tw_button_order;
      TextView pageBasketOrderSummaryPageTwButtonOrder = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryPageTwButtonOrder == null) {
        break missingId;
      }

      id = R.id.page_basket_order_summary_page_tw_button_save_order;
      TextView pageBasketOrderSummaryPageTwButtonSaveOrder = ViewBindings.findChildViewById(rootView, id);
      if (pageBasketOrderSummaryPageTwButtonSaveOrder == null) {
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

      // Each lookup follows the same pattern of record id, search, null check and break. A new
      // view therefore needs all three steps, or a missing view would pass unnoticed as a null
      // field.
      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The last required lookup. Once it succeeds, the code has a non-null local for every
      // constructor parameter.
      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. Here the root is cast to RelativeLayout,
      // and the locals are passed in the order of the constructor's parameters.
      return new PageBasketOrderSummaryPageBinding((RelativeLayout) rootView, dividerEight,
          dividerFive, dividerFour, dividerOne, dividerSix, dividerTwo,
          pageBasketOrderSummaryAddressLabel, pageBasketOrderSummaryAddressLayout,
          pageBasketOrderSummaryAssortments, pageBasketOrderSummaryAssortmentsLabel,
          pageBasketOrderSummaryBrutto, pageBasketOrderSummaryBruttoLabel,
          pageBasketOrderSummaryButtonsLayout, pageBasketOrderSummaryClient,
          pageBasketOrderSummaryClientLabel, pageBasketOrderSummaryCostLayout,
          pageBasketOrderSummaryDeadlineDatesContainer, pageBasketOrderSummaryInfoLayout,
          pageBasketOrderSummaryNetto, pageBasketOrderSummaryNettoLabel,
          pageBasketOrderSummaryPageCheckboxCost, pageBasketOrderSummaryPageSpinnerAddress,
          pageBasketOrderSummaryPageSpinnerAddressArrow, pageBasketOrderSummaryPageSpinnerPayments,
          pageBasketOrderSummaryPageSpinnerRemarks, pageBasketOrderSummaryPageTwButtonOrder,
          pageBasketOrderSummaryPageTwButtonSaveOrder, pageBasketOrderSummaryPaymentLabel,
          pageBasketOrderSummaryPaymentsLayout, pageBasketOrderSummaryRemarksLabel,
          pageBasketOrderSummaryWorthLayout, progressBar, topBar);
    }
    // Runs only after a break. getResourceName turns the failing id into its full resource name in
    // package:type/entry form, and it throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries the resolved name,
    // for example one ending in id/divider_five for the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
