/*
 * Holds typed references to the views of the template_office_promotions layout, whose root is a
 * RelativeLayout. Callers either use one of the two inflate methods, which both end in bind, or
 * call bind on a view tree they already have. bind looks up ten required children in a fixed
 * order. It then either returns a binding that holds all of them or throws on the first one that
 * is absent. Every field is final and set once in the private constructor, so a binding never
 * changes which views it points to.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateOfficePromotionsBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as its concrete RelativeLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final FrameLayout infoHolder;

  @NonNull
  public final ImageView lArrow;

  /**
   * Declared as a plain View, like separator, so bind accepts any view class under
   * mental_central_dialog without a cast failure.
   */
  @NonNull
  public final View mentalCentralDialog;

  @NonNull
  public final TextView officePromotionsBankLabel;

  @NonNull
  public final TextView officePromotionsBankValue;

  @NonNull
  public final TextView officePromotionsRewardLabel;

  @NonNull
  public final TextView officePromotionsRewardValue;

  @NonNull
  public final View separator;

  private TemplateOfficePromotionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull TextView headerText,
      @NonNull FrameLayout infoHolder, @NonNull ImageView lArrow,
      @NonNull View mentalCentralDialog, @NonNull TextView officePromotionsBankLabel,
      @NonNull TextView officePromotionsBankValue, @NonNull TextView officePromotionsRewardLabel,
      @NonNull TextView officePromotionsRewardValue, @NonNull View separator) {
    this.rootView = rootView;
    this.background = background;
    this.headerText = headerText;
    this.infoHolder = infoHolder;
    this.lArrow = lArrow;
    this.mentalCentralDialog = mentalCentralDialog;
    this.officePromotionsBankLabel = officePromotionsBankLabel;
    this.officePromotionsBankValue = officePromotionsBankValue;
    this.officePromotionsRewardLabel = officePromotionsRewardLabel;
    this.officePromotionsRewardValue = officePromotionsRewardValue;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateOfficePromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the root's layout_
    // attributes, and the new root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateOfficePromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent, while parent still
    // supplies the root's LayoutParams; attaching happens separately below.
    View root = inflater.inflate(R.layout.template_office_promotions, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateOfficePromotionsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The checks run in the listed order, so only the first absent id is reported and later ids
      // are not checked; with header_text and separator both missing, the message names
      // header_text.
      id = R.id.background;
      // findChildViewById searches only below rootView. Its result is assigned to a typed local,
      // so a view of another class under a matching id fails with ClassCastException rather than
      // giving null.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.info_holder;
      FrameLayout infoHolder = ViewBindings.findChildViewById(rootView, id);
      if (infoHolder == null) {
        break missingId;
      }

      id = R.id.l_arrow;
      ImageView lArrow = ViewBindings.findChildViewById(rootView, id);
      if (lArrow == null) {
        break missingId;
      }

      id = R.id.mental_central_dialog;
      View mentalCentralDialog = ViewBindings.findChildViewById(rootView, id);
      if (mentalCentralDialog == null) {
        break missingId;
      }

      id = R.id.office_promotions_bank_label;
      TextView officePromotionsBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (officePromotionsBankLabel == null) {
        break missingId;
      }

      id = R.id.office_promotions_bank_value;
      TextView officePromotionsBankValue = ViewBindings.findChildViewById(rootView, id);
      if (officePromotionsBankValue == null) {
        break missingId;
      }

      id = R.id.office_promotions_reward_label;
      TextView officePromotionsRewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (officePromotionsRewardLabel == null) {
        break missingId;
      }

      id = R.id.office_promotions_reward_value;
      TextView officePromotionsRewardValue = ViewBindings.findChildViewById(rootView, id);
      if (officePromotionsRewardValue == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here, and only after all ten lookups have passed.
      return new TemplateOfficePromotionsBinding((RelativeLayout) rootView, background, headerText,
          infoHolder, lArrow, mentalCentralDialog, officePromotionsBankLabel,
          officePromotionsBankValue, officePromotionsRewardLabel, officePromotionsRewardValue,
          separator);
    }
    // id still holds the last value assigned, which is the one whose lookup failed;
    // getResourceName turns it into a package:type/entry string ending in id/info_holder when
    // info_holder was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException rather than a checked exception, so a caller
    // that wants to handle a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
