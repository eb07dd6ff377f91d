/*
 * Keeps direct references to the child views of the template_product_param_info layout so callers
 * can reach the label, value, icon and guideline without searching the tree again. inflate builds
 * the views from that layout and hands the root to bind. bind finds each required child by id and
 * checks that it is present, and only then calls the private constructor. getRoot returns the
 * top-level ConstraintLayout. bind can also be called on its own with a tree inflated elsewhere,
 * as long as the root is a ConstraintLayout that holds every required id.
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

public final class TemplateProductParamInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView labelTxt;

  /**
   * This view is never looked up: bind sets it to the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final ConstraintLayout valueHolder;

  @NonNull
  public final TextView valueTxt;

  private TemplateProductParamInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline9, @NonNull ImageView infoIcon, @NonNull TextView labelTxt,
      @NonNull ConstraintLayout linearLayout6, @NonNull ConstraintLayout valueHolder,
      @NonNull TextView valueTxt) {
    this.rootView = rootView;
    this.guideline9 = guideline9;
    this.infoIcon = infoIcon;
    this.labelTxt = labelTxt;
    this.linearLayout6 = linearLayout6;
    this.valueHolder = valueHolder;
    this.valueTxt = valueTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a container and is
   * left unattached.
   */
  @NonNull
  public static TemplateProductParamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateProductParamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root and not the parent, and
    // bind starts from that root; when attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.template_product_param_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateProductParamInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.label_txt;
      TextView labelTxt = ViewBindings.findChildViewById(rootView, id);
      if (labelTxt == null) {
        break missingId;
      }

      // The root takes the place of a lookup here; if rootView is not a ConstraintLayout, this
      // cast throws a ClassCastException.
      ConstraintLayout linearLayout6 = (ConstraintLayout) rootView;

      id = R.id.value_holder;
      ConstraintLayout valueHolder = ViewBindings.findChildViewById(rootView, id);
      if (valueHolder == null) {
        break missingId;
      }

      id = R.id.value_txt;
      TextView valueTxt = ViewBindings.findChildViewById(rootView, id);
      if (valueTxt == null) {
        break missingId;
      }

      return new TemplateProductParamInfoBinding((ConstraintLayout) rootView, guideline9, infoIcon,
          labelTxt, linearLayout6, valueHolder, valueTxt);
    }
    // Only the first id that fails, in lookup order, reaches this point; if both info_icon and
    // value_txt are absent, the message names info_icon because the break happens at that check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
