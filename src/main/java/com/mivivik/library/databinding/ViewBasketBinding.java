/*
 * Binds the view_basket layout and exposes twelve public non-null fields. Eleven are looked up by
 * id among the root's descendants. The twelfth, basketView, is the root itself. Both inflate
 * overloads lead to bind, which calls the private constructor only after every lookup has
 * succeeded; otherwise it throws, naming the absent id.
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

import com.mivivik.library.Custom.view.AutoResizeTextView;
import com.mivivik.library.R;

public final class ViewBasketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView basketImage;

  @NonNull
  public final ImageView basketRedInfo;

  /**
   * Holds the same object as the private root, so changes made through basketView and through
   * getRoot() affect one view.
   */
  @NonNull
  public final RelativeLayout basketView;

  /**
   * The three AutoResizeTextView fields use the app's own class, so the layout must declare that
   * class or a subclass under their ids.
   */
  @NonNull
  public final AutoResizeTextView basketViewCounter;

  @NonNull
  public final FrameLayout basketViewIconWrapper;

  @NonNull
  public final TextView bruttoLabel;

  @NonNull
  public final RelativeLayout dummyHolder;

  @NonNull
  public final AutoResizeTextView lBruttoValue;

  @NonNull
  public final AutoResizeTextView lNettoValue;

  /**
   * Typed as plain View, so a view of any class under mental_central_dialog satisfies the lookup.
   */
  @NonNull
  public final View mentalCentralDialog;

  @NonNull
  public final TextView nettoLabel;

  @NonNull
  public final RelativeLayout viewBasketMain;

  /**
   * bind passes the same reference as rootView and as basketView.
   */
  private ViewBasketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView basketImage,
      @NonNull ImageView basketRedInfo, @NonNull RelativeLayout basketView,
      @NonNull AutoResizeTextView basketViewCounter,
      @NonNull FrameLayout basketViewIconWrapper, @NonNull TextView bruttoLabel,
      @NonNull RelativeLayout dummyHolder, @NonNull AutoResizeTextView lBruttoValue,
      @NonNull AutoResizeTextView lNettoValue, @NonNull View mentalCentralDialog,
      @NonNull TextView nettoLabel, @NonNull RelativeLayout viewBasketMain) {
    this.rootView = rootView;
    this.basketImage = basketImage;
    this.basketRedInfo = basketRedInfo;
    this.basketView = basketView;
    this.basketViewCounter = basketViewCounter;
    this.basketViewIconWrapper = basketViewIconWrapper;
    this.bruttoLabel = bruttoLabel;
    this.dummyHolder = dummyHolder;
    this.lBruttoValue = lBruttoValue;
    this.lNettoValue = lNettoValue;
    this.mentalCentralDialog = mentalCentralDialog;
    this.nettoLabel = nettoLabel;
    this.viewBasketMain = viewBasketMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the basket layout itself, which bind needs to cast. The
    // addView below then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a RelativeLayout root, since the root is cast twice: once for basketView and once for
   * the constructor.
   */
  @NonNull
  public static ViewBasketBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.basket_image;
      ImageView basketImage = ViewBindings.findChildViewById(rootView, id);
      if (basketImage == null) {
        break missingId;
      }

      id = R.id.basket_red_info;
      ImageView basketRedInfo = ViewBindings.findChildViewById(rootView, id);
      if (basketRedInfo == null) {
        break missingId;
      }

      // basketView is taken from the root itself rather than searched for, so this step cannot
      // fail and basketView is the same object as getRoot().
      RelativeLayout basketView = (RelativeLayout) rootView;

      id = R.id.basket_view_counter;
      AutoResizeTextView basketViewCounter = ViewBindings.findChildViewById(rootView, id);
      if (basketViewCounter == null) {
        break missingId;
      }

      id = R.id.basket_view_icon_wrapper;
      FrameLayout basketViewIconWrapper = ViewBindings.findChildViewById(rootView, id);
      if (basketViewIconWrapper == null) {
        break missingId;
      }

      id = R.id.brutto_label;
      TextView bruttoLabel = ViewBindings.findChildViewById(rootView, id);
      if (bruttoLabel == null) {
        break missingId;
      }

      id = R.id.dummy_holder;
      RelativeLayout dummyHolder = ViewBindings.findChildViewById(rootView, id);
      if (dummyHolder == null) {
        break missingId;
      }

      id = R.id.l_brutto_value;
      AutoResizeTextView lBruttoValue = ViewBindings.findChildViewById(rootView, id);
      if (lBruttoValue == null) {
        break missingId;
      }

      id = R.id.l_netto_value;
      AutoResizeTextView lNettoValue = ViewBindings.findChildViewById(rootView, id);
      if (lNettoValue == null) {
        break missingId;
      }

      id = R.id.mental_central_dialog;
      View mentalCentralDialog = ViewBindings.findChildViewById(rootView, id);
      if (mentalCentralDialog == null) {
        break missingId;
      }

      id = R.id.netto_label;
      TextView nettoLabel = ViewBindings.findChildViewById(rootView, id);
      if (nettoLabel == null) {
        break missingId;
      }

      // Found by a child search, which does not match the root, so viewBasketMain is a different
      // view from the root even though it has the same type.
      id = R.id.view_basket_main;
      RelativeLayout viewBasketMain = ViewBindings.findChildViewById(rootView, id);
      if (viewBasketMain == null) {
        break missingId;
      }

      // The root reaches the constructor twice: cast here as the private root, and earlier as
      // basketView.
      return new ViewBasketBinding((RelativeLayout) rootView, basketImage, basketRedInfo,
          basketView, basketViewCounter, basketViewIconWrapper, bruttoLabel, dummyHolder,
          lBruttoValue, lNettoValue, mentalCentralDialog, nettoLabel, viewBasketMain);
    }
    // After a break, id holds the failed lookup's id. For example, if dummy_holder is absent, the
    // five lookups before it succeed, the basketView step cannot fail, and the message names
    // dummy_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
