/*
 * Binds page_complaint_description_item: a ConstraintLayout root with an EditText, a separate
 * TextView under label_value_desc_character_counter, an info ImageView and TextView, a label, a
 * star TextView and a plain View under shadow_1. Inflation funnels into bind, which resolves the
 * seven ids in order. bind throws for the first one absent; otherwise it fills the final fields
 * through the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoIconFullPackages;

  @NonNull
  public final TextView infoIconTextFullPackages;

  @NonNull
  public final TextView labelInfoDesc;

  /**
   * The EditText and the counter TextView are independent fields; this class sets no listener, so
   * keeping the counter in step with the text is up to the caller.
   */
  @NonNull
  public final EditText labelValueDesc;

  @NonNull
  public final TextView labelValueDescCharacterCounter;

  /**
   * The id shadow_1 is shared with the date item layout; it resolves only within this binding's
   * own root.
   */
  @NonNull
  public final View shadow1;

  @NonNull
  public final TextView starDesc;

  private PageComplaintDescriptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoIconFullPackages, @NonNull TextView infoIconTextFullPackages,
      @NonNull TextView labelInfoDesc, @NonNull EditText labelValueDesc,
      @NonNull TextView labelValueDescCharacterCounter, @NonNull View shadow1,
      @NonNull TextView starDesc) {
    this.rootView = rootView;
    this.infoIconFullPackages = infoIconFullPackages;
    this.infoIconTextFullPackages = infoIconTextFullPackages;
    this.labelInfoDesc = labelInfoDesc;
    this.labelValueDesc = labelValueDesc;
    this.labelValueDescCharacterCounter = labelValueDescCharacterCounter;
    this.shadow1 = shadow1;
    this.starDesc = starDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root instead of the parent, which is
    // what bind has to receive.
    View root = inflater.inflate(R.layout.page_complaint_description_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is invoked on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintDescriptionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a null result breaks out with id naming the missing view.
    // For example, if label_value_desc is absent, the break leaves id at R.id.label_value_desc,
    // and the counter, shadow and star lookups never run.
    missingId: {
      id = R.id.info_icon_full_packages;
      ImageView infoIconFullPackages = ViewBindings.findChildViewById(rootView, id);
      if (infoIconFullPackages == null) {
        break missingId;
      }

      id = R.id.info_icon_text_full_packages;
      TextView infoIconTextFullPackages = ViewBindings.findChildViewById(rootView, id);
      if (infoIconTextFullPackages == null) {
        break missingId;
      }

      id = R.id.label_info_desc;
      TextView labelInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoDesc == null) {
        break missingId;
      }

      id = R.id.label_value_desc;
      EditText labelValueDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelValueDesc == null) {
        break missingId;
      }

      id = R.id.label_value_desc_character_counter;
      TextView labelValueDescCharacterCounter = ViewBindings.findChildViewById(rootView, id);
      if (labelValueDescCharacterCounter == null) {
        break missingId;
      }

      id = R.id.shadow_1;
      View shadow1 = ViewBindings.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      id = R.id.star_desc;
      TextView starDesc = ViewBindings.findChildViewById(rootView, id);
      if (starDesc == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The root is cast to ConstraintLayout, so the
      // layout's root element must be one.
      return new PageComplaintDescriptionItemBinding((ConstraintLayout) rootView,
          infoIconFullPackages, infoIconTextFullPackages, labelInfoDesc, labelValueDesc,
          labelValueDescCharacterCounter, shadow1, starDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource's package:type/entry name produced by getResourceName, not
    // the integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
