/*
 * Binds the module_coupons_slider layout, a ConstraintLayout root with an ImageView, a TextView, a
 * separator View, a DotsView and a SlideShowViewPager. inflate builds the tree and hands its root
 * to bind, which looks up the five children by ID, casts the root and returns an instance. The
 * first child not found makes bind throw a NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.SlideShow.DotsView;
import com.mivivik.library.Modules.SlideShow.SlideShowViewPager;
import com.mivivik.library.R;

public final class ModuleCouponsSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lArrow;

  /**
   * Typed as TextView, so ViewGroup methods such as addView are not reachable through this field.
   */
  @NonNull
  public final TextView lHeaderContainer;

  /**
   * Typed as plain View, so whatever widget the layout uses under separator passes the assignment
   * in bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final DotsView templateBulletinsListDots;

  @NonNull
  public final SlideShowViewPager templateBulletinsListSlideshow;

  private ModuleCouponsSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lArrow, @NonNull TextView lHeaderContainer, @NonNull View separator,
      @NonNull DotsView templateBulletinsListDots,
      @NonNull SlideShowViewPager templateBulletinsListSlideshow) {
    this.rootView = rootView;
    this.lArrow = lArrow;
    this.lHeaderContainer = lHeaderContainer;
    this.separator = separator;
    this.templateBulletinsListDots = templateBulletinsListDots;
    this.templateBulletinsListSlideshow = templateBulletinsListSlideshow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCouponsSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCouponsSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is what bind
    // needs. Attaching follows by hand and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_coupons_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCouponsSliderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.l_arrow;
      ImageView lArrow = ViewBindings.findChildViewById(rootView, id);
      if (lArrow == null) {
        break missingId;
      }

      id = R.id.l_header_container;
      TextView lHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (lHeaderContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.template_bulletins_list_dots;
      DotsView templateBulletinsListDots = ViewBindings.findChildViewById(rootView, id);
      if (templateBulletinsListDots == null) {
        break missingId;
      }

      id = R.id.template_bulletins_list_slideshow;
      // The cast to SlideShowViewPager happens at this assignment. A view of another type under
      // this ID throws ClassCastException, not the missing-view message.
      SlideShowViewPager templateBulletinsListSlideshow = ViewBindings.findChildViewById(rootView, id);
      if (templateBulletinsListSlideshow == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ModuleCouponsSliderBinding((ConstraintLayout) rootView, lArrow, lHeaderContainer,
          separator, templateBulletinsListDots, templateBulletinsListSlideshow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
