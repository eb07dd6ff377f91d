/*
 * Binds the deal_bonus_content layout: a ConstraintLayout holding a DealBonusCounterView, an
 * image, a title, price texts and side information text. The class works standalone through
 * inflate, which calls bind, and also as a nested holder. DealDialogBinding calls bind on its
 * bonus_holder view rather than inflating a new tree. bind checks six ids in order and throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.Deals.detailsFresh.DealBonusCounterView;
import com.mivivik.library.R;

public final class DealBonusContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The view found under bonus_counter must be a DealBonusCounterView, since the generic lookup in
   * bind casts to the declared type.
   */
  public final DealBonusCounterView bonusCounter;

  public final ImageView bonusImage;

  public final TextView bonusPriceLabel;

  public final TextView bonusRightInfo;

  public final TextView bonusTitle;

  public final TextView lPrice;

  /**
   * Private, so bind is the only way to obtain an instance; that guarantees every field was
   * checked non-null first.
   */
  private DealBonusContentBinding(ConstraintLayout rootView, DealBonusCounterView bonusCounter,
      ImageView bonusImage, TextView bonusPriceLabel, TextView bonusRightInfo, TextView bonusTitle,
      TextView lPrice) {
    this.rootView = rootView;
    this.bonusCounter = bonusCounter;
    this.bonusImage = bonusImage;
    this.bonusPriceLabel = bonusPriceLabel;
    this.bonusRightInfo = bonusRightInfo;
    this.bonusTitle = bonusTitle;
    this.lPrice = lPrice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DealBonusContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DealBonusContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added to parent afterwards, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.deal_bonus_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called for DealDialogBinding, rootView is that dialog's bonus_holder view, so it must
   * itself be a ConstraintLayout containing all six children.
   */
  public static DealBonusContentBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order is bonus_counter, bonus_image, bonus_price_label, bonus_right_info, bonus_title,
    // l_price. For example, a layout lacking only l_price passes five checks and reports l_price.
    missingId: {
      id = R.id.bonus_counter;
      DealBonusCounterView bonusCounter = ViewBindings.findChildViewById(rootView, id);
      if (bonusCounter == null) {
        break missingId;
      }

      id = R.id.bonus_image;
      ImageView bonusImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusImage == null) {
        break missingId;
      }

      id = R.id.bonus_price_label;
      TextView bonusPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusPriceLabel == null) {
        break missingId;
      }

      id = R.id.bonus_right_info;
      TextView bonusRightInfo = ViewBindings.findChildViewById(rootView, id);
      if (bonusRightInfo == null) {
        break missingId;
      }

      id = R.id.bonus_title;
      TextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.l_price;
      TextView lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      // Every reference is non-null here. The root cast throws ClassCastException if the view
      // passed in is not a ConstraintLayout.
      return new DealBonusContentBinding((ConstraintLayout) rootView, bonusCounter, bonusImage,
          bonusPriceLabel, bonusRightInfo, bonusTitle, lPrice);
    }
    // getResourceName converts the id kept from the failed lookup into its readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
