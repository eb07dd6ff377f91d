/*
 * Wraps one inflated row layout holding a checkbox, paired label and value text views, two images,
 * a container and a shadow view, and hands each of them out as a typed field. Instances are built
 * only through bind, either directly on an existing view or through the inflate overloads, which
 * inflate the layout and then delegate to bind. bind looks up each view by id under the root in a
 * fixed order and throws on the first one it cannot find, so a returned binding holds all nineteen
 * child views plus the root. Every field is final and set once in the private constructor, so the
 * same views stay reachable for the binding's lifetime.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemFinanceListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it receives to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is filled from a separate id lookup in bind, so dropping any one of these ids from
   * the layout makes bind throw instead of returning a partial binding.
   */
  @NonNull
  public final CheckBox itemListFinanceCheckbox;

  @NonNull
  public final FrameLayout itemListFinanceCheckboxHolder;

  /**
   * Text views come in label and value pairs such as itemListFinanceCode and
   * itemListFinanceCodeValue, and both members of each pair are required.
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
  public final TextView itemListFinanceDueDate;

  @NonNull
  public final TextView itemListFinanceDueDateValue;

  @NonNull
  public final TextView itemListFinanceNumber;

  @NonNull
  public final TextView itemListFinanceNumberValue;

  @NonNull
  public final TextView itemListFinanceShowDetails;

  @NonNull
  public final ImageView itemListFinanceSplitPayment;

  @NonNull
  public final LinearLayout itemListFinanceTexts;

  @NonNull
  public final TextView itemListFinanceValue;

  @NonNull
  public final TextView itemListFinanceValueValue;

  @NonNull
  public final ImageView itemListTooltipIcon;

  /**
   * Typed as plain View, so any view class under the shadow id satisfies the lookup.
   */
  @NonNull
  public final View shadow;

  /**
   * Private, so a binding exists only after bind has found every view; the arguments are stored as
   * given with no checks of their own.
   */
  private ItemFinanceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemListFinanceCheckbox,
      @NonNull FrameLayout itemListFinanceCheckboxHolder, @NonNull TextView itemListFinanceCode,
      @NonNull TextView itemListFinanceCodeValue, @NonNull TextView itemListFinanceDate,
      @NonNull TextView itemListFinanceDateValue, @NonNull TextView itemListFinanceDelay,
      @NonNull TextView itemListFinanceDelayValue, @NonNull TextView itemListFinanceDueDate,
      @NonNull TextView itemListFinanceDueDateValue, @NonNull TextView itemListFinanceNumber,
      @NonNull TextView itemListFinanceNumberValue, @NonNull TextView itemListFinanceShowDetails,
      @NonNull ImageView itemListFinanceSplitPayment, @NonNull LinearLayout itemListFinanceTexts,
      @NonNull TextView itemListFinanceValue, @NonNull TextView itemListFinanceValueValue,
      @NonNull ImageView itemListTooltipIcon, @NonNull View shadow) {
    this.rootView = rootView;
    this.itemListFinanceCheckbox = itemListFinanceCheckbox;
    this.itemListFinanceCheckboxHolder = itemListFinanceCheckboxHolder;
    this.itemListFinanceCode = itemListFinanceCode;
    this.itemListFinanceCodeValue = itemListFinanceCodeValue;
    this.itemListFinanceDate = itemListFinanceDate;
    this.itemListFinanceDateValue = itemListFinanceDateValue;
    this.itemListFinanceDelay = itemListFinanceDelay;
    this.itemListFinanceDelayValue = itemListFinanceDelayValue;
    this.itemListFinanceDueDate = itemListFinanceDueDate;
    this.itemListFinanceDueDateValue = itemListFinanceDueDateValue;
    this.itemListFinanceNumber = itemListFinanceNumber;
    this.itemListFinanceNumberValue = itemListFinanceNumberValue;
    this.itemListFinanceShowDetails = itemListFinanceShowDetails;
    this.itemListFinanceSplitPayment = itemListFinanceSplitPayment;
    this.itemListFinanceTexts = itemListFinanceTexts;
    this.itemListFinanceValue = itemListFinanceValue;
    this.itemListFinanceValueValue = itemListFinanceValueValue;
    this.itemListTooltipIcon = itemListTooltipIcon;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root reference that bind received.
    return rootView;
  }

  @NonNull
  public static ItemFinanceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinanceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater uses parent only to build layout
    // params and returns this layout's own root; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_finance_list_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so its lookups search the freshly inflated
    // item_finance_list_item root.
    return bind(root);
  }

  @NonNull
  public static ItemFinanceListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id into id before searching, so whichever break leaves this block, id
    // still names the view that was not found.
    missingId: {
      id = R.id.item_list_finance_checkbox;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has this id; its generic return type lets the result be assigned straight to
      // CheckBox.
      CheckBox itemListFinanceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceCheckbox == null) {
        break missingId;
      }

      id = R.id.item_list_finance_checkbox_holder;
      FrameLayout itemListFinanceCheckboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceCheckboxHolder == null) {
        break missingId;
      }

      id = R.id.item_list_finance_code;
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

      // Example: if the checkbox, holder, code, code value, date and date value views are all
      // found but no view has item_list_finance_delay, id is set to that id here, the null check
      // breaks out, and none of the later ids are looked up.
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

      id = R.id.item_list_finance_show_details;
      TextView itemListFinanceShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceShowDetails == null) {
        break missingId;
      }

      id = R.id.item_list_finance_split_payment;
      ImageView itemListFinanceSplitPayment = ViewBindings.findChildViewById(rootView, id);
      if (itemListFinanceSplitPayment == null) {
        break missingId;
      }

      id = R.id.item_list_finance_texts;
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

      id = R.id.item_list_tooltip_icon;
      ImageView itemListTooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemListTooltipIcon == null) {
        break missingId;
      }

      // Last lookup; once it succeeds every id has been found and none of the break paths were
      // taken.
      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a ConstraintLayout; any other root type
      // throws ClassCastException here even though every child was found.
      return new ItemFinanceListItemBinding((ConstraintLayout) rootView, itemListFinanceCheckbox,
          itemListFinanceCheckboxHolder, itemListFinanceCode, itemListFinanceCodeValue,
          itemListFinanceDate, itemListFinanceDateValue, itemListFinanceDelay,
          itemListFinanceDelayValue, itemListFinanceDueDate, itemListFinanceDueDateValue,
          itemListFinanceNumber, itemListFinanceNumberValue, itemListFinanceShowDetails,
          itemListFinanceSplitPayment, itemListFinanceTexts, itemListFinanceValue,
          itemListFinanceValueValue, itemListTooltipIcon, shadow);
    }
    // Reached only through a break, so id is the first missing view's id; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as an unchecked NullPointerException whose message ends with the
    // resource name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
