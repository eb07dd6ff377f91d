/*
 * Turns the page_barcode_scanner layout into one object that holds a typed, non-null reference to
 * each view the screen code needs. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up every required child by ID in a fixed order and either returns a fully
 * populated instance or throws at the first ID it cannot find. The scanned_product_info child is
 * not stored as a bare view: bind wraps it in a PageBarcodeScannerProductItemBinding, so its inner
 * views are checked in the same pass. Instances are immutable after construction, and callers
 * reach the tree through getRoot.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.budget_bar.BudgetBarView;
import com.mivivik.library.Modules.NavigationBar.BasketView;
import com.mivivik.library.R;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;

/**
 * Implements ViewBinding so generic code can get the root view through getRoot without knowing the
 * concrete layout.
 */
public final class PageBarcodeScannerBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the inflated root to that class;
   * the layout's root element must therefore be a RelativeLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barcodeIllustration;

  @NonNull
  public final LinearLayout barcodeIllustrationHolder;

  @NonNull
  public final PreviewView barcodeScanner;

  @NonNull
  public final TextView barcodeTextview;

  @NonNull
  public final BasketView basketViewNavigation;

  @NonNull
  public final BudgetBarView budgetBar;

  @NonNull
  public final RelativeLayout cameraPreviewLayout;

  @NonNull
  public final Space center;

  @NonNull
  public final ProgressBar dataProgressBar;

  @NonNull
  public final LinearLayout dummyHolder;

  @NonNull
  public final LinearLayout insideHolder;

  @NonNull
  public final ImageView lButtonAction;

  @NonNull
  public final ImageView lHamburger;

  @NonNull
  public final ImageView leftBottomCorner;

  @NonNull
  public final ImageView leftTopCorner;

  @NonNull
  public final OfferOnDemandView offerOnDemandView;

  @NonNull
  public final ImageView rightBottomCorner;

  @NonNull
  public final ImageView rightTopCorner;

  @NonNull
  public final FrameLayout scannedProduct;

  /**
   * Holds a nested binding rather than a view: its own fields give typed access to the product
   * item's children, and its getRoot returns the view found under scanned_product_info.
   */
  @NonNull
  public final PageBarcodeScannerProductItemBinding scannedProductInfo;

  @NonNull
  public final TextView scanningPrompt;

  @NonNull
  public final RelativeLayout topNavBar;

  @NonNull
  public final ImageView torchIcon;

  @NonNull
  public final ImageView whiteTriangle;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null;
   * the assignments below copy those checked references into final fields.
   */
  private PageBarcodeScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barcodeIllustration, @NonNull LinearLayout barcodeIllustrationHolder,
      @NonNull PreviewView barcodeScanner, @NonNull TextView barcodeTextview,
      @NonNull BasketView basketViewNavigation, @NonNull BudgetBarView budgetBar,
      @NonNull RelativeLayout cameraPreviewLayout, @NonNull Space center,
      @NonNull ProgressBar dataProgressBar, @NonNull LinearLayout dummyHolder,
      @NonNull LinearLayout insideHolder, @NonNull ImageView lButtonAction,
      @NonNull ImageView lHamburger, @NonNull ImageView leftBottomCorner,
      @NonNull ImageView leftTopCorner, @NonNull OfferOnDemandView offerOnDemandView,
      @NonNull ImageView rightBottomCorner, @NonNull ImageView rightTopCorner,
      @NonNull FrameLayout scannedProduct, @NonNull PageBarcodeScannerProductItemBinding scannedProductInfo,
      @NonNull TextView scanningPrompt, @NonNull RelativeLayout topNavBar,
      @NonNull ImageView torchIcon, @NonNull ImageView whiteTriangle) {
    this.rootView = rootView;
    this.barcodeIllustration = barcodeIllustration;
    this.barcodeIllustrationHolder = barcodeIllustrationHolder;
    this.barcodeScanner = barcodeScanner;
    this.barcodeTextview = barcodeTextview;
    this.basketViewNavigation = basketViewNavigation;
    this.budgetBar = budgetBar;
    this.cameraPreviewLayout = cameraPreviewLayout;
    this.center = center;
    this.dataProgressBar = dataProgressBar;
    this.dummyHolder = dummyHolder;
    this.insideHolder = insideHolder;
    this.lButtonAction = lButtonAction;
    this.lHamburger = lHamburger;
    this.leftBottomCorner = leftBottomCorner;
    this.leftTopCorner = leftTopCorner;
    this.offerOnDemandView = offerOnDemandView;
    this.rightBottomCorner = rightBottomCorner;
    this.rightTopCorner = rightTopCorner;
    this.scannedProduct = scannedProduct;
    this.scannedProductInfo = scannedProductInfo;
    this.scanningPrompt = scanningPrompt;
    this.topNavBar = topNavBar;
    this.torchIcon = torchIcon;
    this.whiteTriangle = whiteTriangle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and gets no layout parameters generated
    // from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false still lets the parent supply layout parameters
    // for the root, while attaching is done separately below; when attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.page_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after the optional attach, so if it throws, the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts a root produced by any means, not only by inflate, as long as it is the
   * page_barcode_scanner tree; each lookup searches below rootView, and a null result aborts the
   * whole bind.
   */
  @NonNull
  public static PageBarcodeScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // The labeled block acts as a single failure exit: every break skips past the return to the
    // lines after the block, where id still holds the value of the lookup that failed. For
    // example, if budget_bar is absent, the first five lookups succeed, id is left at
    // R.id.budget_bar, the message names that ID, and the 18 later lookups never run.
    missingId: {
      id = R.id.barcode_illustration;
      // findChildViewById is generic in its return type, so this assignment casts the found view;
      // a view with this ID but of another class raises a ClassCastException here rather than
      // producing null.
      ImageView barcodeIllustration = ViewBindings.findChildViewById(rootView, id);
      if (barcodeIllustration == null) {
        break missingId;
      }

      id = R.id.barcode_illustration_holder;
      LinearLayout barcodeIllustrationHolder = ViewBindings.findChildViewById(rootView, id);
      if (barcodeIllustrationHolder == null) {
        break missingId;
      }

      id = R.id.barcode_scanner;
      PreviewView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.barcode_textview;
      TextView barcodeTextview = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTextview == null) {
        break missingId;
      }

      id = R.id.basket_view_navigation;
      BasketView basketViewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (basketViewNavigation == null) {
        break missingId;
      }

      id = R.id.budget_bar;
      BudgetBarView budgetBar = ViewBindings.findChildViewById(rootView, id);
      if (budgetBar == null) {
        break missingId;
      }

      id = R.id.camera_preview_layout;
      RelativeLayout cameraPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewLayout == null) {
        break missingId;
      }

      id = R.id.center;
      Space center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.data_progress_bar;
      ProgressBar dataProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dataProgressBar == null) {
        break missingId;
      }

      id = R.id.dummy_holder;
      LinearLayout dummyHolder = ViewBindings.findChildViewById(rootView, id);
      if (dummyHolder == null) {
        break missingId;
      }

      id = R.id.inside_holder;
      LinearLayout insideHolder = ViewBindings.findChildViewById(rootView, id);
      if (insideHolder == null) {
        break missingId;
      }

      id = R.id.l_button_action;
      ImageView lButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (lButtonAction == null) {
        break missingId;
      }

      id = R.id.l_hamburger;
      ImageView lHamburger = ViewBindings.findChildViewById(rootView, id);
      if (lHamburger == null) {
        break missingId;
      }

      id = R.id.leftBottomCorner;
      ImageView leftBottomCorner = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomCorner == null) {
        break missingId;
      }

      id = R.id.leftTopCorner;
      ImageView leftTopCorner = ViewBindings.findChildViewById(rootView, id);
      if (leftTopCorner == null) {
        break missingId;
      }

      id = R.id.offer_on_demand_view;
      OfferOnDemandView offerOnDemandView = ViewBindings.findChildViewById(rootView, id);
      if (offerOnDemandView == null) {
        break missingId;
      }

      id = R.id.rightBottomCorner;
      ImageView rightBottomCorner = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomCorner == null) {
        break missingId;
      }

      id = R.id.rightTopCorner;
      ImageView rightTopCorner = ViewBindings.findChildViewById(rootView, id);
      if (rightTopCorner == null) {
        break missingId;
      }

      id = R.id.scanned_product;
      FrameLayout scannedProduct = ViewBindings.findChildViewById(rootView, id);
      if (scannedProduct == null) {
        break missingId;
      }

      id = R.id.scanned_product_info;
      // Looked up as a plain View because its class is checked by the nested bind, which casts it
      // to LinearLayout.
      View scannedProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (scannedProductInfo == null) {
        break missingId;
      }
      // The nested bind searches only beneath scannedProductInfo and throws its own
      // NullPointerException if one of the item's views is missing, so that error names an item ID
      // and the remaining lookups here are skipped.
      PageBarcodeScannerProductItemBinding binding_scannedProductInfo = PageBarcodeScannerProductItemBinding.bind(scannedProductInfo);

      id = R.id.scanning_prompt;
      TextView scanningPrompt = ViewBindings.findChildViewById(rootView, id);
      if (scanningPrompt == null) {
        break missingId;
      }

      id = R.id.topNavBar;
      RelativeLayout topNavBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavBar == null) {
        break missingId;
      }

      id = R.id.torch_icon;
      ImageView torchIcon = ViewBindings.findChildViewById(rootView, id);
      if (torchIcon == null) {
        break missingId;
      }

      id = R.id.white_triangle;
      ImageView whiteTriangle = ViewBindings.findChildViewById(rootView, id);
      if (whiteTriangle == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out of the block, so every argument passed
      // here is non-null.
      return new PageBarcodeScannerBinding((RelativeLayout) rootView, barcodeIllustration,
          barcodeIllustrationHolder, barcodeScanner, barcodeTextview, basketViewNavigation,
          budgetBar, cameraPreviewLayout, center, dataProgressBar, dummyHolder, insideHolder,
          lButtonAction, lHamburger, leftBottomCorner, leftTopCorner, offerOnDemandView,
          rightBottomCorner, rightTopCorner, scannedProduct, binding_scannedProductInfo,
          scanningPrompt, topNavBar, torchIcon, whiteTriangle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows which layout entry is missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name; nothing is returned, so a
    // caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
