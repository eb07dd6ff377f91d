/*
 * Binds the page_update_page layout, whose LinearLayout root holds a logo image, label and title
 * texts, a ViewPager with a TabLayout, and a progress bar, text and cancel button. Either inflate
 * method creates the layout and routes the root through bind. Bind finds all 11 views by id in a
 * fixed order and fills the final fields through the private constructor. A missing view aborts
 * the binding with a NullPointerException that names its id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.R;
import com.google.android.material.tabs.TabLayout;

public final class PageUpdatePageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is distinct from the linearLayout field, which is a child found under
   * it by R.id.linearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView pageLabel;

  @NonNull
  public final TextView pageTitle;

  /**
   * Bound from R.id.rl_update; the field keeps the id's short name as it is.
   */
  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final RelativeLayout syncBanners;

  @NonNull
  public final ProgressBar synchronizeBar;

  @NonNull
  public final Button synchronizeCancel;

  @NonNull
  public final TextView synchronizeText;

  /**
   * Uses the androidx ViewPager, not ViewPager2, so adapters set on it must be androidx.viewpager
   * PagerAdapters.
   */
  @NonNull
  public final ViewPager updateBanner;

  /**
   * A Material Components TabLayout bound from R.id.update_banner_dots; nothing here links it to
   * the ViewPager above, so any link is made by the caller.
   */
  @NonNull
  public final TabLayout updateBannerDots;

  /**
   * Private and reached only through bind once all 11 lookups have succeeded, so every field is
   * non-null.
   */
  private PageUpdatePageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView logoImage,
      @NonNull TextView pageLabel, @NonNull TextView pageTitle, @NonNull RelativeLayout rlUpdate,
      @NonNull RelativeLayout syncBanners, @NonNull ProgressBar synchronizeBar,
      @NonNull Button synchronizeCancel, @NonNull TextView synchronizeText,
      @NonNull ViewPager updateBanner, @NonNull TabLayout updateBannerDots) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.logoImage = logoImage;
    this.pageLabel = pageLabel;
    this.pageTitle = pageTitle;
    this.rlUpdate = rlUpdate;
    this.syncBanners = syncBanners;
    this.synchronizeBar = synchronizeBar;
    this.synchronizeCancel = synchronizeCancel;
    this.synchronizeText = synchronizeText;
    this.updateBanner = updateBanner;
    this.updateBannerDots = updateBannerDots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageUpdatePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageUpdatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root itself; a true value would return the
    // parent and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.page_update_page, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageUpdatePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before the lookup, so on a break id names the failing view;
      // R.id.linearLayout is checked first and is reported if several are missing.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.page_label;
      TextView pageLabel = ViewBindings.findChildViewById(rootView, id);
      if (pageLabel == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.sync_banners;
      RelativeLayout syncBanners = ViewBindings.findChildViewById(rootView, id);
      if (syncBanners == null) {
        break missingId;
      }

      id = R.id.synchronize_bar;
      ProgressBar synchronizeBar = ViewBindings.findChildViewById(rootView, id);
      if (synchronizeBar == null) {
        break missingId;
      }

      id = R.id.synchronize_cancel;
      Button synchronizeCancel = ViewBindings.findChildViewById(rootView, id);
      if (synchronizeCancel == null) {
        break missingId;
      }

      id = R.id.synchronize_text;
      TextView synchronizeText = ViewBindings.findChildViewById(rootView, id);
      if (synchronizeText == null) {
        break missingId;
      }

      id = R.id.update_banner;
      ViewPager updateBanner = ViewBindings.findChildViewById(rootView, id);
      if (updateBanner == null) {
        break missingId;
      }

      id = R.id.update_banner_dots;
      TabLayout updateBannerDots = ViewBindings.findChildViewById(rootView, id);
      if (updateBannerDots == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after all lookups, so a wrong root class throws
      // ClassCastException only when every child was found.
      return new PageUpdatePageBinding((LinearLayout) rootView, linearLayout, logoImage, pageLabel,
          pageTitle, rlUpdate, syncBanners, synchronizeBar, synchronizeCancel, synchronizeText,
          updateBanner, updateBannerDots);
    }
    // The resource name turns the id into readable text, e.g. "package:id/update_banner_dots", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
