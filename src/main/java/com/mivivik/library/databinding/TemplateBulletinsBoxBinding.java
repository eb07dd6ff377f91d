/*
 * Binds the template_bulletins_box layout to five typed child references under a RelativeLayout
 * root. Among the children are a header container, a separator and two views from the SlideShow
 * package, DotsView and SlideShowViewPager. inflate creates the view tree and defers to bind. bind
 * locates every child by id and constructs the binding once all five are present. If one is
 * absent, the exception names the first such id in lookup order.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.SlideShow.DotsView;
import com.mivivik.library.Modules.SlideShow.SlideShowViewPager;
import com.mivivik.library.R;

public final class TemplateBulletinsBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lArrow;

  @NonNull
  public final RelativeLayout lHeaderContainer;

  /**
   * The separator is held as a plain View, so its concrete type in the layout does not matter to
   * this binding.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final DotsView templateBulletinsListDots;

  @NonNull
  public final SlideShowViewPager templateBulletinsListSlideshow;

  private TemplateBulletinsBoxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lArrow,
      @NonNull RelativeLayout lHeaderContainer, @NonNull View separator,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateBulletinsBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the caller is responsible for attaching getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBulletinsBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than the parent depends on passing false here. The parent,
    // if any, only shapes layout params. attachToParent true with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.template_bulletins_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBulletinsBoxBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id holds the missing view's id.
    int id;
    // Each step records its id before searching, so a break always leaves id pointing at the view
    // that was not found. For example, a layout lacking template_bulletins_list_dots exits with id
    // set to that resource after three successful lookups.
    missingId: {
      id = R.id.l_arrow;
      ImageView lArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lArrow == null) {
        break missingId;
      }

      id = R.id.l_header_container;
      RelativeLayout lHeaderContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lHeaderContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.template_bulletins_list_dots;
      // A view at this id that is not a DotsView makes this cast throw ClassCastException, which
      // is a different failure from the missing-view exception below.
      DotsView templateBulletinsListDots = (DotsView) ViewBindings.findChildViewById(rootView, id);
      if (templateBulletinsListDots == null) {
        break missingId;
      }

      id = R.id.template_bulletins_list_slideshow;
      SlideShowViewPager templateBulletinsListSlideshow =
          (SlideShowViewPager) ViewBindings.findChildViewById(rootView, id);
      if (templateBulletinsListSlideshow == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout at the top of the layout.
      return new TemplateBulletinsBoxBinding((RelativeLayout) rootView, lArrow, lHeaderContainer,
          separator, templateBulletinsListDots, templateBulletinsListSlideshow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
