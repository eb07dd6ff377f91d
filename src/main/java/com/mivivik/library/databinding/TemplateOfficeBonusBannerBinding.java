/*
 * Binds the template_office_bonus_banner layout, whose root is a FrameLayout, to typed references
 * for its slider and view pager. The inflate methods build the view tree and pass its root to
 * bind. bind looks up each child by id and either returns a binding that holds them all or throws,
 * naming the first id it could not find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Pages.bargainZonePage.BargainItemSlider;
import com.mivivik.library.Pages.bargainZonePage.BargainViewPager;
import com.mivivik.library.R;

public final class TemplateOfficeBonusBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BargainItemSlider bannersSlider;

  @NonNull
  public final FrameLayout deluxeOfficeBannerRoot;

  @NonNull
  public final BargainViewPager viewPager;

  private TemplateOfficeBonusBannerBinding(@NonNull FrameLayout rootView,
      @NonNull BargainItemSlider bannersSlider, @NonNull FrameLayout deluxeOfficeBannerRoot,
      @NonNull BargainViewPager viewPager) {
    this.rootView = rootView;
    this.bannersSlider = bannersSlider;
    this.deluxeOfficeBannerRoot = deluxeOfficeBannerRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateOfficeBonusBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateOfficeBonusBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout
    // parameters. The root is added by hand only when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.template_office_bonus_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateOfficeBonusBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banners_slider;
      BargainItemSlider bannersSlider = ViewBindings.findChildViewById(rootView, id);
      if (bannersSlider == null) {
        break missingId;
      }

      // No lookup happens here, because this field is the root itself. A root that is not a
      // FrameLayout fails with ClassCastException.
      FrameLayout deluxeOfficeBannerRoot = (FrameLayout) rootView;

      id = R.id.view_pager;
      BargainViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TemplateOfficeBonusBannerBinding((FrameLayout) rootView, bannersSlider,
          deluxeOfficeBannerRoot, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form. So a missing slider gives a message
    // whose id ends in id/banners_slider.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
