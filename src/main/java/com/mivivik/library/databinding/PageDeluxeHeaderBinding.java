/*
 * Binds the twenty required child views of the page_deluxe_header layout, including two of the
 * app's own AutoResizeTextView type and a ConstraintLayout Group, to final fields. Either inflate
 * overload feeds its root into bind, which finds every child by id in a fixed order and then calls
 * the private constructor. If any lookup fails, bind throws with that view's resource name and
 * creates no instance. The class keeps no other state, and callers are expected to read these
 * fields after one of the static factories returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.AutoResizeTextView;
import com.mivivik.library.R;

public final class PageDeluxeHeaderBinding implements ViewBinding {
  /**
   * Private root, cast to ConstraintLayout in bind and returned by getRoot. The nested view3 is a
   * separate ConstraintLayout that is found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type must match the view class at barrier2 in the layout, because the lookup's
   * generic result is assigned straight to this type.
   */
  @NonNull
  public final LinearLayout barrier2;

  @NonNull
  public final LinearLayout barrier3;

  @NonNull
  public final TextView deluxeBenefit;

  @NonNull
  public final TextView deluxeBenefitLabel;

  @NonNull
  public final TextView deluxeDateTo;

  @NonNull
  public final TextView deluxeDescription;

  @NonNull
  public final TextView deluxeDescriptionHeader;

  /**
   * Typed as the app's AutoResizeTextView rather than TextView, so the layout must declare that
   * exact class or a subclass at deluxe_profit.
   */
  @NonNull
  public final AutoResizeTextView deluxeProfit;

  @NonNull
  public final TextView deluxeProfitInfo;

  @NonNull
  public final TextView deluxePromoId;

  @NonNull
  public final TextView deluxeTitle;

  @NonNull
  public final ImageView deluxeToggleDesc;

  /**
   * A ConstraintLayout Group is itself a view in the hierarchy. It is looked up and required like
   * the others, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Group deluxeToggleDescElements;

  @NonNull
  public final AutoResizeTextView deluxeWareId;

  @NonNull
  public final ImageView deluxeWareImage;

  @NonNull
  public final TextView deluxeYouHave;

  @NonNull
  public final TextView deluxeYouHaveMax;

  @NonNull
  public final TextView textView9;

  /**
   * A nested ConstraintLayout found by id, distinct from the private root even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout view3;

  @NonNull
  public final TextView youHaveLabel;

  private PageDeluxeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barrier2, @NonNull LinearLayout barrier3,
      @NonNull TextView deluxeBenefit, @NonNull TextView deluxeBenefitLabel,
      @NonNull TextView deluxeDateTo, @NonNull TextView deluxeDescription,
      @NonNull TextView deluxeDescriptionHeader, @NonNull AutoResizeTextView deluxeProfit,
      @NonNull TextView deluxeProfitInfo, @NonNull TextView deluxePromoId,
      @NonNull TextView deluxeTitle, @NonNull ImageView deluxeToggleDesc,
      @NonNull Group deluxeToggleDescElements, @NonNull AutoResizeTextView deluxeWareId,
      @NonNull ImageView deluxeWareImage, @NonNull TextView deluxeYouHave,
      @NonNull TextView deluxeYouHaveMax, @NonNull TextView textView9,
      @NonNull ConstraintLayout view3, @NonNull TextView youHaveLabel) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.deluxeBenefit = deluxeBenefit;
    this.deluxeBenefitLabel = deluxeBenefitLabel;
    this.deluxeDateTo = deluxeDateTo;
    this.deluxeDescription = deluxeDescription;
    this.deluxeDescriptionHeader = deluxeDescriptionHeader;
    this.deluxeProfit = deluxeProfit;
    this.deluxeProfitInfo = deluxeProfitInfo;
    this.deluxePromoId = deluxePromoId;
    this.deluxeTitle = deluxeTitle;
    this.deluxeToggleDesc = deluxeToggleDesc;
    this.deluxeToggleDescElements = deluxeToggleDescElements;
    this.deluxeWareId = deluxeWareId;
    this.deluxeWareImage = deluxeWareImage;
    this.deluxeYouHave = deluxeYouHave;
    this.deluxeYouHaveMax = deluxeYouHaveMax;
    this.textView9 = textView9;
    this.view3 = view3;
    this.youHaveLabel = youHaveLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDeluxeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent. The returned root is detached and lacks layout
    // parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDeluxeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Adding to the parent is done manually below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.page_deluxe_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDeluxeHeaderBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so when a break leaves the block, id names the view that
    // was not found.
    int id;
    // The labeled block gives one exit path for all twenty checks. Any null lookup breaks out to
    // the throw, and falling through all checks reaches the return inside the block.
    missingId: {
      id = R.id.barrier2;
      LinearLayout barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      LinearLayout barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.deluxe_benefit;
      TextView deluxeBenefit = ViewBindings.findChildViewById(rootView, id);
      if (deluxeBenefit == null) {
        break missingId;
      }

      id = R.id.deluxe_benefit_label;
      TextView deluxeBenefitLabel = ViewBindings.findChildViewById(rootView, id);
      if (deluxeBenefitLabel == null) {
        break missingId;
      }

      id = R.id.deluxe_date_to;
      TextView deluxeDateTo = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDateTo == null) {
        break missingId;
      }

      id = R.id.deluxe_description;
      TextView deluxeDescription = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDescription == null) {
        break missingId;
      }

      id = R.id.deluxe_description_header;
      TextView deluxeDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (deluxeDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.deluxe_profit;
      // The result type is inferred from the local variable. If a plain TextView sat at this id,
      // the assignment would fail with a ClassCastException rather than the missing-id path.
      AutoResizeTextView deluxeProfit = ViewBindings.findChildViewById(rootView, id);
      if (deluxeProfit == null) {
        break missingId;
      }

      id = R.id.deluxe_profit_info;
      TextView deluxeProfitInfo = ViewBindings.findChildViewById(rootView, id);
      if (deluxeProfitInfo == null) {
        break missingId;
      }

      id = R.id.deluxe_promo_id;
      TextView deluxePromoId = ViewBindings.findChildViewById(rootView, id);
      if (deluxePromoId == null) {
        break missingId;
      }

      id = R.id.deluxe_title;
      TextView deluxeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deluxeTitle == null) {
        break missingId;
      }

      id = R.id.deluxe_toggle_desc;
      ImageView deluxeToggleDesc = ViewBindings.findChildViewById(rootView, id);
      if (deluxeToggleDesc == null) {
        break missingId;
      }

      id = R.id.deluxe_toggle_desc_elements;
      Group deluxeToggleDescElements = ViewBindings.findChildViewById(rootView, id);
      if (deluxeToggleDescElements == null) {
        break missingId;
      }

      id = R.id.deluxe_ware_id;
      AutoResizeTextView deluxeWareId = ViewBindings.findChildViewById(rootView, id);
      if (deluxeWareId == null) {
        break missingId;
      }

      id = R.id.deluxe_ware_image;
      ImageView deluxeWareImage = ViewBindings.findChildViewById(rootView, id);
      if (deluxeWareImage == null) {
        break missingId;
      }

      id = R.id.deluxeYouHave;
      TextView deluxeYouHave = ViewBindings.findChildViewById(rootView, id);
      if (deluxeYouHave == null) {
        break missingId;
      }

      id = R.id.deluxeYouHaveMax;
      TextView deluxeYouHaveMax = ViewBindings.findChildViewById(rootView, id);
      if (deluxeYouHaveMax == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.view3;
      ConstraintLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.you_have_label;
      TextView youHaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (youHaveLabel == null) {
        break missingId;
      }

      // Many neighbouring arguments share the TextView type, so a swapped pair here would still
      // compile yet bind fields to the wrong views. The order must match the constructor's
      // parameter list exactly.
      return new PageDeluxeHeaderBinding((ConstraintLayout) rootView, barrier2, barrier3,
          deluxeBenefit, deluxeBenefitLabel, deluxeDateTo, deluxeDescription,
          deluxeDescriptionHeader, deluxeProfit, deluxeProfitInfo, deluxePromoId, deluxeTitle,
          deluxeToggleDesc, deluxeToggleDescElements, deluxeWareId, deluxeWareImage,
          deluxeYouHave, deluxeYouHaveMax, textView9, view3, youHaveLabel);
    }
    // Converts the int id of the first missing view into its package:id/entry name. For example,
    // an absent deluxe_title produces a message ending in id/deluxe_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
