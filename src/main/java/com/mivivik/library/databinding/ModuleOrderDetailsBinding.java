/*
 * Binds the module_order_details layout, a LinearLayout root, to a ModuleOrderDetailsBinding that
 * holds sixteen required child views. These include two RecyclerViews, several Buttons and
 * LinearLayout groups, a plain View and a SimpleNavigationBar. inflate builds the tree and passes
 * its root to bind, and bind also works on a tree that already exists. bind looks the views up in
 * a fixed order and throws on the first one it cannot find. Any instance therefore holds non-null
 * references to all sixteen views of one tree.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class ModuleOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout basketBottom;

  @NonNull
  public final LinearLayout confirmBasketBottom;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final Button confirmChanges;

  @NonNull
  public final Button discardBtn;

  @NonNull
  public final Button discardChanges;

  @NonNull
  public final LinearLayout discardHolder;

  @NonNull
  public final Button editButton;

  @NonNull
  public final LinearLayout editButtons;

  /**
   * fakeModuleContent and moduleContent are two separate RecyclerViews, and both must be present
   * for bind to succeed.
   */
  @NonNull
  public final RecyclerView fakeModuleContent;

  @NonNull
  public final RecyclerView moduleContent;

  @NonNull
  public final Button moveOffersToBasket;

  @NonNull
  public final Button moveToBasket;

  /**
   * Typed as plain View, so any kind of view carrying the shadow id satisfies this lookup without
   * a ClassCastException.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final Button showOffersInOrder;

  /**
   * Its type comes from the navigation-bar module, so the view with top_bar must be a
   * SimpleNavigationBar or the lookup throws ClassCastException.
   */
  @NonNull
  public final SimpleNavigationBar topBar;

  /**
   * Private, so each instance comes from bind, whose sixteen checks keep every field non-null.
   */
  private ModuleOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basketBottom, @NonNull LinearLayout confirmBasketBottom,
      @NonNull Button confirmBtn, @NonNull Button confirmChanges, @NonNull Button discardBtn,
      @NonNull Button discardChanges, @NonNull LinearLayout discardHolder,
      @NonNull Button editButton, @NonNull LinearLayout editButtons,
      @NonNull RecyclerView fakeModuleContent, @NonNull RecyclerView moduleContent,
      @NonNull Button moveOffersToBasket, @NonNull Button moveToBasket, @NonNull View shadow,
      @NonNull Button showOffersInOrder, @NonNull SimpleNavigationBar topBar) {
    this.rootView = rootView;
    this.basketBottom = basketBottom;
    this.confirmBasketBottom = confirmBasketBottom;
    this.confirmBtn = confirmBtn;
    this.confirmChanges = confirmChanges;
    this.discardBtn = discardBtn;
    this.discardChanges = discardChanges;
    this.discardHolder = discardHolder;
    this.editButton = editButton;
    this.editButtons = editButtons;
    this.fakeModuleContent = fakeModuleContent;
    this.moduleContent = moduleContent;
    this.moveOffersToBasket = moveOffersToBasket;
    this.moveToBasket = moveToBasket;
    this.shadow = shadow;
    this.showOffersInOrder = showOffersInOrder;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than the parent, which the cast in
    // bind relies on. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.module_order_details, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.basket_bottom;
      LinearLayout basketBottom = ViewBindings.findChildViewById(rootView, id);
      if (basketBottom == null) {
        break missingId;
      }

      id = R.id.confirm_basket_bottom;
      LinearLayout confirmBasketBottom = ViewBindings.findChildViewById(rootView, id);
      if (confirmBasketBottom == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirm_changes;
      Button confirmChanges = ViewBindings.findChildViewById(rootView, id);
      if (confirmChanges == null) {
        break missingId;
      }

      id = R.id.discard_btn;
      Button discardBtn = ViewBindings.findChildViewById(rootView, id);
      if (discardBtn == null) {
        break missingId;
      }

      id = R.id.discard_changes;
      Button discardChanges = ViewBindings.findChildViewById(rootView, id);
      if (discardChanges == null) {
        break missingId;
      }

      id = R.id.discard_holder;
      LinearLayout discardHolder = ViewBindings.findChildViewById(rootView, id);
      if (discardHolder == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_buttons;
      LinearLayout editButtons = ViewBindings.findChildViewById(rootView, id);
      if (editButtons == null) {
        break missingId;
      }

      id = R.id.fake_module_content;
      RecyclerView fakeModuleContent = ViewBindings.findChildViewById(rootView, id);
      if (fakeModuleContent == null) {
        break missingId;
      }

      id = R.id.module_content;
      RecyclerView moduleContent = ViewBindings.findChildViewById(rootView, id);
      if (moduleContent == null) {
        break missingId;
      }

      id = R.id.move_offers_to_basket;
      Button moveOffersToBasket = ViewBindings.findChildViewById(rootView, id);
      if (moveOffersToBasket == null) {
        break missingId;
      }

      id = R.id.move_to_basket;
      Button moveToBasket = ViewBindings.findChildViewById(rootView, id);
      if (moveToBasket == null) {
        break missingId;
      }

      id = R.id.shadow;
      // Any view type is accepted here, so this check fails only when no view under rootView has
      // the shadow id.
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.show_offers_in_order;
      Button showOffersInOrder = ViewBindings.findChildViewById(rootView, id);
      if (showOffersInOrder == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Example: if top_bar is missing, all fifteen earlier lookups run and succeed first. The
      // break then leaves id at R.id.top_bar, and the thrown message names top_bar.
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ModuleOrderDetailsBinding((LinearLayout) rootView, basketBottom,
          confirmBasketBottom, confirmBtn, confirmChanges, discardBtn, discardChanges,
          discardHolder, editButton, editButtons, fakeModuleContent, moduleContent,
          moveOffersToBasket, moveToBasket, shadow, showOffersInOrder, topBar);
    }
    // getResourceName converts the id left by the break into its package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
