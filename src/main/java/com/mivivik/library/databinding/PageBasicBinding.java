/*
 * Binds the basic page layout, whose root is a RelativeLayout, holding that root and eighteen
 * required child views as final fields. The inflate overloads create the view tree and pass its
 * root to bind. bind looks up each child by id in field order, then either builds the holder or
 * throws an exception naming the first id it could not find. Nothing can be reassigned after
 * construction, so a holder stays tied to the one view tree it was built from.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageBasicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bargainContainer;

  @NonNull
  public final TextView bargainTitle;

  @NonNull
  public final ConstraintLayout bargainZoneHolder;

  @NonNull
  public final TextView buttonCheckBargain;

  @NonNull
  public final FrameLayout closeContainer;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconBargain;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final NestedScrollView moduleMainScroll;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesContentOverlay;

  @NonNull
  public final FrameLayout modulesContentSingle;

  @NonNull
  public final LinearLayout modulesMain;

  @NonNull
  public final FrameLayout modulesOverlay;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final RecyclerView snackbarsHolderPage;

  /**
   * Typed as plain View, so any view class with this id is accepted and no cast can fail for it.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Private, so bind is the only way in, and it calls this only after all eighteen lookups
   * returned views.
   */
  private PageBasicBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bargainContainer, @NonNull TextView bargainTitle,
      @NonNull ConstraintLayout bargainZoneHolder, @NonNull TextView buttonCheckBargain,
      @NonNull FrameLayout closeContainer, @NonNull ImageView iconArrow,
      @NonNull ImageView iconBargain, @NonNull ImageView iconClose,
      @NonNull NestedScrollView moduleMainScroll, @NonNull LinearLayout modulesBottom,
      @NonNull FrameLayout modulesContentOverlay, @NonNull FrameLayout modulesContentSingle,
      @NonNull LinearLayout modulesMain, @NonNull FrameLayout modulesOverlay,
      @NonNull FrameLayout modulesOverlayMenu, @NonNull LinearLayout modulesTop,
      @NonNull RecyclerView snackbarsHolderPage, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.bargainContainer = bargainContainer;
    this.bargainTitle = bargainTitle;
    this.bargainZoneHolder = bargainZoneHolder;
    this.buttonCheckBargain = buttonCheckBargain;
    this.closeContainer = closeContainer;
    this.iconArrow = iconArrow;
    this.iconBargain = iconBargain;
    this.iconClose = iconClose;
    this.moduleMainScroll = moduleMainScroll;
    this.modulesBottom = modulesBottom;
    this.modulesContentOverlay = modulesContentOverlay;
    this.modulesContentSingle = modulesContentSingle;
    this.modulesMain = modulesMain;
    this.modulesOverlay = modulesOverlay;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesTop = modulesTop;
    this.snackbarsHolderPage = snackbarsHolderPage;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container
    // until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build matching layout params. attachToRoot stays
    // false so the call returns the layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.page_basic, parent, false);
    // Callers must not pass true together with a null parent, since addView is then called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBasicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, so the checks stop at the first missing view
    // and the rest are never tried.
    missingId: {
      id = R.id.bargain_container;
      ConstraintLayout bargainContainer = ViewBindings.findChildViewById(rootView, id);
      if (bargainContainer == null) {
        break missingId;
      }

      id = R.id.bargain_title;
      TextView bargainTitle = ViewBindings.findChildViewById(rootView, id);
      if (bargainTitle == null) {
        break missingId;
      }

      id = R.id.bargain_zone_holder;
      ConstraintLayout bargainZoneHolder = ViewBindings.findChildViewById(rootView, id);
      if (bargainZoneHolder == null) {
        break missingId;
      }

      id = R.id.button_check_bargain;
      TextView buttonCheckBargain = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckBargain == null) {
        break missingId;
      }

      id = R.id.close_container;
      FrameLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.icon_bargain;
      ImageView iconBargain = ViewBindings.findChildViewById(rootView, id);
      if (iconBargain == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.module_main_scroll;
      // The expected class is inferred from this variable, so a view with this id that is not a
      // NestedScrollView throws ClassCastException here instead of breaking.
      NestedScrollView moduleMainScroll = ViewBindings.findChildViewById(rootView, id);
      if (moduleMainScroll == null) {
        break missingId;
      }

      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.modules_content_overlay;
      FrameLayout modulesContentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (modulesContentOverlay == null) {
        break missingId;
      }

      id = R.id.modules_content_single;
      FrameLayout modulesContentSingle = ViewBindings.findChildViewById(rootView, id);
      if (modulesContentSingle == null) {
        break missingId;
      }

      id = R.id.modules_main;
      LinearLayout modulesMain = ViewBindings.findChildViewById(rootView, id);
      if (modulesMain == null) {
        break missingId;
      }

      id = R.id.modules_overlay;
      FrameLayout modulesOverlay = ViewBindings.findChildViewById(rootView, id);
      if (modulesOverlay == null) {
        break missingId;
      }

      id = R.id.modules_overlay_menu;
      FrameLayout modulesOverlayMenu = ViewBindings.findChildViewById(rootView, id);
      if (modulesOverlayMenu == null) {
        break missingId;
      }

      id = R.id.modules_top;
      LinearLayout modulesTop = ViewBindings.findChildViewById(rootView, id);
      if (modulesTop == null) {
        break missingId;
      }

      id = R.id.snackbars_holder_page;
      RecyclerView snackbarsHolderPage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarsHolderPage == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      // findChildViewById searches only below rootView, so an id carried by the root itself would
      // not be found and would land in the exception path.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all the child
      // lookups have already passed.
      return new PageBasicBinding((RelativeLayout) rootView, bargainContainer, bargainTitle,
          bargainZoneHolder, buttonCheckBargain, closeContainer, iconArrow, iconBargain, iconClose,
          moduleMainScroll, modulesBottom, modulesContentOverlay, modulesContentSingle, modulesMain,
          modulesOverlay, modulesOverlayMenu, modulesTop, snackbarsHolderPage, viewBottom);
    }
    // Converts the id left by the failed lookup into a full name, so a missing modules_top is
    // reported in package:id/modules_top form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
