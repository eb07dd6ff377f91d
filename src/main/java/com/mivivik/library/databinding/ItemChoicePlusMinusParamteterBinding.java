/*
 * Binds the views of the item_choice_plus_minus_paramteter layout: a check box, a text view, an
 * image inside a frame wrapper, and an editable display with minus and plus text views inside a
 * relative layout holder. Either inflate overload builds the view tree and passes it to bind. bind
 * finds each child by id and returns a binding that holds all of them, or throws naming the first
 * id it could not find. Instances only hold references set once in the constructor.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemChoicePlusMinusParamteterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout counterHolder;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final EditText display;

  @NonNull
  public final AppCompatCheckBox itemChoiceParameterRadio;

  /**
   * Same object as rootView: bind passes the root, cast to ConstraintLayout, for both this field
   * and the root.
   */
  @NonNull
  public final ConstraintLayout itemChoiceParameterRoot;

  @NonNull
  public final ImageView itemFilterParameterButton;

  @NonNull
  public final FrameLayout itemFilterParameterButtonWrapper;

  @NonNull
  public final TextView minus;

  @NonNull
  public final TextView plus;

  /**
   * Private, so instances come only from bind, which has already null-checked every view it passes
   * in.
   */
  private ItemChoicePlusMinusParamteterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout counterHolder, @NonNull TextView daysText, @NonNull EditText display,
      @NonNull AppCompatCheckBox itemChoiceParameterRadio,
      @NonNull ConstraintLayout itemChoiceParameterRoot,
      @NonNull ImageView itemFilterParameterButton,
      @NonNull FrameLayout itemFilterParameterButtonWrapper, @NonNull TextView minus,
      @NonNull TextView plus) {
    this.rootView = rootView;
    this.counterHolder = counterHolder;
    this.daysText = daysText;
    this.display = display;
    this.itemChoiceParameterRadio = itemChoiceParameterRadio;
    this.itemChoiceParameterRoot = itemChoiceParameterRoot;
    this.itemFilterParameterButton = itemFilterParameterButton;
    this.itemFilterParameterButtonWrapper = itemFilterParameterButtonWrapper;
    this.minus = minus;
    this.plus = plus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoicePlusMinusParamteterBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent, so the root is left unattached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoicePlusMinusParamteterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater create layout params for the root from
    // parent; attaching, if wanted, is done separately below.
    View root = inflater.inflate(R.layout.item_choice_plus_minus_paramteter, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoicePlusMinusParamteterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if counter_holder and days_text are found but display is not, the block is left
    // with id equal to R.id.display and the later lookups never run.
    missingId: {
      id = R.id.counter_holder;
      RelativeLayout counterHolder = ViewBindings.findChildViewById(rootView, id);
      if (counterHolder == null) {
        break missingId;
      }

      id = R.id.days_text;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.display;
      EditText display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.id.item_choice_parameter_radio;
      AppCompatCheckBox itemChoiceParameterRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemChoiceParameterRadio == null) {
        break missingId;
      }

      // rootView is cast here, after four lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before the last four ids are checked.
      ConstraintLayout rootRootView = (ConstraintLayout) rootView;

      id = R.id.item_filter_parameter_button;
      ImageView itemFilterParameterButton = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterParameterButton == null) {
        break missingId;
      }

      id = R.id.item_filter_parameter_button_wrapper;
      FrameLayout itemFilterParameterButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterParameterButtonWrapper == null) {
        break missingId;
      }

      id = R.id.minus;
      TextView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      return new ItemChoicePlusMinusParamteterBinding((ConstraintLayout) rootView, counterHolder,
          daysText, display, itemChoiceParameterRadio, rootRootView, itemFilterParameterButton,
          itemFilterParameterButtonWrapper, minus, plus);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // exception text names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
