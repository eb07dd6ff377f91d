/*
 * Binds the item_other_modal_promotion_recycler layout to typed fields under a ConstraintLayout
 * root: a Guideline, an ImageView, five TextViews and a container. inflate builds the tree and
 * hands its root to bind, which can also take a root inflated elsewhere. bind resolves the
 * children by id in a fixed order and throws on the first one not found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOtherModalPromotionRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * Set from the cast root in bind, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout promotionContainer;

  @NonNull
  public final TextView promotionDateTo;

  @NonNull
  public final TextView promotionDescription;

  @NonNull
  public final ImageView promotionIcon;

  @NonNull
  public final TextView promotionPriceNetto;

  @NonNull
  public final TextView promotionPricePackageNetto;

  @NonNull
  public final TextView promotionTitle;

  private ItemOtherModalPromotionRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout promotionContainer,
      @NonNull TextView promotionDateTo, @NonNull TextView promotionDescription,
      @NonNull ImageView promotionIcon, @NonNull TextView promotionPriceNetto,
      @NonNull TextView promotionPricePackageNetto, @NonNull TextView promotionTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.promotionContainer = promotionContainer;
    this.promotionDateTo = promotionDateTo;
    this.promotionDescription = promotionDescription;
    this.promotionIcon = promotionIcon;
    this.promotionPriceNetto = promotionPriceNetto;
    this.promotionPricePackageNetto = promotionPricePackageNetto;
    this.promotionTitle = promotionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherModalPromotionRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherModalPromotionRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is a separate addView step taken when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_other_modal_promotion_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherModalPromotionRecyclerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. The container step does not change it, so a later
    // break still names the view actually missing.
    int id;
    missingId: {
      // A Guideline is a View, so it is resolved the same way as the other children; a layout
      // lacking it fails here.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root view itself serves as the promotion container.
      ConstraintLayout promotionContainer = (ConstraintLayout) rootView;

      // Because the container needs no lookup, the first possible failure after the guideline is
      // promotion_date_to.
      id = R.id.promotion_date_to;
      TextView promotionDateTo = ViewBindings.findChildViewById(rootView, id);
      if (promotionDateTo == null) {
        break missingId;
      }

      id = R.id.promotion_description;
      TextView promotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (promotionDescription == null) {
        break missingId;
      }

      id = R.id.promotion_icon;
      ImageView promotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (promotionIcon == null) {
        break missingId;
      }

      id = R.id.promotion_price_netto;
      TextView promotionPriceNetto = ViewBindings.findChildViewById(rootView, id);
      if (promotionPriceNetto == null) {
        break missingId;
      }

      id = R.id.promotion_price_package_netto;
      TextView promotionPricePackageNetto = ViewBindings.findChildViewById(rootView, id);
      if (promotionPricePackageNetto == null) {
        break missingId;
      }

      id = R.id.promotion_title;
      TextView promotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitle == null) {
        break missingId;
      }

      // Both this cast and the container cast need a ConstraintLayout root. With another root
      // type, the container cast throws ClassCastException first, once the guideline lookup has
      // succeeded.
      return new ItemOtherModalPromotionRecyclerBinding((ConstraintLayout) rootView, guideline,
          promotionContainer, promotionDateTo, promotionDescription, promotionIcon,
          promotionPriceNetto, promotionPricePackageNetto, promotionTitle);
    }
    // Example: with promotion_icon absent, id is R.id.promotion_icon when the block breaks, the
    // two price views and the title are never searched, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
