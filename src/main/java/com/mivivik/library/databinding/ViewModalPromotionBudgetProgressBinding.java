/*
 * Binds the view_modal_promotion_budget_progress layout, a ConstraintLayout root holding two
 * progress bars and seven text views, to typed final fields. Both inflate methods build the view
 * tree from that layout and pass it to bind, which finds each child by id and creates the only
 * instance through the private constructor. Callers can also call bind directly on a tree they
 * inflated elsewhere. The binding holds only view references and keeps no other state.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewModalPromotionBudgetProgressBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the child that bind found under the id matching its name. None is null,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView promotionBudgetDescription;

  @NonNull
  public final TextView promotionBudgetLeftText;

  @NonNull
  public final TextView promotionBudgetLeftText2;

  @NonNull
  public final TextView promotionBudgetRightFirstText;

  @NonNull
  public final TextView promotionBudgetRightFirstText2;

  @NonNull
  public final TextView promotionBudgetRightSecondText;

  @NonNull
  public final TextView promotionBudgetRightSecondText2;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ViewModalPromotionBudgetProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBar2,
      @NonNull TextView promotionBudgetDescription, @NonNull TextView promotionBudgetLeftText,
      @NonNull TextView promotionBudgetLeftText2, @NonNull TextView promotionBudgetRightFirstText,
      @NonNull TextView promotionBudgetRightFirstText2,
      @NonNull TextView promotionBudgetRightSecondText,
      @NonNull TextView promotionBudgetRightSecondText2) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.promotionBudgetDescription = promotionBudgetDescription;
    this.promotionBudgetLeftText = promotionBudgetLeftText;
    this.promotionBudgetLeftText2 = promotionBudgetLeftText2;
    this.promotionBudgetRightFirstText = promotionBudgetRightFirstText;
    this.promotionBudgetRightFirstText2 = promotionBudgetRightFirstText2;
    this.promotionBudgetRightSecondText = promotionBudgetRightSecondText;
    this.promotionBudgetRightSecondText2 = promotionBudgetRightSecondText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params. The caller
   * must add getRoot to a view tree itself.
   */
  @NonNull
  public static ViewModalPromotionBudgetProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModalPromotionBudgetProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still builds layout params for the parent's
    // type, and the root is then attached by hand only when asked. When attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_modal_promotion_budget_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss, so only one id is reported even if
   * several views are absent. For example, if progress_bar is found but progress_bar2 is not, id
   * still holds R.id.progress_bar2 at the break, and the seven text views are never looked up.
   */
  @NonNull
  public static ViewModalPromotionBudgetProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.promotion_budget_description;
      TextView promotionBudgetDescription = ViewBindings.findChildViewById(rootView, id);
      if (promotionBudgetDescription == null) {
        break missingId;
      }

      id = R.id.promotion_budget_left_text;
      TextView promotionBudgetLeftText = ViewBindings.findChildViewById(rootView, id);
      if (promotionBudgetLeftText == null) {
        break missingId;
      }

      id = R.id.promotion_budget_left_text2;
      TextView promotionBudgetLeftText2 = ViewBindings.findChildViewById(rootView, id);
      if (promotionBudgetLeftText2 == null) {
        break missingId;
      }

      id = R.id.promotion_budget_right_first_text;
      TextView promotionBudgetRightFirstText = ViewBindings.findChildViewById(rootView, id);
      if (promotionBudgetRightFirstText == null) {
        break missingId;
      }

      id = R.id.promotion_budget_right_first_text2;
      TextView promotionBudgetRightFirstText2 = ViewBindings.findChildViewById(rootView, id);
      if (promotionBudgetRightFirstText2 == null) {
        break missingId;
      }

      id = R.id.promotion_budget_right_second_text;
      TextView promotionBudgetRightSecondText = ViewBindings.findChildViewById(rootView, id);
      if (promotionBudgetRightSecondText == null) {
        break missingId;
      }

      id = R.id.promotion_budget_right_second_text2;
      TextView promotionBudgetRightSecondText2 = ViewBindings.findChildViewById(rootView, id);
      if (promotionBudgetRightSecondText2 == null) {
        break missingId;
      }

      // This runs only after all nine lookups succeed. The cast needs rootView to be a
      // ConstraintLayout; any other root throws ClassCastException here.
      return new ViewModalPromotionBudgetProgressBinding((ConstraintLayout) rootView, progressBar,
          progressBar2, promotionBudgetDescription, promotionBudgetLeftText, promotionBudgetLeftText2,
          promotionBudgetRightFirstText, promotionBudgetRightFirstText2,
          promotionBudgetRightSecondText, promotionBudgetRightSecondText2);
    }
    // getResourceName turns the numeric id into its full resource name, so the failure message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
