/*
 * Binds the template_vertical_9 layout to an image, four text views and a LinearLayout, with a
 * RelativeLayout as root. Both inflate paths finish in bind, which resolves the six ids in a fixed
 * order and gives up at the first absent one, throwing with its resource name. The constructor
 * runs only after all lookups succeed, so each field of a built instance refers to a real view.
 * The nested LinearLayout is found by searching the children of the root, which shows it is a
 * descendant and not the root itself.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * A view binding class for the layout file {@code R.layout.template_vertical_9}.
 *
 * <p>This class replaces traditional {@code findViewById} calls by providing direct references
 * to all views in the layout.
 */
public final class TemplateVertical9Binding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to RelativeLayout, so the layout's
   * outer element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView markedImg;

  /**
   * Displays the product name.
   */
  @NonNull
  public final TextView productName;

  /**
   * Displays the promotion description.
   */
  @NonNull
  public final TextView promotionDescription;

  /**
   * Displays the promotion type label.
   */
  @NonNull
  public final TextView promotionTypeLabel;

  /**
   * Inner container found by its own id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout templateVertical9Item;

  @NonNull
  public final TextView validFromTo;

  private TemplateVertical9Binding(@NonNull RelativeLayout rootView, @NonNull ImageView markedImg,
      @NonNull TextView productName, @NonNull TextView promotionDescription,
      @NonNull TextView promotionTypeLabel, @NonNull LinearLayout templateVertical9Item,
      @NonNull TextView validFromTo) {
    this.rootView = rootView;
    this.markedImg = markedImg;
    this.productName = productName;
    this.promotionDescription = promotionDescription;
    this.promotionTypeLabel = promotionTypeLabel;
    this.templateVertical9Item = templateVertical9Item;
    this.validFromTo = validFromTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVertical9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVertical9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params; attaching happens via addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_vertical_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVertical9Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // On the first null result control breaks to the throw with id naming that view; no partial
    // binding is ever returned.
    missingId: {
      id = R.id.marked_img;
      ImageView markedImg = ViewBindings.findChildViewById(rootView, id);
      if (markedImg == null) {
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

      id = R.id.promotion_type_label;
      TextView promotionTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (promotionTypeLabel == null) {
        break missingId;
      }

      // Looked up among the root's children like every other view, so a layout whose root carries
      // this id would not match here.
      id = R.id.template_vertical_9_item;
      LinearLayout templateVertical9Item = ViewBindings.findChildViewById(rootView, id);
      if (templateVertical9Item == null) {
        break missingId;
      }

      id = R.id.valid_from_to;
      TextView validFromTo = ViewBindings.findChildViewById(rootView, id);
      if (validFromTo == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the cast throws if the root is not a
      // RelativeLayout.
      return new TemplateVertical9Binding((RelativeLayout) rootView, markedImg, productName,
          promotionDescription, promotionTypeLabel, templateVertical9Item, validFromTo);
    }
    // Converts the numeric id to package:type/entry form so the message names the missing view,
    // for example valid_from_to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
