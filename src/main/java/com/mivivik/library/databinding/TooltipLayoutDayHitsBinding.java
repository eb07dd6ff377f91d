/*
 * Binds the tooltip_layout_day_hits layout, rooted at a ConstraintLayout, to nine views plus the
 * binding of an included promotion availability layout. The inflate overloads build the tree and
 * pass it to bind, and bind can also wrap an existing tree. bind resolves ten ids in a fixed
 * order, and the first absent one ends the search with an exception naming it. The view found for
 * promotion_availability_container is handed to ViewPromotionAvailabilityBinding.bind before the
 * lookups that follow it, and the resulting binding, not the raw view, is stored. All fields are
 * final and set only after every lookup has succeeded.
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

/**
 * A view binding class for the layout file {@code R.layout.tooltip_layout_day_hits}.
 *
 * <p>This class replaces traditional {@code findViewById} calls by providing direct references
 * to all views in the layout.
 */
public final class TooltipLayoutDayHitsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so the layout's outer
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Close button for the tooltip.
   */
  @NonNull
  public final ImageView complaintDialogClose;

  /**
   * Container for the tooltip body text.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutBodyText;

  /**
   * Container for the main content.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Hidden view holding the product ID.
   */
  @NonNull
  public final TextView hiddenProductId;

  /**
   * Hidden view holding the promotion ID.
   */
  @NonNull
  public final TextView hiddenPromotionId;

  /**
   * Watch icon image view.
   */
  @NonNull
  public final ImageView imgWatch;

  /**
   * Binding of the included promotion availability layout.
   */
  @NonNull
  public final ViewPromotionAvailabilityBinding promotionAvailabilityContainer;

  /**
   * Title text view for the tooltip.
   */
  @NonNull
  public final TextView title;

  /**
   * Tooltip text view.
   */
  @NonNull
  public final TextView tooltipTextView;

  /**
   * Container for the top section of the tooltip.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Private, so instances come only from bind, which passes non-null values for all eleven
   * parameters.
   */
  private TooltipLayoutDayHitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView complaintDialogClose,
      @NonNull ConstraintLayout constraintLayoutBodyText,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView hiddenProductId,
      @NonNull TextView hiddenPromotionId, @NonNull ImageView imgWatch,
      @NonNull ViewPromotionAvailabilityBinding promotionAvailabilityContainer,
      @NonNull TextView title, @NonNull TextView tooltipTextView,
      @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.complaintDialogClose = complaintDialogClose;
    this.constraintLayoutBodyText = constraintLayoutBodyText;
    this.contentContainer = contentContainer;
    this.hiddenProductId = hiddenProductId;
    this.hiddenPromotionId = hiddenPromotionId;
    this.imgWatch = imgWatch;
    this.promotionAvailabilityContainer = promotionAvailabilityContainer;
    this.title = title;
    this.tooltipTextView = tooltipTextView;
    this.topContainer = topContainer;
  }

  /**
   * The return type is ConstraintLayout rather than View, so callers get the concrete root type
   * with no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipLayoutDayHitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLayoutDayHitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the layout params type for the root; attaching is done by addView
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.tooltip_layout_day_hits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutDayHitsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id still set to that view's id, skipping
    // everything after it; lookups search rootView's descendants, not rootView.
    missingId: {
      id = R.id.complaint_dialog_close;
      ImageView complaintDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (complaintDialogClose == null) {
        break missingId;
      }

      // The id's entry name mixes camel case and underscores, and it is used here as it stands.
      id = R.id.constraintLayout_body_text;
      ConstraintLayout constraintLayoutBodyText = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBodyText == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.hidden_product_id;
      TextView hiddenProductId = ViewBindings.findChildViewById(rootView, id);
      if (hiddenProductId == null) {
        break missingId;
      }

      id = R.id.hidden_promotion_id;
      TextView hiddenPromotionId = ViewBindings.findChildViewById(rootView, id);
      if (hiddenPromotionId == null) {
        break missingId;
      }

      id = R.id.img_watch;
      ImageView imgWatch = ViewBindings.findChildViewById(rootView, id);
      if (imgWatch == null) {
        break missingId;
      }

      id = R.id.promotion_availability_container;
      // Fetched as a plain View because it is only passed on to the included layout's own bind,
      // not stored directly.
      View promotionAvailabilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionAvailabilityContainer == null) {
        break missingId;
      }
      // This call happens before title, tooltip_text_view and top_container are checked, so if it
      // throws, those lookups never run; id is not reassigned here.
      ViewPromotionAvailabilityBinding binding_promotionAvailabilityContainer = ViewPromotionAvailabilityBinding.bind(promotionAvailabilityContainer);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tooltip_text_view;
      TextView tooltipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextView == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The nested binding is passed in place of the container view, so callers reach the included
      // layout's views through promotionAvailabilityContainer.
      return new TooltipLayoutDayHitsBinding((ConstraintLayout) rootView, complaintDialogClose,
          constraintLayoutBodyText, contentContainer, hiddenProductId, hiddenPromotionId, imgWatch,
          binding_promotionAvailabilityContainer, title, tooltipTextView, topContainer);
    }
    // Resolves the id to its full package:type/entry name, such as one ending in top_container, so
    // the message points at the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
