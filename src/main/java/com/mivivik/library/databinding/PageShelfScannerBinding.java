/*
 * Binds the views of the page_shelf_scanner layout into one object of typed, non-null references,
 * so callers reach each widget through a field instead of searching by id. Either inflate method
 * builds the layout and passes its root to bind. Bind looks up 25 child views in a fixed order and
 * builds the object only when every lookup succeeds. If a view is absent, bind throws with the
 * resource name of the first missing id. The fields are final and set once in the constructor, so
 * a binding never points at a different view later.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.budget_bar.BudgetBarView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Pages.ChemistryShelfPage.ShelfToolsBar;
import com.mivivik.library.R;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;

public final class PageShelfScannerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. The type is ConstraintLayout because bind casts the
   * root view to it, so a layout whose root element is another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcodeIllustration;

  /**
   * Bound from R.id.barcode_scanner as a CameraX PreviewView. The generic lookup result is cast to
   * the declared type when assigned, so a view of another class at this id also fails bind with
   * ClassCastException rather than a null check.
   */
  @NonNull
  public final PreviewView barcodeScanner;

  @NonNull
  public final BudgetBarView budgetBar;

  @NonNull
  public final Button buttonGoToRack;

  @NonNull
  public final RelativeLayout cameraPreviewLayout;

  /**
   * A Space at R.id.center draws nothing, so it only counts through its place in the layout.
   */
  @NonNull
  public final Space center;

  @NonNull
  public final ProgressBar dataProgressBar;

  @NonNull
  public final LinearLayout insideHolder;

  @NonNull
  public final ImageView leftBottomCorner;

  @NonNull
  public final ImageView leftTopCorner;

  @NonNull
  public final OfferOnDemandView offerOnDemandView;

  @NonNull
  public final TextView productNotInYourShelf;

  @NonNull
  public final RelativeLayout progressBarContainer;

  @NonNull
  public final TextView rack;

  @NonNull
  public final ConstraintLayout rackInfoContainer;

  @NonNull
  public final ImageView rightBottomCorner;

  @NonNull
  public final ImageView rightTopCorner;

  @NonNull
  public final FrameLayout scannedProduct;

  @NonNull
  public final RecyclerView scannedProductInfoRecyclerView;

  @NonNull
  public final TextView scanningPrompt;

  @NonNull
  public final TextView shelf;

  @NonNull
  public final ShelfToolsBar toolsGrayContainer;

  @NonNull
  public final SimpleNavigationBar topBar;

  @NonNull
  public final ImageView torchIcon;

  @NonNull
  public final ImageView whiteTriangle;

  /**
   * Private, so instances come only from bind, which calls this only after all 25 lookups have
   * returned a view; each field therefore holds a non-null view of the layout rooted at rootView.
   */
  private PageShelfScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barcodeIllustration, @NonNull PreviewView barcodeScanner,
      @NonNull BudgetBarView budgetBar, @NonNull Button buttonGoToRack,
      @NonNull RelativeLayout cameraPreviewLayout, @NonNull Space center,
      @NonNull ProgressBar dataProgressBar, @NonNull LinearLayout insideHolder,
      @NonNull ImageView leftBottomCorner, @NonNull ImageView leftTopCorner,
      @NonNull OfferOnDemandView offerOnDemandView, @NonNull TextView productNotInYourShelf,
      @NonNull RelativeLayout progressBarContainer, @NonNull TextView rack,
      @NonNull ConstraintLayout rackInfoContainer, @NonNull ImageView rightBottomCorner,
      @NonNull ImageView rightTopCorner, @NonNull FrameLayout scannedProduct,
      @NonNull RecyclerView scannedProductInfoRecyclerView, @NonNull TextView scanningPrompt,
      @NonNull TextView shelf, @NonNull ShelfToolsBar toolsGrayContainer,
      @NonNull SimpleNavigationBar topBar, @NonNull ImageView torchIcon,
      @NonNull ImageView whiteTriangle) {
    this.rootView = rootView;
    this.barcodeIllustration = barcodeIllustration;
    this.barcodeScanner = barcodeScanner;
    this.budgetBar = budgetBar;
    this.buttonGoToRack = buttonGoToRack;
    this.cameraPreviewLayout = cameraPreviewLayout;
    this.center = center;
    this.dataProgressBar = dataProgressBar;
    this.insideHolder = insideHolder;
    this.leftBottomCorner = leftBottomCorner;
    this.leftTopCorner = leftTopCorner;
    this.offerOnDemandView = offerOnDemandView;
    this.productNotInYourShelf = productNotInYourShelf;
    this.progressBarContainer = progressBarContainer;
    this.rack = rack;
    this.rackInfoContainer = rackInfoContainer;
    this.rightBottomCorner = rightBottomCorner;
    this.rightTopCorner = rightTopCorner;
    this.scannedProduct = scannedProduct;
    this.scannedProductInfoRecyclerView = scannedProductInfoRecyclerView;
    this.scanningPrompt = scanningPrompt;
    this.shelf = shelf;
    this.toolsGrayContainer = toolsGrayContainer;
    this.topBar = topBar;
    this.torchIcon = torchIcon;
    this.whiteTriangle = whiteTriangle;
  }

  /**
   * Returns the same root view that bind received, so views reached through the fields are always
   * descendants of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params from, so the layout_
   * attributes on the root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static PageShelfScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageShelfScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted, because inflating with attach set to true
    // returns the parent rather than the new root, and bind must receive the inflated root.
    // Passing the parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.page_shelf_scanner, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after the optional attach, so a missing view throws with the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static PageShelfScannerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed; each step assigns id before searching for it.
    int id;
    // Every failed lookup breaks out of this block to the throw below; only running through all
    // lookups reaches the return. With several views missing, the one checked first is reported,
    // e.g. a layout lacking both torch_icon and white_triangle reports torch_icon.
    missingId: {
      id = R.id.barcode_illustration;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // rootView is not a ViewGroup, so a bare view fails on this first lookup.
      ImageView barcodeIllustration = ViewBindings.findChildViewById(rootView, id);
      if (barcodeIllustration == null) {
        break missingId;
      }

      id = R.id.barcode_scanner;
      PreviewView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.budget_bar;
      BudgetBarView budgetBar = ViewBindings.findChildViewById(rootView, id);
      if (budgetBar == null) {
        break missingId;
      }

      id = R.id.button_go_to_rack;
      Button buttonGoToRack = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToRack == null) {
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

      id = R.id.inside_holder;
      LinearLayout insideHolder = ViewBindings.findChildViewById(rootView, id);
      if (insideHolder == null) {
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

      id = R.id.product_not_in_your_shelf;
      TextView productNotInYourShelf = ViewBindings.findChildViewById(rootView, id);
      if (productNotInYourShelf == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      RelativeLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.rack;
      TextView rack = ViewBindings.findChildViewById(rootView, id);
      if (rack == null) {
        break missingId;
      }

      id = R.id.rack_info_container;
      ConstraintLayout rackInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rackInfoContainer == null) {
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

      id = R.id.scanned_product_info_recycler_view;
      RecyclerView scannedProductInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scannedProductInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.scanning_prompt;
      TextView scanningPrompt = ViewBindings.findChildViewById(rootView, id);
      if (scanningPrompt == null) {
        break missingId;
      }

      id = R.id.shelf;
      TextView shelf = ViewBindings.findChildViewById(rootView, id);
      if (shelf == null) {
        break missingId;
      }

      id = R.id.tools_gray_container;
      ShelfToolsBar toolsGrayContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolsGrayContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      // Arguments follow the constructor's parameter order; the cast of rootView happens here,
      // after all lookups, so a wrong root type shows up only when every child was found.
      return new PageShelfScannerBinding((ConstraintLayout) rootView, barcodeIllustration,
          barcodeScanner, budgetBar, buttonGoToRack, cameraPreviewLayout, center, dataProgressBar,
          insideHolder, leftBottomCorner, leftTopCorner, offerOnDemandView, productNotInYourShelf,
          progressBarContainer, rack, rackInfoContainer, rightBottomCorner, rightTopCorner,
          scannedProduct, scannedProductInfoRecyclerView, scanningPrompt, shelf, toolsGrayContainer,
          topBar, torchIcon, whiteTriangle);
    }
    // getResourceName turns the numeric id into its "package:id/entry" form, so the message names
    // the layout id, such as id/torch_icon, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
