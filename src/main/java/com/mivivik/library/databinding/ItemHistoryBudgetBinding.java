/*
 * Binds the item_history_budget layout, whose root must be a ConstraintLayout, to eighteen typed
 * child references. Fourteen of these are TextViews in pairs whose names end in Label and Value.
 * The rest are a details TextView, a nested ConstraintLayout container, an ImageView and a
 * separator View. inflate creates the tree, and bind finds each child by ID in the alphabetical
 * order of the ID names, failing on the first one that is absent. The private constructor then
 * stores the results in final fields that never change afterwards.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemHistoryBudgetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object bind received, cast, not a child found by
   * ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemHistoryBudgetBudgetLabel;

  @NonNull
  public final TextView itemHistoryBudgetBudgetLeftToUseLabel;

  @NonNull
  public final TextView itemHistoryBudgetBudgetLeftToUseValue;

  @NonNull
  public final TextView itemHistoryBudgetBudgetValue;

  /**
   * A ConstraintLayout nested below the root. It is a separate view from rootView and is found by
   * its own ID.
   */
  @NonNull
  public final ConstraintLayout itemHistoryBudgetDataContainer;

  @NonNull
  public final TextView itemHistoryBudgetDateFromLabel;

  @NonNull
  public final TextView itemHistoryBudgetDateFromValue;

  @NonNull
  public final TextView itemHistoryBudgetDateToLabel;

  @NonNull
  public final TextView itemHistoryBudgetDateToValue;

  @NonNull
  public final TextView itemHistoryBudgetPrevBudgetLabel;

  @NonNull
  public final TextView itemHistoryBudgetPrevBudgetValue;

  @NonNull
  public final ImageView itemHistoryBudgetRefreshBudgetIcon;

  /**
   * Typed only as View, so callers need a cast for any widget-specific method.
   */
  @NonNull
  public final View itemHistoryBudgetSeparator;

  @NonNull
  public final TextView itemHistoryBudgetShowDetails;

  @NonNull
  public final TextView itemHistoryBudgetTotalBudgetLabel;

  @NonNull
  public final TextView itemHistoryBudgetTotalBudgetValue;

  @NonNull
  public final TextView itemHistoryBudgetUsedBudgetLabel;

  @NonNull
  public final TextView itemHistoryBudgetUsedBudgetValue;

  /**
   * Takes the root and eighteen children in one fixed order that the call in bind must follow.
   * Fifteen of the parameters are TextViews, so swapping two of them still compiles but binds
   * fields to the wrong views.
   */
  private ItemHistoryBudgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemHistoryBudgetBudgetLabel,
      @NonNull TextView itemHistoryBudgetBudgetLeftToUseLabel,
      @NonNull TextView itemHistoryBudgetBudgetLeftToUseValue,
      @NonNull TextView itemHistoryBudgetBudgetValue,
      @NonNull ConstraintLayout itemHistoryBudgetDataContainer,
      @NonNull TextView itemHistoryBudgetDateFromLabel,
      @NonNull TextView itemHistoryBudgetDateFromValue,
      @NonNull TextView itemHistoryBudgetDateToLabel,
      @NonNull TextView itemHistoryBudgetDateToValue,
      @NonNull TextView itemHistoryBudgetPrevBudgetLabel,
      @NonNull TextView itemHistoryBudgetPrevBudgetValue,
      @NonNull ImageView itemHistoryBudgetRefreshBudgetIcon,
      @NonNull View itemHistoryBudgetSeparator, @NonNull TextView itemHistoryBudgetShowDetails,
      @NonNull TextView itemHistoryBudgetTotalBudgetLabel,
      @NonNull TextView itemHistoryBudgetTotalBudgetValue,
      @NonNull TextView itemHistoryBudgetUsedBudgetLabel,
      @NonNull TextView itemHistoryBudgetUsedBudgetValue) {
    this.rootView = rootView;
    this.itemHistoryBudgetBudgetLabel = itemHistoryBudgetBudgetLabel;
    this.itemHistoryBudgetBudgetLeftToUseLabel = itemHistoryBudgetBudgetLeftToUseLabel;
    this.itemHistoryBudgetBudgetLeftToUseValue = itemHistoryBudgetBudgetLeftToUseValue;
    this.itemHistoryBudgetBudgetValue = itemHistoryBudgetBudgetValue;
    this.itemHistoryBudgetDataContainer = itemHistoryBudgetDataContainer;
    this.itemHistoryBudgetDateFromLabel = itemHistoryBudgetDateFromLabel;
    this.itemHistoryBudgetDateFromValue = itemHistoryBudgetDateFromValue;
    this.itemHistoryBudgetDateToLabel = itemHistoryBudgetDateToLabel;
    this.itemHistoryBudgetDateToValue = itemHistoryBudgetDateToValue;
    this.itemHistoryBudgetPrevBudgetLabel = itemHistoryBudgetPrevBudgetLabel;
    this.itemHistoryBudgetPrevBudgetValue = itemHistoryBudgetPrevBudgetValue;
    this.itemHistoryBudgetRefreshBudgetIcon = itemHistoryBudgetRefreshBudgetIcon;
    this.itemHistoryBudgetSeparator = itemHistoryBudgetSeparator;
    this.itemHistoryBudgetShowDetails = itemHistoryBudgetShowDetails;
    this.itemHistoryBudgetTotalBudgetLabel = itemHistoryBudgetTotalBudgetLabel;
    this.itemHistoryBudgetTotalBudgetValue = itemHistoryBudgetTotalBudgetValue;
    this.itemHistoryBudgetUsedBudgetLabel = itemHistoryBudgetUsedBudgetLabel;
    this.itemHistoryBudgetUsedBudgetValue = itemHistoryBudgetUsedBudgetValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, so the returned root
    // has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. attachToParent is
    // carried out by addView afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_history_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a lookup fails, the exception is thrown with the
    // inflated root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBudgetBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the child up and, on null, breaks out of this block to the throw
    // below, so the return inside is reached only when all eighteen lookups succeed. For example,
    // if every ID up to item_history_budget_date_to_value is found but
    // item_history_budget_prev_budget_label is not, the block exits with id set to that ID and the
    // later lookups never run.
    missingId: {
      id = R.id.item_history_budget_budget_label;
      // The search covers the children of rootView and their subtrees but not rootView itself, so
      // an ID set on the root counts as missing.
      TextView itemHistoryBudgetBudgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetBudgetLabel == null) {
        break missingId;
      }

      id = R.id.item_history_budget_budget_left_to_use_label;
      TextView itemHistoryBudgetBudgetLeftToUseLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetBudgetLeftToUseLabel == null) {
        break missingId;
      }

      id = R.id.item_history_budget_budget_left_to_use_value;
      TextView itemHistoryBudgetBudgetLeftToUseValue = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetBudgetLeftToUseValue == null) {
        break missingId;
      }

      id = R.id.item_history_budget_budget_value;
      TextView itemHistoryBudgetBudgetValue = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetBudgetValue == null) {
        break missingId;
      }

      id = R.id.item_history_budget_data_container;
      // The generic return type of findChildViewById is inferred from this declaration. If the
      // view with this ID is not a ConstraintLayout, the mismatch appears as a ClassCastException
      // here rather than as a null.
      ConstraintLayout itemHistoryBudgetDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetDataContainer == null) {
        break missingId;
      }

      id = R.id.item_history_budget_date_from_label;
      TextView itemHistoryBudgetDateFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetDateFromLabel == null) {
        break missingId;
      }

      id = R.id.item_history_budget_date_from_value;
      TextView itemHistoryBudgetDateFromValue = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetDateFromValue == null) {
        break missingId;
      }

      id = R.id.item_history_budget_date_to_label;
      TextView itemHistoryBudgetDateToLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetDateToLabel == null) {
        break missingId;
      }

      id = R.id.item_history_budget_date_to_value;
      TextView itemHistoryBudgetDateToValue = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetDateToValue == null) {
        break missingId;
      }

      id = R.id.item_history_budget_prev_budget_label;
      TextView itemHistoryBudgetPrevBudgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetPrevBudgetLabel == null) {
        break missingId;
      }

      id = R.id.item_history_budget_prev_budget_value;
      TextView itemHistoryBudgetPrevBudgetValue = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetPrevBudgetValue == null) {
        break missingId;
      }

      id = R.id.item_history_budget_refresh_budget_icon;
      ImageView itemHistoryBudgetRefreshBudgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetRefreshBudgetIcon == null) {
        break missingId;
      }

      id = R.id.item_history_budget_separator;
      View itemHistoryBudgetSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetSeparator == null) {
        break missingId;
      }

      id = R.id.item_history_budget_show_details;
      TextView itemHistoryBudgetShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetShowDetails == null) {
        break missingId;
      }

      id = R.id.item_history_budget_total_budget_label;
      TextView itemHistoryBudgetTotalBudgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetTotalBudgetLabel == null) {
        break missingId;
      }

      id = R.id.item_history_budget_total_budget_value;
      TextView itemHistoryBudgetTotalBudgetValue = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetTotalBudgetValue == null) {
        break missingId;
      }

      id = R.id.item_history_budget_used_budget_label;
      TextView itemHistoryBudgetUsedBudgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetUsedBudgetLabel == null) {
        break missingId;
      }

      id = R.id.item_history_budget_used_budget_value;
      TextView itemHistoryBudgetUsedBudgetValue = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBudgetUsedBudgetValue == null) {
        break missingId;
      }

      // The root cast comes last, after every child is found, so a layout that has all the IDs but
      // a different root type throws ClassCastException rather than the missing-view error.
      return new ItemHistoryBudgetBinding((ConstraintLayout) rootView, itemHistoryBudgetBudgetLabel,
          itemHistoryBudgetBudgetLeftToUseLabel, itemHistoryBudgetBudgetLeftToUseValue,
          itemHistoryBudgetBudgetValue, itemHistoryBudgetDataContainer,
          itemHistoryBudgetDateFromLabel, itemHistoryBudgetDateFromValue,
          itemHistoryBudgetDateToLabel, itemHistoryBudgetDateToValue,
          itemHistoryBudgetPrevBudgetLabel, itemHistoryBudgetPrevBudgetValue,
          itemHistoryBudgetRefreshBudgetIcon, itemHistoryBudgetSeparator,
          itemHistoryBudgetShowDetails, itemHistoryBudgetTotalBudgetLabel,
          itemHistoryBudgetTotalBudgetValue, itemHistoryBudgetUsedBudgetLabel,
          itemHistoryBudgetUsedBudgetValue);
    }
    // Converts the last value of id into its resource name, so the error names the first absent
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
