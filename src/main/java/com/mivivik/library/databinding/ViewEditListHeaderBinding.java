/*
 * Gives typed access to the views of the view_edit_list_header layout, so callers skip repeated id
 * lookups. Either inflate method inflates the layout and hands its root to bind; bind can also
 * take a view that is already inflated. bind resolves twenty required child ids in a fixed order
 * and builds the object only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The root is private and reached
 * through getRoot; the child views are public final fields set once.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.R;

/**
 * Implements ViewBinding, so code that needs only the root can call getRoot without knowing this
 * layout's fields.
 */
public final class ViewEditListHeaderBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so a layout with a root of any other class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is a descendant of rootView found by id in bind. None is null after
   * construction, because bind stops before calling the constructor if any lookup fails.
   */
  @NonNull
  public final Button addItemToListBtn;

  @NonNull
  public final TextView codebarLabel;

  @NonNull
  public final TextView codebarValue;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView goodsLabel;

  @NonNull
  public final TextView goodsValue;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView packagingLabel;

  @NonNull
  public final TextView packagingValue;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceValue;

  /**
   * The view at product_counter_view must be this library class or a subclass; the lookup result
   * is cast on assignment.
   */
  @NonNull
  public final ProductCounterView productCounterView;

  @NonNull
  public final LinearLayout productOnListHolder;

  @NonNull
  public final TextView searchByLabel;

  @NonNull
  public final EditText searchByValue;

  @NonNull
  public final View searchByValueUnderline;

  @NonNull
  public final RecyclerView searchResultsRv;

  @NonNull
  public final TextView shoppingListNameLabel;

  @NonNull
  public final EditText shoppingListNameValue;

  @NonNull
  public final View shoppingListNameValueUnderline;

  /**
   * Private, so instances come only from bind, which passes views it has already checked; the
   * constructor only stores references.
   */
  private ViewEditListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addItemToListBtn, @NonNull TextView codebarLabel,
      @NonNull TextView codebarValue, @NonNull TextView countLabel, @NonNull TextView goodsLabel,
      @NonNull TextView goodsValue, @NonNull Guideline guideline2, @NonNull TextView packagingLabel,
      @NonNull TextView packagingValue, @NonNull TextView priceLabel, @NonNull TextView priceValue,
      @NonNull ProductCounterView productCounterView, @NonNull LinearLayout productOnListHolder,
      @NonNull TextView searchByLabel, @NonNull EditText searchByValue,
      @NonNull View searchByValueUnderline, @NonNull RecyclerView searchResultsRv,
      @NonNull TextView shoppingListNameLabel, @NonNull EditText shoppingListNameValue,
      @NonNull View shoppingListNameValueUnderline) {
    this.rootView = rootView;
    this.addItemToListBtn = addItemToListBtn;
    this.codebarLabel = codebarLabel;
    this.codebarValue = codebarValue;
    this.countLabel = countLabel;
    this.goodsLabel = goodsLabel;
    this.goodsValue = goodsValue;
    this.guideline2 = guideline2;
    this.packagingLabel = packagingLabel;
    this.packagingValue = packagingValue;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.productCounterView = productCounterView;
    this.productOnListHolder = productOnListHolder;
    this.searchByLabel = searchByLabel;
    this.searchByValue = searchByValue;
    this.searchByValueUnderline = searchByValueUnderline;
    this.searchResultsRv = searchResultsRv;
    this.shoppingListNameLabel = shoppingListNameLabel;
    this.shoppingListNameValue = shoppingListNameValue;
    this.shoppingListNameValueUnderline = shoppingListNameValueUnderline;
  }

  /**
   * Returns the view handed to bind, typed as ConstraintLayout instead of the plain View that the
   * interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ViewEditListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since it is dereferenced to add the root.
   */
  @NonNull
  public static ViewEditListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs. A
    // given parent only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_edit_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends both inflate paths through the same checks, so they fail the same way on an incomplete
    // layout.
    return bind(root);
  }

  /**
   * Lookups run in the order written. If both codebar_label and price_value are missing, the error
   * names codebar_label and the later lookups never run.
   */
  @NonNull
  public static ViewEditListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each search so that, after a break, it still holds the failing
    // resource id.
    missingId: {
      id = R.id.add_item_to_list_btn;
      // Returns null when no view under rootView has this id. A view of another class at this id
      // throws ClassCastException instead of breaking out.
      Button addItemToListBtn = ViewBindings.findChildViewById(rootView, id);
      if (addItemToListBtn == null) {
        break missingId;
      }

      id = R.id.codebar_label;
      TextView codebarLabel = ViewBindings.findChildViewById(rootView, id);
      if (codebarLabel == null) {
        break missingId;
      }

      id = R.id.codebar_value;
      TextView codebarValue = ViewBindings.findChildViewById(rootView, id);
      if (codebarValue == null) {
        break missingId;
      }

      id = R.id.count_label;
      TextView countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = R.id.goods_label;
      TextView goodsLabel = ViewBindings.findChildViewById(rootView, id);
      if (goodsLabel == null) {
        break missingId;
      }

      id = R.id.goods_value;
      TextView goodsValue = ViewBindings.findChildViewById(rootView, id);
      if (goodsValue == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.packaging_label;
      TextView packagingLabel = ViewBindings.findChildViewById(rootView, id);
      if (packagingLabel == null) {
        break missingId;
      }

      id = R.id.packaging_value;
      TextView packagingValue = ViewBindings.findChildViewById(rootView, id);
      if (packagingValue == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_value;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.product_counter_view;
      ProductCounterView productCounterView = ViewBindings.findChildViewById(rootView, id);
      if (productCounterView == null) {
        break missingId;
      }

      id = R.id.product_on_list_holder;
      LinearLayout productOnListHolder = ViewBindings.findChildViewById(rootView, id);
      if (productOnListHolder == null) {
        break missingId;
      }

      id = R.id.search_by_label;
      TextView searchByLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchByLabel == null) {
        break missingId;
      }

      id = R.id.search_by_value;
      EditText searchByValue = ViewBindings.findChildViewById(rootView, id);
      if (searchByValue == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class is accepted at this id.
      id = R.id.search_by_value_underline;
      View searchByValueUnderline = ViewBindings.findChildViewById(rootView, id);
      if (searchByValueUnderline == null) {
        break missingId;
      }

      id = R.id.search_results_rv;
      RecyclerView searchResultsRv = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRv == null) {
        break missingId;
      }

      id = R.id.shopping_list_name_label;
      TextView shoppingListNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListNameLabel == null) {
        break missingId;
      }

      id = R.id.shopping_list_name_value;
      EditText shoppingListNameValue = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListNameValue == null) {
        break missingId;
      }

      id = R.id.shopping_list_name_value_underline;
      View shoppingListNameValueUnderline = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListNameValueUnderline == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the root cast can still throw if the layout
      // root is not a ConstraintLayout.
      return new ViewEditListHeaderBinding((ConstraintLayout) rootView, addItemToListBtn,
          codebarLabel, codebarValue, countLabel, goodsLabel, goodsValue, guideline2, packagingLabel,
          packagingValue, priceLabel, priceValue, productCounterView, productOnListHolder,
          searchByLabel, searchByValue, searchByValueUnderline, searchResultsRv,
          shoppingListNameLabel, shoppingListNameValue, shoppingListNameValueUnderline);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets only this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
