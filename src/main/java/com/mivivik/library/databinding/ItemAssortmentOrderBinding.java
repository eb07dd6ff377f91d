/*
 * Holds direct references to the views of the item_assortment_order layout, so callers read them
 * as fields instead of searching by id. inflate builds the view tree from that layout and passes
 * its root to bind. bind looks up each required child by id and stops at the first one that is
 * absent, reporting its resource name. When every child is found, bind hands them all to the
 * private constructor. The instance does not change after construction and keeps the root only for
 * getRoot.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Pages.BasketPage.summary.spinner.BasketSummarySpinner;
import com.mivivik.library.R;

/**
 * Instances only come from bind, directly or through inflate, so every field is set and non-null
 * once an object exists.
 */
public final class ItemAssortmentOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ConstraintLayout, the type bind casts the root
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Label and value views come in pairs (address, assortment, brutto, centrum, comment, netto,
   * payment, realization, transport). The address, payment and transport values are
   * BasketSummarySpinner rather than TextView, and the comment value is an EditText.
   */
  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final BasketSummarySpinner addressValue;

  @NonNull
  public final ImageView assortmentDeleteIcon;

  @NonNull
  public final TextView assortmentLabel;

  @NonNull
  public final TextView assortmentValue;

  /**
   * A ConstraintLayout Barrier, bound like the other children so code can reach it even though it
   * is not a visible control.
   */
  @NonNull
  public final Barrier barrierLabel;

  @NonNull
  public final TextView bruttoLabel;

  @NonNull
  public final TextView bruttoValue;

  @NonNull
  public final TextView centrumLabel;

  @NonNull
  public final TextView centrumValue;

  @NonNull
  public final CheckBox checkboxCart;

  @NonNull
  public final CheckBox checkboxCostly;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final EditText commentValue;

  @NonNull
  public final TextView nettoLabel;

  @NonNull
  public final TextView nettoValue;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final BasketSummarySpinner paymentValue;

  @NonNull
  public final TextView realizationLabel;

  @NonNull
  public final TextView realizationValue;

  @NonNull
  public final TextView transportLabel;

  @NonNull
  public final BasketSummarySpinner transportValue;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View uncheckedOverlay;

  /**
   * Takes the views in field order and checks nothing itself; it relies on bind having already
   * rejected nulls.
   */
  private ItemAssortmentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressLabel, @NonNull BasketSummarySpinner addressValue,
      @NonNull ImageView assortmentDeleteIcon, @NonNull TextView assortmentLabel,
      @NonNull TextView assortmentValue, @NonNull Barrier barrierLabel,
      @NonNull TextView bruttoLabel, @NonNull TextView bruttoValue, @NonNull TextView centrumLabel,
      @NonNull TextView centrumValue, @NonNull CheckBox checkboxCart,
      @NonNull CheckBox checkboxCostly, @NonNull TextView commentLabel,
      @NonNull EditText commentValue, @NonNull TextView nettoLabel, @NonNull TextView nettoValue,
      @NonNull TextView paymentLabel, @NonNull BasketSummarySpinner paymentValue,
      @NonNull TextView realizationLabel, @NonNull TextView realizationValue,
      @NonNull TextView transportLabel, @NonNull BasketSummarySpinner transportValue,
      @NonNull View uncheckedOverlay) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressValue = addressValue;
    this.assortmentDeleteIcon = assortmentDeleteIcon;
    this.assortmentLabel = assortmentLabel;
    this.assortmentValue = assortmentValue;
    this.barrierLabel = barrierLabel;
    this.bruttoLabel = bruttoLabel;
    this.bruttoValue = bruttoValue;
    this.centrumLabel = centrumLabel;
    this.centrumValue = centrumValue;
    this.checkboxCart = checkboxCart;
    this.checkboxCostly = checkboxCostly;
    this.commentLabel = commentLabel;
    this.commentValue = commentValue;
    this.nettoLabel = nettoLabel;
    this.nettoValue = nettoValue;
    this.paymentLabel = paymentLabel;
    this.paymentValue = paymentValue;
    this.realizationLabel = realizationLabel;
    this.realizationValue = realizationValue;
    this.transportLabel = transportLabel;
    this.transportValue = transportValue;
    this.uncheckedOverlay = uncheckedOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout_ attributes against, so
   * the root gets no layout params from the XML.
   */
  @NonNull
  public static ItemAssortmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssortmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent and leaves attaching to the next step. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_assortment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all 23 ids below; otherwise the missing-view
   * check or the final cast fails.
   */
  @NonNull
  public static ItemAssortmentOrderBinding bind(@NonNull View rootView) {
    // Always holds the id looked up most recently, so after a break it names exactly the view that
    // was not found.
    int id;
    // Every null check breaks out of this labelled block to the error path below, and only a run
    // in which every lookup succeeds reaches the return inside it. Lookups follow field order, so
    // if both address_label and comment_value are absent, the error names address_label.
    missingId: {
      id = R.id.address_label;
      // If a view is found under this id but its class does not fit the variable's type, a
      // ClassCastException is raised at this assignment instead of the missing-view error.
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.address_value;
      BasketSummarySpinner addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.assortment_delete_icon;
      ImageView assortmentDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (assortmentDeleteIcon == null) {
        break missingId;
      }

      id = R.id.assortment_label;
      TextView assortmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (assortmentLabel == null) {
        break missingId;
      }

      id = R.id.assortment_value;
      TextView assortmentValue = ViewBindings.findChildViewById(rootView, id);
      if (assortmentValue == null) {
        break missingId;
      }

      id = R.id.barrier_label;
      Barrier barrierLabel = ViewBindings.findChildViewById(rootView, id);
      if (barrierLabel == null) {
        break missingId;
      }

      id = R.id.brutto_label;
      TextView bruttoLabel = ViewBindings.findChildViewById(rootView, id);
      if (bruttoLabel == null) {
        break missingId;
      }

      id = R.id.brutto_value;
      TextView bruttoValue = ViewBindings.findChildViewById(rootView, id);
      if (bruttoValue == null) {
        break missingId;
      }

      id = R.id.centrum_label;
      TextView centrumLabel = ViewBindings.findChildViewById(rootView, id);
      if (centrumLabel == null) {
        break missingId;
      }

      id = R.id.centrum_value;
      TextView centrumValue = ViewBindings.findChildViewById(rootView, id);
      if (centrumValue == null) {
        break missingId;
      }

      id = R.id.checkbox_cart;
      CheckBox checkboxCart = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCart == null) {
        break missingId;
      }

      id = R.id.checkbox_costly;
      CheckBox checkboxCostly = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCostly == null) {
        break missingId;
      }

      id = R.id.comment_label;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.comment_value;
      EditText commentValue = ViewBindings.findChildViewById(rootView, id);
      if (commentValue == null) {
        break missingId;
      }

      id = R.id.netto_label;
      TextView nettoLabel = ViewBindings.findChildViewById(rootView, id);
      if (nettoLabel == null) {
        break missingId;
      }

      id = R.id.netto_value;
      TextView nettoValue = ViewBindings.findChildViewById(rootView, id);
      if (nettoValue == null) {
        break missingId;
      }

      id = R.id.payment_label;
      TextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = R.id.payment_value;
      BasketSummarySpinner paymentValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentValue == null) {
        break missingId;
      }

      id = R.id.realization_label;
      TextView realizationLabel = ViewBindings.findChildViewById(rootView, id);
      if (realizationLabel == null) {
        break missingId;
      }

      id = R.id.realization_value;
      TextView realizationValue = ViewBindings.findChildViewById(rootView, id);
      if (realizationValue == null) {
        break missingId;
      }

      id = R.id.transport_label;
      TextView transportLabel = ViewBindings.findChildViewById(rootView, id);
      if (transportLabel == null) {
        break missingId;
      }

      id = R.id.transport_value;
      BasketSummarySpinner transportValue = ViewBindings.findChildViewById(rootView, id);
      if (transportValue == null) {
        break missingId;
      }

      id = R.id.unchecked_overlay;
      View uncheckedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (uncheckedOverlay == null) {
        break missingId;
      }

      // The cast matches the type getRoot returns; a root of another class fails here with
      // ClassCastException, after all the lookups have passed.
      return new ItemAssortmentOrderBinding((ConstraintLayout) rootView, addressLabel, addressValue,
          assortmentDeleteIcon, assortmentLabel, assortmentValue, barrierLabel, bruttoLabel,
          bruttoValue, centrumLabel, centrumValue, checkboxCart, checkboxCostly, commentLabel,
          commentValue, nettoLabel, nettoValue, paymentLabel, paymentValue, realizationLabel,
          realizationValue, transportLabel, transportValue, uncheckedOverlay);
    }
    // Turns the numeric id into its resource name, so the message identifies the view by its XML
    // id, for example one ending in id/unchecked_overlay.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so callers that handle a failed bind must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
