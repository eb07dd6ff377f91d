/*
 * Turns the module_fair_localization_fragment layout into one object with a final field for each
 * of its six required children: a FrameLayout, an ImageView and four TextViews under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up every child by id and builds the binding only when all six are found; otherwise it
 * throws an exception naming the first id it could not find. The fields are set once in the
 * private constructor and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleFairLocalizationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView moduleFairLocalizationDescription;

  @NonNull
  public final TextView moduleFairLocalizationDescriptionHow;

  @NonNull
  public final ImageView moduleFairLocalizationImage;

  @NonNull
  public final TextView moduleFairLocalizationTitle;

  @NonNull
  public final TextView moduleFairLocalizationTitleHow;

  /**
   * Private, so the only instances come from bind, which passes a non-null view for every
   * argument.
   */
  private ModuleFairLocalizationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mapContainer, @NonNull TextView moduleFairLocalizationDescription,
      @NonNull TextView moduleFairLocalizationDescriptionHow,
      @NonNull ImageView moduleFairLocalizationImage, @NonNull TextView moduleFairLocalizationTitle,
      @NonNull TextView moduleFairLocalizationTitleHow) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.moduleFairLocalizationDescription = moduleFairLocalizationDescription;
    this.moduleFairLocalizationDescriptionHow = moduleFairLocalizationDescriptionHow;
    this.moduleFairLocalizationImage = moduleFairLocalizationImage;
    this.moduleFairLocalizationTitle = moduleFairLocalizationTitle;
    this.moduleFairLocalizationTitleHow = moduleFairLocalizationTitleHow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFairLocalizationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFairLocalizationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the root without
    // attaching it, and it returns the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.module_fair_localization_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFairLocalizationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id holds the id that was not found.
    // When several are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.module_fair_localization_description;
      TextView moduleFairLocalizationDescription = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairLocalizationDescription == null) {
        break missingId;
      }

      id = R.id.module_fair_localization_description_how;
      TextView moduleFairLocalizationDescriptionHow = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairLocalizationDescriptionHow == null) {
        break missingId;
      }

      id = R.id.module_fair_localization_image;
      ImageView moduleFairLocalizationImage = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairLocalizationImage == null) {
        break missingId;
      }

      id = R.id.module_fair_localization_title;
      TextView moduleFairLocalizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairLocalizationTitle == null) {
        break missingId;
      }

      id = R.id.module_fair_localization_title_how;
      TextView moduleFairLocalizationTitleHow = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairLocalizationTitleHow == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-id error.
      return new ModuleFairLocalizationFragmentBinding((LinearLayout) rootView, mapContainer,
          moduleFairLocalizationDescription, moduleFairLocalizationDescriptionHow,
          moduleFairLocalizationImage, moduleFairLocalizationTitle, moduleFairLocalizationTitleHow);
    }
    // Converts the numeric id into its resource name, such as package:id/map_container, so the
    // message names the view. A layout without map_container stops at the first check and reports
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
