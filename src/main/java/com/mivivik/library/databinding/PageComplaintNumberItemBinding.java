/*
 * Holds typed references to the views of the page_complaint_number_item layout, so callers can
 * reach them without doing their own lookups. Either inflate overload creates the view tree from
 * that layout and hands it to bind. bind can also be given a tree that was inflated elsewhere.
 * bind checks each required id in a fixed order, builds the nested
 * PageComplaintNumberItemTransportersBinding from the transporters child, and passes everything to
 * the private constructor. Once an instance is built it does not change: each view field is final
 * and set once, and getRoot returns the same ConstraintLayout every time.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintNumberItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface expects; it is the
   * same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, a helper view that takes its position from the edge of its
   * referenced views and draws no content of its own.
   */
  @NonNull
  public final Barrier barrier5;

  /**
   * A ConstraintLayout Group. Setting its visibility applies that visibility to every view it
   * references, so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group bottlesGroup;

  @NonNull
  public final TextView countErrorMessage;

  /**
   * Guidelines are anchors that other views are constrained to; they hold nothing for callers to
   * set.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ConstraintLayout infoIconMore;

  @NonNull
  public final ImageView infoIconValue;

  @NonNull
  public final TextView infoIconValueText;

  @NonNull
  public final TextView labelBottlesUnit;

  @NonNull
  public final TextView labelInfoBottles;

  @NonNull
  public final TextView labelInfoNumber;

  @NonNull
  public final TextView labelInfoProductValue;

  @NonNull
  public final TextView labelProductValueUnit;

  /**
   * Typed as EditText, so unlike the TextView label fields its text is editable by the user;
   * labelValueNumber and labelValueProductValue below are the other two.
   */
  @NonNull
  public final EditText labelValueBottles;

  @NonNull
  public final EditText labelValueNumber;

  @NonNull
  public final EditText labelValueProductValue;

  @NonNull
  public final TextView labelValueUnit;

  /**
   * Second Group; like bottlesGroup, it toggles the visibility of its referenced views together.
   */
  @NonNull
  public final Group productValueGroup;

  @NonNull
  public final View shadow2;

  @NonNull
  public final View shadow3;

  @NonNull
  public final View shadowNumber;

  @NonNull
  public final TextView starBottles;

  @NonNull
  public final TextView starNumber;

  @NonNull
  public final TextView starProductValue;

  /**
   * Holds a binding for the nested transporters layout rather than a raw view. It is built inside
   * bind, so its own nine views are already resolved by the time this object exists.
   */
  @NonNull
  public final PageComplaintNumberItemTransportersBinding transporters;

  /**
   * Private, so bind is the only way to get an instance and every argument has already passed its
   * null check there; the constructor only stores them.
   */
  private PageComplaintNumberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier5, @NonNull Group bottlesGroup, @NonNull TextView countErrorMessage,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull ConstraintLayout infoIconMore, @NonNull ImageView infoIconValue,
      @NonNull TextView infoIconValueText, @NonNull TextView labelBottlesUnit,
      @NonNull TextView labelInfoBottles, @NonNull TextView labelInfoNumber,
      @NonNull TextView labelInfoProductValue, @NonNull TextView labelProductValueUnit,
      @NonNull EditText labelValueBottles, @NonNull EditText labelValueNumber,
      @NonNull EditText labelValueProductValue, @NonNull TextView labelValueUnit,
      @NonNull Group productValueGroup, @NonNull View shadow2, @NonNull View shadow3,
      @NonNull View shadowNumber, @NonNull TextView starBottles, @NonNull TextView starNumber,
      @NonNull TextView starProductValue,
      @NonNull PageComplaintNumberItemTransportersBinding transporters) {
    this.rootView = rootView;
    this.barrier5 = barrier5;
    this.bottlesGroup = bottlesGroup;
    this.countErrorMessage = countErrorMessage;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.infoIconMore = infoIconMore;
    this.infoIconValue = infoIconValue;
    this.infoIconValueText = infoIconValueText;
    this.labelBottlesUnit = labelBottlesUnit;
    this.labelInfoBottles = labelInfoBottles;
    this.labelInfoNumber = labelInfoNumber;
    this.labelInfoProductValue = labelInfoProductValue;
    this.labelProductValueUnit = labelProductValueUnit;
    this.labelValueBottles = labelValueBottles;
    this.labelValueNumber = labelValueNumber;
    this.labelValueProductValue = labelValueProductValue;
    this.labelValueUnit = labelValueUnit;
    this.productValueGroup = productValueGroup;
    this.shadow2 = shadow2;
    this.shadow3 = shadow3;
    this.shadowNumber = shadowNumber;
    this.starBottles = starBottles;
    this.starNumber = starNumber;
    this.starProductValue = starProductValue;
    this.transporters = transporters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container; the
    // caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params here.
    // Attaching is done separately below, which keeps root pointing at the inflated layout rather
    // than at parent.
    View root = inflater.inflate(R.layout.page_complaint_number_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that has all required ids below its root, whether it came from inflate
   * or from elsewhere.
   */
  @NonNull
  public static PageComplaintNumberItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still holds
    // the view that was not found. Lookups stop at the first miss, so only one id is reported even
    // when several are absent.
    missingId: {
      id = R.id.barrier5;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.bottles_group;
      Group bottlesGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottlesGroup == null) {
        break missingId;
      }

      id = R.id.count_error_message;
      TextView countErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (countErrorMessage == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.info_icon_more;
      ConstraintLayout infoIconMore = ViewBindings.findChildViewById(rootView, id);
      if (infoIconMore == null) {
        break missingId;
      }

      id = R.id.info_icon_value;
      ImageView infoIconValue = ViewBindings.findChildViewById(rootView, id);
      if (infoIconValue == null) {
        break missingId;
      }

      id = R.id.info_icon_value_text;
      TextView infoIconValueText = ViewBindings.findChildViewById(rootView, id);
      if (infoIconValueText == null) {
        break missingId;
      }

      id = R.id.label_bottles_unit;
      TextView labelBottlesUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelBottlesUnit == null) {
        break missingId;
      }

      id = R.id.label_info_bottles;
      TextView labelInfoBottles = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoBottles == null) {
        break missingId;
      }

      id = R.id.label_info_number;
      TextView labelInfoNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoNumber == null) {
        break missingId;
      }

      id = R.id.label_info_product_value;
      TextView labelInfoProductValue = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoProductValue == null) {
        break missingId;
      }

      id = R.id.label_product_value_unit;
      TextView labelProductValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelProductValueUnit == null) {
        break missingId;
      }

      id = R.id.label_value_bottles;
      EditText labelValueBottles = ViewBindings.findChildViewById(rootView, id);
      if (labelValueBottles == null) {
        break missingId;
      }

      id = R.id.label_value_number;
      EditText labelValueNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelValueNumber == null) {
        break missingId;
      }

      id = R.id.label_value_product_value;
      EditText labelValueProductValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValueProductValue == null) {
        break missingId;
      }

      id = R.id.label_value_unit;
      TextView labelValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (labelValueUnit == null) {
        break missingId;
      }

      id = R.id.product_value_group;
      Group productValueGroup = ViewBindings.findChildViewById(rootView, id);
      if (productValueGroup == null) {
        break missingId;
      }

      id = R.id.shadow_2;
      View shadow2 = ViewBindings.findChildViewById(rootView, id);
      if (shadow2 == null) {
        break missingId;
      }

      id = R.id.shadow_3;
      View shadow3 = ViewBindings.findChildViewById(rootView, id);
      if (shadow3 == null) {
        break missingId;
      }

      id = R.id.shadow_number;
      View shadowNumber = ViewBindings.findChildViewById(rootView, id);
      if (shadowNumber == null) {
        break missingId;
      }

      id = R.id.star_bottles;
      TextView starBottles = ViewBindings.findChildViewById(rootView, id);
      if (starBottles == null) {
        break missingId;
      }

      id = R.id.star_number;
      TextView starNumber = ViewBindings.findChildViewById(rootView, id);
      if (starNumber == null) {
        break missingId;
      }

      id = R.id.star_product_value;
      TextView starProductValue = ViewBindings.findChildViewById(rootView, id);
      if (starProductValue == null) {
        break missingId;
      }

      id = R.id.transporters;
      // Looked up as a plain View because only its subtree matters; the nested bind then resolves
      // that layout's ids within it.
      View transporters = ViewBindings.findChildViewById(rootView, id);
      if (transporters == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing child and casts
      // transporters to ConstraintLayout, so a wrong subtree fails here before this object is
      // built.
      PageComplaintNumberItemTransportersBinding binding_transporters = PageComplaintNumberItemTransportersBinding.bind(transporters);

      // Reached only when every lookup has succeeded. The cast requires the root to be a
      // ConstraintLayout; any other type fails with ClassCastException.
      return new PageComplaintNumberItemBinding((ConstraintLayout) rootView, barrier5, bottlesGroup,
          countErrorMessage, guideline7, guideline8, infoIconMore, infoIconValue, infoIconValueText,
          labelBottlesUnit, labelInfoBottles, labelInfoNumber, labelInfoProductValue,
          labelProductValueUnit, labelValueBottles, labelValueNumber, labelValueProductValue,
          labelValueUnit, productValueGroup, shadow2, shadow3, shadowNumber, starBottles, starNumber,
          starProductValue, binding_transporters);
    }
    // Example: if count_error_message is absent, the barrier5 and bottles_group lookups pass and
    // id stays R.id.count_error_message. getResourceName then turns it into a name of the form
    // package:id/count_error_message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
