/*
 * Binds the top_bar layout, whose root is a RelativeLayout, to seventeen looked-up child fields
 * plus the root. inflate creates the view tree and passes its root to bind. bind searches for each
 * child ID in a fixed order and builds the object only when every lookup succeeds. The first ID
 * not found is reported by name in a NullPointerException, so a layout missing several views
 * reports only the earliest in that order. topBarRoot and the private rootView refer to the same
 * view object.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TopBarBinding implements ViewBinding {
  /**
   * The same object as topBarRoot; kept private and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout leftIconContainer;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView topBarBack;

  @NonNull
  public final LinearLayout topBarBottomLine;

  @NonNull
  public final ImageView topBarCard;

  @NonNull
  public final TextView topBarCardNumber;

  @NonNull
  public final RelativeLayout topBarCardWrapper;

  @NonNull
  public final TextView topBarClear;

  @NonNull
  public final ImageView topBarEdit;

  @NonNull
  public final ImageView topBarFilter;

  @NonNull
  public final ImageView topBarHamburger;

  @NonNull
  public final ImageView topBarPhone;

  @NonNull
  public final LinearLayout topBarRightIconContainer;

  /**
   * Unlike the other fields, this one is not looked up: bind sets it to the root view itself.
   */
  @NonNull
  public final RelativeLayout topBarRoot;

  @NonNull
  public final ImageView topBarSearch;

  @NonNull
  public final ImageView topBarSort;

  @NonNull
  public final TextView topBarText;

  @NonNull
  public final ImageView topSplitPayment;

  /**
   * Receives the root twice, as rootView and as topBarRoot, and bind fills both with the same
   * view.
   */
  private TopBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout leftIconContainer, @NonNull View line, @NonNull ImageView topBarBack,
      @NonNull LinearLayout topBarBottomLine, @NonNull ImageView topBarCard,
      @NonNull TextView topBarCardNumber, @NonNull RelativeLayout topBarCardWrapper,
      @NonNull TextView topBarClear, @NonNull ImageView topBarEdit, @NonNull ImageView topBarFilter,
      @NonNull ImageView topBarHamburger, @NonNull ImageView topBarPhone,
      @NonNull LinearLayout topBarRightIconContainer, @NonNull RelativeLayout topBarRoot,
      @NonNull ImageView topBarSearch, @NonNull ImageView topBarSort, @NonNull TextView topBarText,
      @NonNull ImageView topSplitPayment) {
    this.rootView = rootView;
    this.leftIconContainer = leftIconContainer;
    this.line = line;
    this.topBarBack = topBarBack;
    this.topBarBottomLine = topBarBottomLine;
    this.topBarCard = topBarCard;
    this.topBarCardNumber = topBarCardNumber;
    this.topBarCardWrapper = topBarCardWrapper;
    this.topBarClear = topBarClear;
    this.topBarEdit = topBarEdit;
    this.topBarFilter = topBarFilter;
    this.topBarHamburger = topBarHamburger;
    this.topBarPhone = topBarPhone;
    this.topBarRightIconContainer = topBarRightIconContainer;
    this.topBarRoot = topBarRoot;
    this.topBarSearch = topBarSearch;
    this.topBarSort = topBarSort;
    this.topBarText = topBarText;
    this.topSplitPayment = topSplitPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters and stays detached.
   */
  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets its layout parameters apply while attaching stays false. addView
    // below attaches only if requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores the ID before searching, so at any break id names the view just missed. For
    // example, if top_bar_card is found but top_bar_card_number is not, the message names
    // top_bar_card_number and no later ID is checked.
    missingId: {
      id = R.id.left_icon_container;
      RelativeLayout leftIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftIconContainer == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so this ID matches any kind of view in the layout.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.top_bar_back;
      ImageView topBarBack = ViewBindings.findChildViewById(rootView, id);
      if (topBarBack == null) {
        break missingId;
      }

      id = R.id.top_bar_bottom_line;
      LinearLayout topBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (topBarBottomLine == null) {
        break missingId;
      }

      id = R.id.top_bar_card;
      ImageView topBarCard = ViewBindings.findChildViewById(rootView, id);
      if (topBarCard == null) {
        break missingId;
      }

      id = R.id.top_bar_card_number;
      TextView topBarCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (topBarCardNumber == null) {
        break missingId;
      }

      id = R.id.top_bar_card_wrapper;
      RelativeLayout topBarCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (topBarCardWrapper == null) {
        break missingId;
      }

      id = R.id.top_bar_clear;
      TextView topBarClear = ViewBindings.findChildViewById(rootView, id);
      if (topBarClear == null) {
        break missingId;
      }

      id = R.id.top_bar_edit;
      ImageView topBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (topBarEdit == null) {
        break missingId;
      }

      id = R.id.top_bar_filter;
      ImageView topBarFilter = ViewBindings.findChildViewById(rootView, id);
      if (topBarFilter == null) {
        break missingId;
      }

      id = R.id.top_bar_hamburger;
      ImageView topBarHamburger = ViewBindings.findChildViewById(rootView, id);
      if (topBarHamburger == null) {
        break missingId;
      }

      id = R.id.top_bar_phone;
      ImageView topBarPhone = ViewBindings.findChildViewById(rootView, id);
      if (topBarPhone == null) {
        break missingId;
      }

      id = R.id.top_bar_right_icon_container;
      LinearLayout topBarRightIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarRightIconContainer == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root, so the root's own view is
      // taken by casting rather than by a lookup. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout topBarRoot = (RelativeLayout) rootView;

      id = R.id.top_bar_search;
      ImageView topBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (topBarSearch == null) {
        break missingId;
      }

      id = R.id.top_bar_sort;
      ImageView topBarSort = ViewBindings.findChildViewById(rootView, id);
      if (topBarSort == null) {
        break missingId;
      }

      id = R.id.top_bar_text;
      TextView topBarText = ViewBindings.findChildViewById(rootView, id);
      if (topBarText == null) {
        break missingId;
      }

      id = R.id.top_split_payment;
      ImageView topSplitPayment = ViewBindings.findChildViewById(rootView, id);
      if (topSplitPayment == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbouring parameters
      // share a type, so a swap would still compile and bind views to the wrong fields.
      return new TopBarBinding((RelativeLayout) rootView, leftIconContainer, line, topBarBack,
          topBarBottomLine, topBarCard, topBarCardNumber, topBarCardWrapper, topBarClear, topBarEdit,
          topBarFilter, topBarHamburger, topBarPhone, topBarRightIconContainer, topBarRoot,
          topBarSearch, topBarSort, topBarText, topSplitPayment);
    }
    // Reached only through a break, when id holds the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
