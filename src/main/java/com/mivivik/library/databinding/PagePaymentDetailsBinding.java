/*
 * Binds the page_payment_details layout to twenty-six typed view fields plus its RelativeLayout
 * root: twenty-two TextViews, one LinearLayout, one RelativeLayout, one TopBar and one Button.
 * Both inflate overloads build the view tree from the layout resource and pass its root to bind,
 * which is the sole creator of instances. bind resolves each id under that root in declaration
 * order, and only when all twenty-six resolve does it call the private constructor with them in
 * that same order. The first id that fails ends the method with a NullPointerException carrying
 * that id's resource name, so no instance ever exists with a missing view.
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

import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.R;

public final class PagePaymentDetailsBinding implements ViewBinding {
  /**
   * The layout's top view as passed to bind, cast to RelativeLayout; getRoot is its only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Twenty of the TextViews come in ten name pairs, each second name adding Value to the first,
   * such as itemListFinanceCode and itemListFinanceCodeValue; nothing in this class links the two
   * beyond their names.
   */
  @NonNull
  public final TextView itemListFinanceCode;

  @NonNull
  public final TextView itemListFinanceCodeValue;

  @NonNull
  public final TextView itemListFinanceDate;

  @NonNull
  public final TextView itemListFinanceDateValue;

  @NonNull
  public final TextView itemListFinanceDelay;

  @NonNull
  public final TextView itemListFinanceDelayValue;

  @NonNull
  public final TextView itemListFinanceDocumentValue;

  /**
   * Pairs with itemListFinanceDocumentValue under the same suffix rule, which gives the doubled
   * Value; its id is item_list_finance_document_value_value.
   */
  @NonNull
  public final TextView itemListFinanceDocumentValueValue;

  @NonNull
  public final TextView itemListFinanceDueDate;

  @NonNull
  public final TextView itemListFinanceDueDateValue;

  @NonNull
  public final TextView itemListFinanceFinancePaymentType;

  @NonNull
  public final TextView itemListFinanceFinancePaymentTypeValue;

  @NonNull
  public final TextView itemListFinanceNumber;

  @NonNull
  public final TextView itemListFinanceNumberValue;

  @NonNull
  public final TextView itemListFinancePartPayment;

  @NonNull
  public final TextView itemListFinancePartPaymentValue;

  @NonNull
  public final TextView itemListFinanceStatus;

  @NonNull
  public final TextView itemListFinanceStatusValue;

  /**
   * The only LinearLayout here; it is found by id like the TextViews, and this class does not
   * record which of them, if any, sit inside it.
   */
  @NonNull
  public final LinearLayout itemListFinanceTexts;

  @NonNull
  public final TextView itemListFinanceValue;

  @NonNull
  public final TextView itemListFinanceValueValue;

  @NonNull
  public final TextView pageFinanceDetails;

  @NonNull
  public final RelativeLayout pageFinanceDetailsBottomSection;

  /**
   * Uses the id page_finance_details_top_bar, the same id PagePaymentPlatformBinding looks up;
   * each bind searches only under the root it was given, so the shared id resolves separately for
   * each layout.
   */
  @NonNull
  public final TopBar pageFinanceDetailsTopBar;

  @NonNull
  public final TextView pageFinancePriceTotal;

  /**
   * The single Button, reached like the other views only after bind has found all of them.
   */
  @NonNull
  public final Button toPaymentPage;

  /**
   * Twenty-two of these parameters are TextViews, so a swapped pair compiles yet wires a field to
   * the wrong text; keep the parameters, the assignments and the call at the end of bind in one
   * order when adding or removing a view.
   */
  private PagePaymentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemListFinanceCode, @NonNull TextView itemListFinanceCodeValue,
      @NonNull TextView itemListFinanceDate, @NonNull TextView itemListFinanceDateValue,
      @NonNull TextView itemListFinanceDelay, @NonNull TextView itemListFinanceDelayValue,
      @NonNull TextView itemListFinanceDocumentValue,
      @NonNull TextView itemListFinanceDocumentValueValue,
      @NonNull TextView itemListFinanceDueDate, @NonNull TextView itemListFinanceDueDateValue,
      @NonNull TextView itemListFinanceFinancePaymentType,
      @NonNull TextView itemListFinanceFinancePaymentTypeValue,
      @NonNull TextView itemListFinanceNumber, @NonNull TextView itemListFinanceNumberValue,
      @NonNull TextView itemListFinancePartPayment,
      @NonNull TextView itemListFinancePartPaymentValue,
      @NonNull TextView itemListFinanceStatus, @NonNull TextView itemListFinanceStatusValue,
      @NonNull LinearLayout itemListFinanceTexts, @NonNull TextView itemListFinanceValue,
      @NonNull TextView itemListFinanceValueValue, @NonNull TextView pageFinanceDetails,
      @NonNull RelativeLayout pageFinanceDetailsBottomSection,
      @NonNull TopBar pageFinanceDetailsTopBar, @NonNull TextView pageFinancePriceTotal,
      @NonNull Button toPaymentPage) {
    this.rootView = rootView;
    this.itemListFinanceCode = itemListFinanceCode;
    this.itemListFinanceCodeValue = itemListFinanceCodeValue;
    this.itemListFinanceDate = itemListFinanceDate;
    this.itemListFinanceDateValue = itemListFinanceDateValue;
    this.itemListFinanceDelay = itemListFinanceDelay;
    this.itemListFinanceDelayValue = itemListFinanceDelayValue;
    this.itemListFinanceDocumentValue = itemListFinanceDocumentValue;
    this.itemListFinanceDocumentValueValue = itemListFinanceDocumentValueValue;
    this.itemListFinanceDueDate = itemListFinanceDueDate;
    this.itemListFinanceDueDateValue = itemListFinanceDueDateValue;
    this.itemListFinanceFinancePaymentType = itemListFinanceFinancePaymentType;
    this.itemListFinanceFinancePaymentTypeValue = itemListFinanceFinancePaymentTypeValue;
    this.itemListFinanceNumber = itemListFinanceNumber;
    this.itemListFinanceNumberValue = itemListFinanceNumberValue;
    this.itemListFinancePartPayment = itemListFinancePartPayment;
    this.itemListFinancePartPaymentValue = itemListFinancePartPaymentValue;
    this.itemListFinanceStatus = itemListFinanceStatus;
    this.itemListFinanceStatusValue = itemListFinanceStatusValue;
    this.itemListFinanceTexts = itemListFinanceTexts;
    this.itemListFinanceValue = itemListFinanceValue;
    this.itemListFinanceValueValue = itemListFinanceValueValue;
    this.pageFinanceDetails = pageFinanceDetails;
    this.pageFinanceDetailsBottomSection = pageFinanceDetailsBottomSection;
    this.pageFinanceDetailsTopBar = pageFinanceDetailsTopBar;
    this.pageFinancePriceTotal = pageFinancePriceTotal;
    this.toPaymentPage = toPaymentPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout received by bind, unchanged, so what is attached or shown is the
    // inflated tree itself.
    return rootView;
  }

  @NonNull
  public static PagePaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and the result stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent shape the root's layout params while LayoutInflater
    // still returns the layout's own root, which bind requires; attaching, if wanted, happens
    // next.
    View root = inflater.inflate(R.layout.page_payment_details, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null, as addView is
      // called on it without a check.
      parent.addView(root);
    }
    // Both inflate paths end here, so they share bind's checks and its exception on a missing
    // view.
    return bind(root);
  }

  @NonNull
  public static PagePaymentDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    // Every failed lookup breaks straight to the code after this block, skipping the constructor;
    // the return inside runs only after all twenty-six lookups succeed. If item_list_finance_date
    // and to_payment_page were both missing, the error would name item_list_finance_date, the
    // third lookup, because checking stops there.
    missingId: {
      id = R.id.item_list_finance_code;
      // The generic lookup is checked against TextView on assignment, so a view with this id but a
      // different class throws ClassCastException at this line rather than being treated as
      // missing.
      TextView itemListFinanceCode = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceCode == null) {
        break missingId;
      }

      id = R.id.item_list_finance_code_value;
      TextView itemListFinanceCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceCodeValue == null) {
        break missingId;
      }

      id = R.id.item_list_finance_date;
      TextView itemListFinanceDate = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceDate == null) {
        break missingId;
      }

      id = R.id.item_list_finance_date_value;
      TextView itemListFinanceDateValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceDateValue == null) {
        break missingId;
      }

      id = R.id.item_list_finance_delay;
      TextView itemListFinanceDelay = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceDelay == null) {
        break missingId;
      }

      id = R.id.item_list_finance_delay_value;
      TextView itemListFinanceDelayValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceDelayValue == null) {
        break missingId;
      }

      id = R.id.item_list_finance_document_value;
      TextView itemListFinanceDocumentValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceDocumentValue == null) {
        break missingId;
      }

      id = R.id.item_list_finance_document_value_value;
      TextView itemListFinanceDocumentValueValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceDocumentValueValue == null) {
        break missingId;
      }

      id = R.id.item_list_finance_due_date;
      TextView itemListFinanceDueDate = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceDueDate == null) {
        break missingId;
      }

      id = R.id.item_list_finance_due_date_value;
      TextView itemListFinanceDueDateValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceDueDateValue == null) {
        break missingId;
      }

      id = R.id.item_list_finance_finance_payment_type;
      TextView itemListFinanceFinancePaymentType = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceFinancePaymentType == null) {
        break missingId;
      }

      id = R.id.item_list_finance_finance_payment_type_value;
      TextView itemListFinanceFinancePaymentTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceFinancePaymentTypeValue == null) {
        break missingId;
      }

      id = R.id.item_list_finance_number;
      TextView itemListFinanceNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceNumber == null) {
        break missingId;
      }

      id = R.id.item_list_finance_number_value;
      TextView itemListFinanceNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceNumberValue == null) {
        break missingId;
      }

      id = R.id.item_list_finance_part_payment;
      TextView itemListFinancePartPayment = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinancePartPayment == null) {
        break missingId;
      }

      id = R.id.item_list_finance_part_payment_value;
      TextView itemListFinancePartPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinancePartPaymentValue == null) {
        break missingId;
      }

      id = R.id.item_list_finance_status;
      TextView itemListFinanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceStatus == null) {
        break missingId;
      }

      id = R.id.item_list_finance_status_value;
      TextView itemListFinanceStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceStatusValue == null) {
        break missingId;
      }

      id = R.id.item_list_finance_texts;
      // Here the expected type changes to LinearLayout; a TextView or any other class under this
      // id would fail the assignment with ClassCastException before the null check.
      LinearLayout itemListFinanceTexts = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceTexts == null) {
        break missingId;
      }

      id = R.id.item_list_finance_value;
      TextView itemListFinanceValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceValue == null) {
        break missingId;
      }

      id = R.id.item_list_finance_value_value;
      TextView itemListFinanceValueValue = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceValueValue == null) {
        break missingId;
      }

      id = R.id.page_finance_details;
      TextView pageFinanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (pageFinanceDetails == null) {
        break missingId;
      }

      id = R.id.page_finance_details_bottom_section;
      RelativeLayout pageFinanceDetailsBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (pageFinanceDetailsBottomSection == null) {
        break missingId;
      }

      id = R.id.page_finance_details_top_bar;
      // TopBar is the app's own view class; its lookup works like the platform ones and needs the
      // view with this id to be a TopBar or a subclass.
      TopBar pageFinanceDetailsTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageFinanceDetailsTopBar == null) {
        break missingId;
      }

      id = R.id.page_finance_price_total;
      TextView pageFinancePriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (pageFinancePriceTotal == null) {
        break missingId;
      }

      id = R.id.to_payment_page;
      // Last of the twenty-six lookups; passing this check is what lets control reach the
      // constructor call.
      Button toPaymentPage = ViewBindings.findChildViewById(rootView, id);
      if (toPaymentPage == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // RelativeLayout fails with ClassCastException at this point.
      return new PagePaymentDetailsBinding((RelativeLayout) rootView, itemListFinanceCode,
          itemListFinanceCodeValue, itemListFinanceDate, itemListFinanceDateValue,
          itemListFinanceDelay, itemListFinanceDelayValue, itemListFinanceDocumentValue,
          itemListFinanceDocumentValueValue, itemListFinanceDueDate, itemListFinanceDueDateValue,
          itemListFinanceFinancePaymentType, itemListFinanceFinancePaymentTypeValue,
          itemListFinanceNumber, itemListFinanceNumberValue, itemListFinancePartPayment,
          itemListFinancePartPaymentValue, itemListFinanceStatus, itemListFinanceStatusValue,
          itemListFinanceTexts, itemListFinanceValue, itemListFinanceValueValue, pageFinanceDetails,
          pageFinanceDetailsBottomSection, pageFinanceDetailsTopBar, pageFinancePriceTotal,
          toPaymentPage);
    }
    // Resolves the failing id to its package:type/entry name, so the message shows a readable id,
    // such as one ending in id/page_finance_price_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
