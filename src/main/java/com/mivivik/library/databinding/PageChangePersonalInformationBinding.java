/*
 * Holds typed access to the personal-information page layout, whose root is itself a FrameLayout.
 * Both inflate overloads load the layout and pass the new view to bind. bind looks nothing up by
 * id and only casts the root, so rootView and changePersonalInfoContainer end up as one object.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

import java.util.Objects;

public final class PageChangePersonalInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout changePersonalInfoContainer;

  private PageChangePersonalInformationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout changePersonalInfoContainer) {
    this.rootView = rootView;
    this.changePersonalInfoContainer = changePersonalInfoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageChangePersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageChangePersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new root instead of parent, which bind needs.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.page_change_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageChangePersonalInformationBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    FrameLayout changePersonalInfoContainer = (FrameLayout) rootView;

    return new PageChangePersonalInformationBinding((FrameLayout) rootView,
        changePersonalInfoContainer);
  }
}
