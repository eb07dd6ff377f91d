/*
 * Binds the template_reports_finance layout to typed fields: a LinearLayout root with two
 * ImageViews, a ConstraintLayout, a RelativeLayout and nine TextViews. inflate creates the view
 * tree and hands it to bind, and bind can also be called on an existing tree. bind looks up all
 * thirteen children by id in a fixed order. Only when every lookup succeeds does it call the
 * private constructor, which copies them into final fields. A failed lookup ends the search at
 * once and throws with that id's resource name, so later ids are never checked.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateReportsFinanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView creditInfoIcon;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Typed ConstraintLayout regardless of its name; bind fails unless the view under this id is a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final TextView templateReportsBlock;

  @NonNull
  public final RelativeLayout templateReportsBlockWrapper;

  @NonNull
  public final TextView templateReportsFinanceExpiredPay;

  @NonNull
  public final TextView templateReportsFinanceExpiredPayNumber;

  @NonNull
  public final TextView templateReportsFinanceLimitBlock;

  @NonNull
  public final TextView templateReportsFinanceLimitBlockNumber;

  @NonNull
  public final TextView templateReportsFinanceLimitNumber;

  @NonNull
  public final TextView templateReportsFinanceLimitText;

  @NonNull
  public final TextView templateReportsFinanceNextPay;

  @NonNull
  public final TextView templateReportsFinanceNextPayNumber;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private TemplateReportsFinanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView creditInfoIcon, @NonNull ImageView infoIcon,
      @NonNull ConstraintLayout relativeLayout2, @NonNull TextView templateReportsBlock,
      @NonNull RelativeLayout templateReportsBlockWrapper,
      @NonNull TextView templateReportsFinanceExpiredPay,
      @NonNull TextView templateReportsFinanceExpiredPayNumber,
      @NonNull TextView templateReportsFinanceLimitBlock,
      @NonNull TextView templateReportsFinanceLimitBlockNumber,
      @NonNull TextView templateReportsFinanceLimitNumber,
      @NonNull TextView templateReportsFinanceLimitText,
      @NonNull TextView templateReportsFinanceNextPay,
      @NonNull TextView templateReportsFinanceNextPayNumber) {
    this.rootView = rootView;
    this.creditInfoIcon = creditInfoIcon;
    this.infoIcon = infoIcon;
    this.relativeLayout2 = relativeLayout2;
    this.templateReportsBlock = templateReportsBlock;
    this.templateReportsBlockWrapper = templateReportsBlockWrapper;
    this.templateReportsFinanceExpiredPay = templateReportsFinanceExpiredPay;
    this.templateReportsFinanceExpiredPayNumber = templateReportsFinanceExpiredPayNumber;
    this.templateReportsFinanceLimitBlock = templateReportsFinanceLimitBlock;
    this.templateReportsFinanceLimitBlockNumber = templateReportsFinanceLimitBlockNumber;
    this.templateReportsFinanceLimitNumber = templateReportsFinanceLimitNumber;
    this.templateReportsFinanceLimitText = templateReportsFinanceLimitText;
    this.templateReportsFinanceNextPay = templateReportsFinanceNextPay;
    this.templateReportsFinanceNextPayNumber = templateReportsFinanceNextPayNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateReportsFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateReportsFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is the literal false, so the inflater only uses the parent, when given,
    // to build layout params for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.template_reports_finance, parent, false);
    if (attachToParent) {
      // Runs only when asked, and then parent must be non-null. Adding happens before bind, so a
      // missing child still leaves the root attached to the parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateReportsFinanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups follow the alphabetical order of the ids; when several views are missing, only
    // the first in that order is reported.
    missingId: {
      id = R.id.credit_info_icon;
      // findChildViewById returns a generic type inferred from this local, so a view of another
      // class under this id throws ClassCastException on assignment instead of giving null.
      ImageView creditInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditInfoIcon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.template_reports_block;
      TextView templateReportsBlock = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsBlock == null) {
        break missingId;
      }

      id = R.id.template_reports_block_wrapper;
      RelativeLayout templateReportsBlockWrapper = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsBlockWrapper == null) {
        break missingId;
      }

      id = R.id.template_reports_finance_expired_pay;
      TextView templateReportsFinanceExpiredPay = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsFinanceExpiredPay == null) {
        break missingId;
      }

      id = R.id.template_reports_finance_expired_pay_number;
      TextView templateReportsFinanceExpiredPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsFinanceExpiredPayNumber == null) {
        break missingId;
      }

      id = R.id.template_reports_finance_limit_block;
      TextView templateReportsFinanceLimitBlock = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsFinanceLimitBlock == null) {
        break missingId;
      }

      id = R.id.template_reports_finance_limit_block_number;
      TextView templateReportsFinanceLimitBlockNumber = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsFinanceLimitBlockNumber == null) {
        break missingId;
      }

      id = R.id.template_reports_finance_limit_number;
      TextView templateReportsFinanceLimitNumber = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsFinanceLimitNumber == null) {
        break missingId;
      }

      id = R.id.template_reports_finance_limit_text;
      TextView templateReportsFinanceLimitText = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsFinanceLimitText == null) {
        break missingId;
      }

      id = R.id.template_reports_finance_next_pay;
      TextView templateReportsFinanceNextPay = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsFinanceNextPay == null) {
        break missingId;
      }

      id = R.id.template_reports_finance_next_pay_number;
      TextView templateReportsFinanceNextPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsFinanceNextPayNumber == null) {
        break missingId;
      }

      // The root cast restricts bind to LinearLayout roots; another root type throws
      // ClassCastException only after all thirteen lookups have succeeded.
      return new TemplateReportsFinanceBinding((LinearLayout) rootView, creditInfoIcon, infoIcon,
          relativeLayout2, templateReportsBlock, templateReportsBlockWrapper,
          templateReportsFinanceExpiredPay, templateReportsFinanceExpiredPayNumber,
          templateReportsFinanceLimitBlock, templateReportsFinanceLimitBlockNumber,
          templateReportsFinanceLimitNumber, templateReportsFinanceLimitText,
          templateReportsFinanceNextPay, templateReportsFinanceNextPayNumber);
    }
    // Example: with every view present except template_reports_finance_limit_text, id still holds
    // R.id.template_reports_finance_limit_text, so the message ends with that resource's full name
    // in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller sees a NullPointerException, not a null return, for a layout that lacks a required
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
