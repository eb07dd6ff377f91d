/*
 * Binds the item_deluxe_modal_promotion_recycler layout to typed view references. inflate builds
 * the view tree and hands its root to bind. bind looks up twelve required children by id and
 * passes them, with the root, to the private constructor; the root is also exposed a second time
 * as container. The labeled block in bind keeps the id being searched for in id, so the first
 * missing view ends the lookup and is reported by its resource name. After construction the
 * binding only holds final references and does not change the views.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Pages.ModalPromotionPage.views.ModalPromotionBudgetProgressView;
import com.mivivik.library.R;

public final class ItemDeluxeModalPromotionRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button checkBudgetPromotion;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconWallet;

  @NonNull
  public final ModalPromotionBudgetProgressView modalPromotionBudgetProgressView;

  @NonNull
  public final TextView promotionBenefit;

  @NonNull
  public final TextView promotionBenefitDescription;

  @NonNull
  public final TextView promotionBenefitValue;

  @NonNull
  public final TextView promotionDate;

  @NonNull
  public final TextView promotionDateDescription;

  @NonNull
  public final TextView promotionDescription;

  @NonNull
  public final TextView promotionTitle;

  @NonNull
  public final TextView promotionYouGet;

  @NonNull
  public final TextView promotionYouGetValue;

  private ItemDeluxeModalPromotionRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button checkBudgetPromotion, @NonNull ConstraintLayout container,
      @NonNull ImageView iconWallet,
      @NonNull ModalPromotionBudgetProgressView modalPromotionBudgetProgressView,
      @NonNull TextView promotionBenefit, @NonNull TextView promotionBenefitDescription,
      @NonNull TextView promotionBenefitValue, @NonNull TextView promotionDate,
      @NonNull TextView promotionDateDescription, @NonNull TextView promotionDescription,
      @NonNull TextView promotionTitle, @NonNull TextView promotionYouGet,
      @NonNull TextView promotionYouGetValue) {
    this.rootView = rootView;
    this.checkBudgetPromotion = checkBudgetPromotion;
    this.container = container;
    this.iconWallet = iconWallet;
    this.modalPromotionBudgetProgressView = modalPromotionBudgetProgressView;
    this.promotionBenefit = promotionBenefit;
    this.promotionBenefitDescription = promotionBenefitDescription;
    this.promotionBenefitValue = promotionBenefitValue;
    this.promotionDate = promotionDate;
    this.promotionDateDescription = promotionDateDescription;
    this.promotionDescription = promotionDescription;
    this.promotionTitle = promotionTitle;
    this.promotionYouGet = promotionYouGet;
    this.promotionYouGetValue = promotionYouGetValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeluxeModalPromotionRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout_ attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeluxeModalPromotionRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true, so the returned root is the
    // inflated layout and not parent; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_deluxe_modal_promotion_recycler, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but null together with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeluxeModalPromotionRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup; a successful run returns from inside the block, so the
    // code after the block runs only after a break.
    missingId: {
      id = R.id.check_budget_promotion;
      Button checkBudgetPromotion = ViewBindings.findChildViewById(rootView, id);
      if (checkBudgetPromotion == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the button lookup has already passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.icon_wallet;
      ImageView iconWallet = ViewBindings.findChildViewById(rootView, id);
      if (iconWallet == null) {
        break missingId;
      }

      id = R.id.modal_promotion_budget_progress_view;
      ModalPromotionBudgetProgressView modalPromotionBudgetProgressView = ViewBindings.findChildViewById(rootView, id);
      if (modalPromotionBudgetProgressView == null) {
        break missingId;
      }

      id = R.id.promotion_benefit;
      TextView promotionBenefit = ViewBindings.findChildViewById(rootView, id);
      if (promotionBenefit == null) {
        break missingId;
      }

      id = R.id.promotion_benefit_description;
      TextView promotionBenefitDescription = ViewBindings.findChildViewById(rootView, id);
      if (promotionBenefitDescription == null) {
        break missingId;
      }

      id = R.id.promotion_benefit_value;
      TextView promotionBenefitValue = ViewBindings.findChildViewById(rootView, id);
      if (promotionBenefitValue == null) {
        break missingId;
      }

      id = R.id.promotion_date;
      TextView promotionDate = ViewBindings.findChildViewById(rootView, id);
      if (promotionDate == null) {
        break missingId;
      }

      id = R.id.promotion_date_description;
      TextView promotionDateDescription = ViewBindings.findChildViewById(rootView, id);
      if (promotionDateDescription == null) {
        break missingId;
      }

      id = R.id.promotion_description;
      TextView promotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (promotionDescription == null) {
        break missingId;
      }

      id = R.id.promotion_title;
      TextView promotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitle == null) {
        break missingId;
      }

      id = R.id.promotion_you_get;
      TextView promotionYouGet = ViewBindings.findChildViewById(rootView, id);
      if (promotionYouGet == null) {
        break missingId;
      }

      id = R.id.promotion_you_get_value;
      TextView promotionYouGetValue = ViewBindings.findChildViewById(rootView, id);
      if (promotionYouGetValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root is cast again for the rootView
      // parameter and also passed as container.
      return new ItemDeluxeModalPromotionRecyclerBinding((ConstraintLayout) rootView,
          checkBudgetPromotion, container, iconWallet, modalPromotionBudgetProgressView,
          promotionBenefit, promotionBenefitDescription, promotionBenefitValue, promotionDate,
          promotionDateDescription, promotionDescription, promotionTitle, promotionYouGet,
          promotionYouGetValue);
    }
    // Example: if promotion_date is absent, id still holds R.id.promotion_date from its step, and
    // the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
