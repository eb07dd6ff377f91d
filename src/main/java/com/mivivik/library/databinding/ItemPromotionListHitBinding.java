/*
 * Wraps the promotion-list-hit layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads end in bind, which finds each child by ID in a fixed
 * order and passes the results to the private constructor. A missing view stops binding with an
 * exception, so a half-filled object is never returned. The root and relativeLayout4 are the same
 * ConstraintLayout instance, and grayContainer is kept as a nested
 * ViewPromotionAvailabilityBinding rather than a plain view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemPromotionListHitBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the view it
   * receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dayHitsHolder;

  @NonNull
  public final TextView dayHitsTxt;

  /**
   * Holds a binding object, not a view, so the included container's own children are read through
   * this field's members.
   */
  @NonNull
  public final ViewPromotionAvailabilityBinding grayContainer;

  @NonNull
  public final ImageView imgWatch;

  @NonNull
  public final LinearLayout imgWatchContainer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView promotionDescription;

  /**
   * Always the same object as rootView, because bind assigns it by casting the root rather than by
   * searching among the children.
   */
  @NonNull
  public final ConstraintLayout relativeLayout4;

  @NonNull
  public final LinearLayout templateVertical9Item;

  @NonNull
  public final ConstraintLayout topHolder;

  @NonNull
  public final TextView validFromTo;

  @NonNull
  public final View view15;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * left null.
   */
  private ItemPromotionListHitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dayHitsHolder, @NonNull TextView dayHitsTxt,
      @NonNull ViewPromotionAvailabilityBinding grayContainer, @NonNull ImageView imgWatch,
      @NonNull LinearLayout imgWatchContainer, @NonNull TextView productName,
      @NonNull TextView promotionDescription, @NonNull ConstraintLayout relativeLayout4,
      @NonNull LinearLayout templateVertical9Item, @NonNull ConstraintLayout topHolder,
      @NonNull TextView validFromTo, @NonNull View view15) {
    this.rootView = rootView;
    this.dayHitsHolder = dayHitsHolder;
    this.dayHitsTxt = dayHitsTxt;
    this.grayContainer = grayContainer;
    this.imgWatch = imgWatch;
    this.imgWatchContainer = imgWatchContainer;
    this.productName = productName;
    this.promotionDescription = promotionDescription;
    this.relativeLayout4 = relativeLayout4;
    this.templateVertical9Item = templateVertical9Item;
    this.topHolder = topHolder;
    this.validFromTo = validFromTo;
    this.view15 = view15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionListHitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionListHitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // parameters that suit it. Attaching is done by hand below, so the returned view is the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_promotion_list_hit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionListHitBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block and falls through to the throw; only a
    // complete set of views reaches the return inside it. Example: if dayHitsHolder is found but
    // dayHitsTxt is not, id still equals R.id.dayHitsTxt and the message names that resource.
    missingId: {
      id = R.id.dayHitsHolder;
      ConstraintLayout dayHitsHolder = ViewBindings.findChildViewById(rootView, id);
      if (dayHitsHolder == null) {
        break missingId;
      }

      id = R.id.dayHitsTxt;
      TextView dayHitsTxt = ViewBindings.findChildViewById(rootView, id);
      if (dayHitsTxt == null) {
        break missingId;
      }

      id = R.id.gray_container;
      View grayContainer = ViewBindings.findChildViewById(rootView, id);
      if (grayContainer == null) {
        break missingId;
      }
      // The included container is bound as its own binding at this point, before the remaining
      // lookups; if a later view is missing, this binding is discarded.
      ViewPromotionAvailabilityBinding binding_grayContainer = ViewPromotionAvailabilityBinding.bind(grayContainer);

      id = R.id.img_watch;
      ImageView imgWatch = ViewBindings.findChildViewById(rootView, id);
      if (imgWatch == null) {
        break missingId;
      }

      id = R.id.img_watch_container;
      LinearLayout imgWatchContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgWatchContainer == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.promotion_description;
      TextView promotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (promotionDescription == null) {
        break missingId;
      }

      // Needs no lookup and no null check because it is the root itself; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout relativeLayout4 = (ConstraintLayout) rootView;

      id = R.id.template_vertical_9_item;
      LinearLayout templateVertical9Item = ViewBindings.findChildViewById(rootView, id);
      if (templateVertical9Item == null) {
        break missingId;
      }

      id = R.id.top_holder;
      ConstraintLayout topHolder = ViewBindings.findChildViewById(rootView, id);
      if (topHolder == null) {
        break missingId;
      }

      id = R.id.valid_from_to;
      TextView validFromTo = ViewBindings.findChildViewById(rootView, id);
      if (validFromTo == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      return new ItemPromotionListHitBinding((ConstraintLayout) rootView, dayHitsHolder,
          dayHitsTxt, binding_grayContainer, imgWatch, imgWatchContainer, productName,
          promotionDescription, relativeLayout4, templateVertical9Item, topHolder, validFromTo,
          view15);
    }
    // Turns the numeric ID left in id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
