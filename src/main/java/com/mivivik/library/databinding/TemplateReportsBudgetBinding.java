/*
 * Binds the nine child views of the template_reports_budget layout to public final fields under a
 * LinearLayout root: eight TextViews and one ImageView. inflate creates the tree from the layout
 * and hands the root to bind. bind finds each child by id and stops at the first absent one,
 * throwing a NullPointerException that names it; otherwise it passes all the views to the private
 * constructor. The fields are set once and never reassigned, so a binding stays tied to the tree
 * it was built from, and inflating again yields a new binding with new views.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * The fields come in label and value pairs for budget to spend, now in basket, period date and
 * budget pool, plus one icon for the pool; the code here only stores the views and sets no text or
 * images.
 */
public final class TemplateReportsBudgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView templateReportsBudgetBudgetToSpendLabel;

  @NonNull
  public final TextView templateReportsBudgetBudgetToSpendValue;

  @NonNull
  public final TextView templateReportsBudgetNowInBasketLabel;

  @NonNull
  public final TextView templateReportsBudgetNowInBasketValue;

  @NonNull
  public final TextView templateReportsBudgetPeriodDateLabel;

  @NonNull
  public final TextView templateReportsBudgetPeriodDateValue;

  @NonNull
  public final ImageView templateReportsBudgetYourBudgetPoolIcon;

  @NonNull
  public final TextView templateReportsBudgetYourBudgetPoolLabel;

  @NonNull
  public final TextView templateReportsBudgetYourBudgetPoolValue;

  /**
   * Private, and bind is its only caller in this class, so every argument has already passed its
   * null check.
   */
  private TemplateReportsBudgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView templateReportsBudgetBudgetToSpendLabel,
      @NonNull TextView templateReportsBudgetBudgetToSpendValue,
      @NonNull TextView templateReportsBudgetNowInBasketLabel,
      @NonNull TextView templateReportsBudgetNowInBasketValue,
      @NonNull TextView templateReportsBudgetPeriodDateLabel,
      @NonNull TextView templateReportsBudgetPeriodDateValue,
      @NonNull ImageView templateReportsBudgetYourBudgetPoolIcon,
      @NonNull TextView templateReportsBudgetYourBudgetPoolLabel,
      @NonNull TextView templateReportsBudgetYourBudgetPoolValue) {
    this.rootView = rootView;
    this.templateReportsBudgetBudgetToSpendLabel = templateReportsBudgetBudgetToSpendLabel;
    this.templateReportsBudgetBudgetToSpendValue = templateReportsBudgetBudgetToSpendValue;
    this.templateReportsBudgetNowInBasketLabel = templateReportsBudgetNowInBasketLabel;
    this.templateReportsBudgetNowInBasketValue = templateReportsBudgetNowInBasketValue;
    this.templateReportsBudgetPeriodDateLabel = templateReportsBudgetPeriodDateLabel;
    this.templateReportsBudgetPeriodDateValue = templateReportsBudgetPeriodDateValue;
    this.templateReportsBudgetYourBudgetPoolIcon = templateReportsBudgetYourBudgetPoolIcon;
    this.templateReportsBudgetYourBudgetPoolLabel = templateReportsBudgetYourBudgetPoolLabel;
    this.templateReportsBudgetYourBudgetPoolValue = templateReportsBudgetYourBudgetPoolValue;
  }

  /**
   * Returns the same LinearLayout that bind cast from its argument, which after inflate is the
   * inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without container layout parameters and
   * is left unattached.
   */
  @NonNull
  public static TemplateReportsBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateReportsBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent, and bind
    // needs that root as its starting point.
    View root = inflater.inflate(R.layout.template_reports_budget, parent, false);
    // When true, parent must be non-null; the one-argument overload always passes false, so it
    // never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateReportsBudgetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order; if both budget_to_spend_value and
      // period_date_label are absent, the exception names budget_to_spend_value because that check
      // runs first.
      id = R.id.template_reports_budget_budget_to_spend_label;
      TextView templateReportsBudgetBudgetToSpendLabel = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsBudgetBudgetToSpendLabel == null) {
        break missingId;
      }

      id = R.id.template_reports_budget_budget_to_spend_value;
      TextView templateReportsBudgetBudgetToSpendValue = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsBudgetBudgetToSpendValue == null) {
        break missingId;
      }

      id = R.id.template_reports_budget_now_in_basket_label;
      TextView templateReportsBudgetNowInBasketLabel = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsBudgetNowInBasketLabel == null) {
        break missingId;
      }

      id = R.id.template_reports_budget_now_in_basket_value;
      TextView templateReportsBudgetNowInBasketValue = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsBudgetNowInBasketValue == null) {
        break missingId;
      }

      id = R.id.template_reports_budget_period_date_label;
      TextView templateReportsBudgetPeriodDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsBudgetPeriodDateLabel == null) {
        break missingId;
      }

      id = R.id.template_reports_budget_period_date_value;
      TextView templateReportsBudgetPeriodDateValue = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsBudgetPeriodDateValue == null) {
        break missingId;
      }

      // This is the only child that is not a TextView; if this id belongs to a view of another
      // type, the assignment from the generic lookup throws a ClassCastException instead of taking
      // the missing-id path.
      id = R.id.template_reports_budget_your_budget_pool_icon;
      ImageView templateReportsBudgetYourBudgetPoolIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsBudgetYourBudgetPoolIcon == null) {
        break missingId;
      }

      id = R.id.template_reports_budget_your_budget_pool_label;
      TextView templateReportsBudgetYourBudgetPoolLabel = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsBudgetYourBudgetPoolLabel == null) {
        break missingId;
      }

      id = R.id.template_reports_budget_your_budget_pool_value;
      TextView templateReportsBudgetYourBudgetPoolValue = ViewBindings.findChildViewById(rootView, id);
      if (templateReportsBudgetYourBudgetPoolValue == null) {
        break missingId;
      }

      // The cast runs after all nine lookups, so a root of the wrong type shows up as a
      // ClassCastException only when every child exists.
      return new TemplateReportsBudgetBinding((LinearLayout) rootView,
          templateReportsBudgetBudgetToSpendLabel, templateReportsBudgetBudgetToSpendValue,
          templateReportsBudgetNowInBasketLabel, templateReportsBudgetNowInBasketValue,
          templateReportsBudgetPeriodDateLabel, templateReportsBudgetPeriodDateValue,
          templateReportsBudgetYourBudgetPoolIcon, templateReportsBudgetYourBudgetPoolLabel,
          templateReportsBudgetYourBudgetPoolValue);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
