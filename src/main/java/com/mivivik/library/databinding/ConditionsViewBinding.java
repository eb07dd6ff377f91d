/*
 * Gathers references to the fifteen required views of the conditions_view layout under a
 * LinearLayout root. These include the add_packet button, the fulfilled image, the count and value
 * rows, the two sale-split containers and several target and sum text fields. inflate builds the
 * tree and delegates to bind. bind checks the ids one after another in declaration order and stops
 * at the first absent one. Callers then read the public final fields directly; the holder stores
 * them once and never changes them.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ConditionsViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout, so binding a tree with
   * another root type throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final Button addPacket;

  public final LinearLayout conditions;

  public final ImageView fulfilledImg;

  public final TextView labelTxt;

  public final LinearLayout promotionView;

  /**
   * Unlike the other row, this one is typed as a ConstraintLayout, so the view with id row_count
   * in the layout must be that class or the assignment in bind fails.
   */
  public final ConstraintLayout rowCount;

  public final LinearLayout rowValue;

  public final LinearLayout saleSplitDown;

  public final LinearLayout saleSplitUp;

  public final TextView sumValueLabel;

  public final TextView sumValueTxt;

  public final TextView targetCountTxt;

  public final TextView targetCountTxtLabel;

  public final TextView targetValueTxt;

  public final TextView valuesSumValueTxt;

  private ConditionsViewBinding(LinearLayout rootView, Button addPacket, LinearLayout conditions,
      ImageView fulfilledImg, TextView labelTxt, LinearLayout promotionView,
      ConstraintLayout rowCount, LinearLayout rowValue, LinearLayout saleSplitDown,
      LinearLayout saleSplitUp, TextView sumValueLabel, TextView sumValueTxt,
      TextView targetCountTxt, TextView targetCountTxtLabel, TextView targetValueTxt,
      TextView valuesSumValueTxt) {
    this.rootView = rootView;
    this.addPacket = addPacket;
    this.conditions = conditions;
    this.fulfilledImg = fulfilledImg;
    this.labelTxt = labelTxt;
    this.promotionView = promotionView;
    this.rowCount = rowCount;
    this.rowValue = rowValue;
    this.saleSplitDown = saleSplitDown;
    this.saleSplitUp = saleSplitUp;
    this.sumValueLabel = sumValueLabel;
    this.sumValueTxt = sumValueTxt;
    this.targetCountTxt = targetCountTxt;
    this.targetCountTxtLabel = targetCountTxtLabel;
    this.targetValueTxt = targetValueTxt;
    this.valuesSumValueTxt = valuesSumValueTxt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ConditionsViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConditionsViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater. A caller
    // passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.conditions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConditionsViewBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order listed, and each break skips all later checks. If label_txt and
    // sum_value_txt are both absent, label_txt is reported because it is checked fourth and
    // sum_value_txt eleventh.
    missingId: {
      id = R.id.add_packet;
      // findChildViewById is generic, so the declared type decides the cast. A view with this id
      // that is not a Button throws ClassCastException rather than reaching the missing-id path.
      Button addPacket = ViewBindings.findChildViewById(rootView, id);
      if (addPacket == null) {
        break missingId;
      }

      id = R.id.conditions;
      LinearLayout conditions = ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }

      id = R.id.fulfilled_img;
      ImageView fulfilledImg = ViewBindings.findChildViewById(rootView, id);
      if (fulfilledImg == null) {
        break missingId;
      }

      id = R.id.label_txt;
      TextView labelTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelTxt == null) {
        break missingId;
      }

      id = R.id.promotion_view;
      // Each search covers the whole subtree under the root, so views nested inside sale_split_up
      // or row_value are still found by id.
      LinearLayout promotionView = ViewBindings.findChildViewById(rootView, id);
      if (promotionView == null) {
        break missingId;
      }

      id = R.id.row_count;
      ConstraintLayout rowCount = ViewBindings.findChildViewById(rootView, id);
      if (rowCount == null) {
        break missingId;
      }

      id = R.id.row_value;
      LinearLayout rowValue = ViewBindings.findChildViewById(rootView, id);
      if (rowValue == null) {
        break missingId;
      }

      id = R.id.sale_split_down;
      LinearLayout saleSplitDown = ViewBindings.findChildViewById(rootView, id);
      if (saleSplitDown == null) {
        break missingId;
      }

      id = R.id.sale_split_up;
      LinearLayout saleSplitUp = ViewBindings.findChildViewById(rootView, id);
      if (saleSplitUp == null) {
        break missingId;
      }

      id = R.id.sum_value_label;
      TextView sumValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (sumValueLabel == null) {
        break missingId;
      }

      id = R.id.sum_value_txt;
      TextView sumValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (sumValueTxt == null) {
        break missingId;
      }

      id = R.id.target_count_txt;
      TextView targetCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (targetCountTxt == null) {
        break missingId;
      }

      id = R.id.target_count_txt_label;
      TextView targetCountTxtLabel = ViewBindings.findChildViewById(rootView, id);
      if (targetCountTxtLabel == null) {
        break missingId;
      }

      id = R.id.target_value_txt;
      TextView targetValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (targetValueTxt == null) {
        break missingId;
      }

      id = R.id.values_sum_value_txt;
      TextView valuesSumValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (valuesSumValueTxt == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, so no field of a constructed
      // holder is null.
      return new ConditionsViewBinding((LinearLayout) rootView, addPacket, conditions,
          fulfilledImg, labelTxt, promotionView, rowCount, rowValue, saleSplitDown, saleSplitUp,
          sumValueLabel, sumValueTxt, targetCountTxt, targetCountTxtLabel, targetValueTxt,
          valuesSumValueTxt);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package-qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
