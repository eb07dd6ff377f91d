/*
 * Binds the views of the item_list_offer_order layout to typed public fields, so callers reach
 * them without their own id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each of the twenty-five required children by id in a fixed order and stops
 * at the first one that is absent. Only when all are found does bind call the private constructor,
 * so no field of a returned instance is null. A missing child ends in a NullPointerException
 * carrying that id's resource name, and a root that is not a FrameLayout fails with a
 * ClassCastException.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.AutoResizeTextView;
import com.mivivik.library.R;

/**
 * Holds the root plus one reference per required child and keeps no other state, so callers read
 * and change the views directly through these fields.
 */
public final class ItemListOfferOrderBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonRollbackProduct;

  @NonNull
  public final FrameLayout buttonRollbackProductContainer;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * Declared as plain View, so a view of any class carrying this id passes the lookup in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageSubstitute;

  @NonNull
  public final ImageView isPackage;

  @NonNull
  public final TextView orderExtraText;

  @NonNull
  public final TextView orderItemName;

  @NonNull
  public final TextView orderItemNettoText;

  @NonNull
  public final TextView orderItemOrderedText;

  @NonNull
  public final TextView orderItemOrderedValue;

  @NonNull
  public final TextView orderItemPriceUnitText;

  @NonNull
  public final TextView orderItemPriceUnitTextValue;

  @NonNull
  public final TextView orderItemPriceUnitValueText;

  @NonNull
  public final TextView orderItemPriceUnitValueValue;

  @NonNull
  public final TextView orderItemRejectReason;

  /**
   * Declared as the library's AutoResizeTextView, so the view with this id must be of that class
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView orderItemWareId;

  @NonNull
  public final ImageView pzbIcon;

  @NonNull
  public final Barrier rightImage;

  @NonNull
  public final LinearLayout topHolder;

  @NonNull
  public final LinearLayout valueHolder;

  @NonNull
  public final FrameLayout viewProductImageHolder;

  @NonNull
  public final LinearLayout viewProductTexts;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Only bind calls this, and it passes only views it has already checked against null. Arguments
   * are matched by position, and many share a type, so swapping two TextView arguments would still
   * compile but bind the wrong views.
   */
  private ItemListOfferOrderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buttonRollbackProduct,
      @NonNull FrameLayout buttonRollbackProductContainer, @NonNull ImageView deleteIcon,
      @NonNull View divider, @NonNull ImageView image, @NonNull ImageView imageSubstitute,
      @NonNull ImageView isPackage, @NonNull TextView orderExtraText,
      @NonNull TextView orderItemName, @NonNull TextView orderItemNettoText,
      @NonNull TextView orderItemOrderedText, @NonNull TextView orderItemOrderedValue,
      @NonNull TextView orderItemPriceUnitText, @NonNull TextView orderItemPriceUnitTextValue,
      @NonNull TextView orderItemPriceUnitValueText,
      @NonNull TextView orderItemPriceUnitValueValue,
      @NonNull TextView orderItemRejectReason, @NonNull AutoResizeTextView orderItemWareId,
      @NonNull ImageView pzbIcon, @NonNull Barrier rightImage, @NonNull LinearLayout topHolder,
      @NonNull LinearLayout valueHolder, @NonNull FrameLayout viewProductImageHolder,
      @NonNull LinearLayout viewProductTexts, @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.buttonRollbackProduct = buttonRollbackProduct;
    this.buttonRollbackProductContainer = buttonRollbackProductContainer;
    this.deleteIcon = deleteIcon;
    this.divider = divider;
    this.image = image;
    this.imageSubstitute = imageSubstitute;
    this.isPackage = isPackage;
    this.orderExtraText = orderExtraText;
    this.orderItemName = orderItemName;
    this.orderItemNettoText = orderItemNettoText;
    this.orderItemOrderedText = orderItemOrderedText;
    this.orderItemOrderedValue = orderItemOrderedValue;
    this.orderItemPriceUnitText = orderItemPriceUnitText;
    this.orderItemPriceUnitTextValue = orderItemPriceUnitTextValue;
    this.orderItemPriceUnitValueText = orderItemPriceUnitValueText;
    this.orderItemPriceUnitValueValue = orderItemPriceUnitValueValue;
    this.orderItemRejectReason = orderItemRejectReason;
    this.orderItemWareId = orderItemWareId;
    this.pzbIcon = pzbIcon;
    this.rightImage = rightImage;
    this.topHolder = topHolder;
    this.valueHolder = valueHolder;
    this.viewProductImageHolder = viewProductImageHolder;
    this.viewProductTexts = viewProductTexts;
    this.warningIcon = warningIcon;
  }

  /**
   * Returns the root that bind received; the FrameLayout return type narrows the View-typed
   * getRoot of ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and its own layout params are not built from any
   * container until someone adds it to one.
   */
  @NonNull
  public static ItemListOfferOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOfferOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent, when given, only supplies the root's layout
    // params. The inflater therefore returns the layout's own root rather than the parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.item_list_offer_order, parent, false);
    // Requires a non-null parent whenever attachToParent is true; with a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing child still throws even though the
    // root is already inside the parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its children carry these ids. Each
   * lookup's declared type causes a cast on assignment, so an id found on a view of another class
   * throws a ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static ItemListOfferOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is set before each lookup so the code after the block can name the failure. If
    // delete_icon is absent, for example, the first three assignments run, the third lookup
    // returns null, and the exception names delete_icon.
    missingId: {
      id = R.id.button_rollback_product;
      TextView buttonRollbackProduct = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollbackProduct == null) {
        break missingId;
      }

      id = R.id.button_rollback_product_container;
      FrameLayout buttonRollbackProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollbackProductContainer == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_substitute;
      ImageView imageSubstitute = ViewBindings.findChildViewById(rootView, id);
      if (imageSubstitute == null) {
        break missingId;
      }

      id = R.id.is_package;
      ImageView isPackage = ViewBindings.findChildViewById(rootView, id);
      if (isPackage == null) {
        break missingId;
      }

      id = R.id.order_extra_text;
      TextView orderExtraText = ViewBindings.findChildViewById(rootView, id);
      if (orderExtraText == null) {
        break missingId;
      }

      id = R.id.order_item_name;
      TextView orderItemName = ViewBindings.findChildViewById(rootView, id);
      if (orderItemName == null) {
        break missingId;
      }

      id = R.id.order_item_netto_text;
      TextView orderItemNettoText = ViewBindings.findChildViewById(rootView, id);
      if (orderItemNettoText == null) {
        break missingId;
      }

      id = R.id.order_item_ordered_text;
      TextView orderItemOrderedText = ViewBindings.findChildViewById(rootView, id);
      if (orderItemOrderedText == null) {
        break missingId;
      }

      id = R.id.order_item_ordered_value;
      TextView orderItemOrderedValue = ViewBindings.findChildViewById(rootView, id);
      if (orderItemOrderedValue == null) {
        break missingId;
      }

      id = R.id.order_item_price_unit_text;
      TextView orderItemPriceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (orderItemPriceUnitText == null) {
        break missingId;
      }

      id = R.id.order_item_price_unit_text_value;
      TextView orderItemPriceUnitTextValue = ViewBindings.findChildViewById(rootView, id);
      if (orderItemPriceUnitTextValue == null) {
        break missingId;
      }

      id = R.id.order_item_price_unit_value_text;
      TextView orderItemPriceUnitValueText = ViewBindings.findChildViewById(rootView, id);
      if (orderItemPriceUnitValueText == null) {
        break missingId;
      }

      id = R.id.order_item_price_unit_value_value;
      TextView orderItemPriceUnitValueValue = ViewBindings.findChildViewById(rootView, id);
      if (orderItemPriceUnitValueValue == null) {
        break missingId;
      }

      id = R.id.order_item_reject_reason;
      TextView orderItemRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (orderItemRejectReason == null) {
        break missingId;
      }

      id = R.id.order_item_ware_id;
      AutoResizeTextView orderItemWareId = ViewBindings.findChildViewById(rootView, id);
      if (orderItemWareId == null) {
        break missingId;
      }

      id = R.id.pzb_icon;
      ImageView pzbIcon = ViewBindings.findChildViewById(rootView, id);
      if (pzbIcon == null) {
        break missingId;
      }

      id = R.id.right_image;
      Barrier rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.top_holder;
      LinearLayout topHolder = ViewBindings.findChildViewById(rootView, id);
      if (topHolder == null) {
        break missingId;
      }

      id = R.id.value_holder;
      LinearLayout valueHolder = ViewBindings.findChildViewById(rootView, id);
      if (valueHolder == null) {
        break missingId;
      }

      id = R.id.view_product_image_holder;
      FrameLayout viewProductImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewProductImageHolder == null) {
        break missingId;
      }

      id = R.id.view_product_texts;
      LinearLayout viewProductTexts = ViewBindings.findChildViewById(rootView, id);
      if (viewProductTexts == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. The root cast comes last, so
      // a wrong root type shows up only after every child has been found.
      return new ItemListOfferOrderBinding((FrameLayout) rootView, buttonRollbackProduct,
          buttonRollbackProductContainer, deleteIcon, divider, image, imageSubstitute, isPackage,
          orderExtraText, orderItemName, orderItemNettoText, orderItemOrderedText,
          orderItemOrderedValue, orderItemPriceUnitText, orderItemPriceUnitTextValue,
          orderItemPriceUnitValueText, orderItemPriceUnitValueValue, orderItemRejectReason,
          orderItemWareId, pzbIcon, rightImage, topHolder, valueHolder, viewProductImageHolder,
          viewProductTexts, warningIcon);
    }
    // Turns the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what keeps the NonNull result of bind true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
