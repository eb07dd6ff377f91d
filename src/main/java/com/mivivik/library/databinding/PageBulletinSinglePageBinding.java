/*
 * Binds the page_bulletin_single_page layout, rooted in a LinearLayout, to six child views, among
 * them a ViewPager2 and a nested ConstraintLayout. Both inflate overloads end in bind, which
 * resolves the children by id in a fixed order. It returns a complete binding when all are present
 * and otherwise throws with the resource name of the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mivivik.library.R;

public final class PageBulletinSinglePageBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root to that type when building the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkBulletinButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ConstraintLayout notBoughtBanner;

  @NonNull
  public final TextView pageBulletinSinglePageBulletinTitle;

  @NonNull
  public final ViewPager2 pageBulletinSinglePageListViewPager;

  /**
   * Called only from bind, with every argument already checked for null.
   */
  private PageBulletinSinglePageBinding(@NonNull LinearLayout rootView,
      @NonNull Button checkBulletinButton, @NonNull ImageView closeIcon,
      @NonNull ImageView imageView6, @NonNull ConstraintLayout notBoughtBanner,
      @NonNull TextView pageBulletinSinglePageBulletinTitle,
      @NonNull ViewPager2 pageBulletinSinglePageListViewPager) {
    this.rootView = rootView;
    this.checkBulletinButton = checkBulletinButton;
    this.closeIcon = closeIcon;
    this.imageView6 = imageView6;
    this.notBoughtBanner = notBoughtBanner;
    this.pageBulletinSinglePageBulletinTitle = pageBulletinSinglePageBulletinTitle;
    this.pageBulletinSinglePageListViewPager = pageBulletinSinglePageListViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBulletinSinglePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBulletinSinglePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.page_bulletin_single_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBulletinSinglePageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: if close_icon is missing, check_bulletin_button was found,
    // nothing after close_icon is searched, and close_icon is named in the exception.
    missingId: {
      id = R.id.check_bulletin_button;
      // Only views below rootView are searched; an id placed on the root view itself would not be
      // found and would count as missing.
      Button checkBulletinButton = ViewBindings.findChildViewById(rootView, id);
      if (checkBulletinButton == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.not_bought_banner;
      ConstraintLayout notBoughtBanner = ViewBindings.findChildViewById(rootView, id);
      if (notBoughtBanner == null) {
        break missingId;
      }

      id = R.id.page_bulletin_single_page_bulletin_title;
      TextView pageBulletinSinglePageBulletinTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageBulletinSinglePageBulletinTitle == null) {
        break missingId;
      }

      id = R.id.page_bulletin_single_page_list_view_pager;
      ViewPager2 pageBulletinSinglePageListViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pageBulletinSinglePageListViewPager == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all six lookups succeed.
      return new PageBulletinSinglePageBinding((LinearLayout) rootView, checkBulletinButton,
          closeIcon, imageView6, notBoughtBanner, pageBulletinSinglePageBulletinTitle,
          pageBulletinSinglePageListViewPager);
    }
    // The resource name comes from rootView's resources, so the id must exist there for the
    // message to be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
