/*
 * Holds typed references to the views of the deal details page, a layout whose root is a
 * RelativeLayout. Both inflate overloads build the tree from R.layout.page_deal_details and end in
 * bind. bind looks up thirty-four required descendants by id in a fixed order and passes them,
 * with the root, to the private constructor. Because every field is final and filled once, code
 * that obtains a binding can read any field without a null check; when a lookup fails, bind throws
 * rather than returning a partial binding.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.R;

/**
 * New instances come only through bind, since the constructor is private; calling bind twice on
 * the same root gives two objects that hold the same view instances, so state set through one is
 * visible through the other.
 */
public final class PageDealDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind casts the root to this type, so a layout with a
   * different root class cannot be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dealSearchBack;

  @NonNull
  public final ImageView dealSearchFilter;

  @NonNull
  public final ConstraintLayout dealsAutoDataSave;

  @NonNull
  public final TextView dealsDetailsCode;

  @NonNull
  public final TextView dealsDetailsCount;

  @NonNull
  public final TextView dealsDetailsDecSince;

  @NonNull
  public final TextView dealsDetailsDecTill;

  @NonNull
  public final TextView dealsDetailsDesc;

  @NonNull
  public final TextView dealsDetailsDescSet;

  @NonNull
  public final FrameLayout dealsDetailsProgressBar;

  /**
   * Only the view is found here; no adapter or layout manager is set, so the list shows nothing
   * until the caller installs them.
   */
  @NonNull
  public final RecyclerView dealsDetailsRecycler;

  @NonNull
  public final TextView dealsDetailsSetCode;

  @NonNull
  public final TextView dealsDetailsSetDecSince;

  @NonNull
  public final TextView dealsDetailsSetDecTill;

  @NonNull
  public final TextView dealsDetailsSetStatus;

  @NonNull
  public final TextView dealsDetailsSetType;

  @NonNull
  public final TextView dealsDetailsSetValue;

  @NonNull
  public final TextView dealsDetailsSetValueBrutto;

  @NonNull
  public final TextView dealsDetailsStatus;

  @NonNull
  public final TextView dealsDetailsType;

  @NonNull
  public final TextView dealsDetailsValue;

  @NonNull
  public final TextView dealsDetailsValueBrutto;

  @NonNull
  public final ConstraintLayout dealsDetailsValueLayout;

  @NonNull
  public final EditText dealsQueryText;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under this id, for example a Button
   * or an EditText, without a cast failure.
   */
  @NonNull
  public final TextView dealsSaveSend;

  @NonNull
  public final RelativeLayout dealsSearchBar;

  @NonNull
  public final ImageView freshDeclarationInfoIcon;

  @NonNull
  public final LinearLayout headerPart;

  @NonNull
  public final RelativeLayout leftIconContainer;

  /**
   * Typed as plain View, as is view3, so the lookup for these ids never fails on type; only their
   * absence stops bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout topBarBottomLine;

  /**
   * Typed as the project's TopBar view; a view of another class under R.id.top_bar_deal_details
   * makes the assignment in bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TopBar topBarDealDetails;

  @NonNull
  public final LinearLayout topBarRightIconContainer;

  @NonNull
  public final View view3;

  private PageDealDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dealSearchBack, @NonNull ImageView dealSearchFilter,
      @NonNull ConstraintLayout dealsAutoDataSave, @NonNull TextView dealsDetailsCode,
      @NonNull TextView dealsDetailsCount, @NonNull TextView dealsDetailsDecSince,
      @NonNull TextView dealsDetailsDecTill, @NonNull TextView dealsDetailsDesc,
      @NonNull TextView dealsDetailsDescSet, @NonNull FrameLayout dealsDetailsProgressBar,
      @NonNull RecyclerView dealsDetailsRecycler, @NonNull TextView dealsDetailsSetCode,
      @NonNull TextView dealsDetailsSetDecSince, @NonNull TextView dealsDetailsSetDecTill,
      @NonNull TextView dealsDetailsSetStatus, @NonNull TextView dealsDetailsSetType,
      @NonNull TextView dealsDetailsSetValue, @NonNull TextView dealsDetailsSetValueBrutto,
      @NonNull TextView dealsDetailsStatus, @NonNull TextView dealsDetailsType,
      @NonNull TextView dealsDetailsValue, @NonNull TextView dealsDetailsValueBrutto,
      @NonNull ConstraintLayout dealsDetailsValueLayout, @NonNull EditText dealsQueryText,
      @NonNull TextView dealsSaveSend, @NonNull RelativeLayout dealsSearchBar,
      @NonNull ImageView freshDeclarationInfoIcon, @NonNull LinearLayout headerPart,
      @NonNull RelativeLayout leftIconContainer, @NonNull View line,
      @NonNull LinearLayout topBarBottomLine, @NonNull TopBar topBarDealDetails,
      @NonNull LinearLayout topBarRightIconContainer, @NonNull View view3) {
    // bind's constructor call must follow this parameter order exactly; swapping two arguments of
    // the same type, such as two TextViews, would still compile but bind each field to the other's
    // view.
    this.rootView = rootView;
    this.dealSearchBack = dealSearchBack;
    this.dealSearchFilter = dealSearchFilter;
    this.dealsAutoDataSave = dealsAutoDataSave;
    this.dealsDetailsCode = dealsDetailsCode;
    this.dealsDetailsCount = dealsDetailsCount;
    this.dealsDetailsDecSince = dealsDetailsDecSince;
    this.dealsDetailsDecTill = dealsDetailsDecTill;
    this.dealsDetailsDesc = dealsDetailsDesc;
    this.dealsDetailsDescSet = dealsDetailsDescSet;
    this.dealsDetailsProgressBar = dealsDetailsProgressBar;
    this.dealsDetailsRecycler = dealsDetailsRecycler;
    this.dealsDetailsSetCode = dealsDetailsSetCode;
    this.dealsDetailsSetDecSince = dealsDetailsSetDecSince;
    this.dealsDetailsSetDecTill = dealsDetailsSetDecTill;
    this.dealsDetailsSetStatus = dealsDetailsSetStatus;
    this.dealsDetailsSetType = dealsDetailsSetType;
    this.dealsDetailsSetValue = dealsDetailsSetValue;
    this.dealsDetailsSetValueBrutto = dealsDetailsSetValueBrutto;
    this.dealsDetailsStatus = dealsDetailsStatus;
    this.dealsDetailsType = dealsDetailsType;
    this.dealsDetailsValue = dealsDetailsValue;
    this.dealsDetailsValueBrutto = dealsDetailsValueBrutto;
    this.dealsDetailsValueLayout = dealsDetailsValueLayout;
    this.dealsQueryText = dealsQueryText;
    this.dealsSaveSend = dealsSaveSend;
    this.dealsSearchBar = dealsSearchBar;
    this.freshDeclarationInfoIcon = freshDeclarationInfoIcon;
    this.headerPart = headerPart;
    this.leftIconContainer = leftIconContainer;
    this.line = line;
    this.topBarBottomLine = topBarBottomLine;
    this.topBarDealDetails = topBarDealDetails;
    this.topBarRightIconContainer = topBarRightIconContainer;
    this.view3 = view3;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the inflated root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static PageDealDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // parent instead of the layout root and bind would search and cast the wrong view; parent is
    // passed only to build layout params for the root.
    View root = inflater.inflate(R.layout.page_deal_details, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view raises its exception with the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all thirty-four ids, including one inflated elsewhere;
   * the root itself must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static PageDealDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in the order listed and stop at the first null, so later ids are not searched;
    // if both deals_query_text and view3 are missing, the exception names only deals_query_text.
    missingId: {
      id = R.id.deal_search_back;
      // findChildViewById searches the views under rootView and returns the match as the type of
      // the variable it is assigned to, so a view of a different class under this id throws
      // ClassCastException here.
      ImageView dealSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (dealSearchBack == null) {
        break missingId;
      }

      id = R.id.deal_search_filter;
      ImageView dealSearchFilter = ViewBindings.findChildViewById(rootView, id);
      if (dealSearchFilter == null) {
        break missingId;
      }

      id = R.id.deals_auto_data_save;
      ConstraintLayout dealsAutoDataSave = ViewBindings.findChildViewById(rootView, id);
      if (dealsAutoDataSave == null) {
        break missingId;
      }

      id = R.id.deals_details_code;
      TextView dealsDetailsCode = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsCode == null) {
        break missingId;
      }

      id = R.id.deals_details_count;
      TextView dealsDetailsCount = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsCount == null) {
        break missingId;
      }

      id = R.id.deals_details_dec_since;
      TextView dealsDetailsDecSince = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsDecSince == null) {
        break missingId;
      }

      id = R.id.deals_details_dec_till;
      TextView dealsDetailsDecTill = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsDecTill == null) {
        break missingId;
      }

      id = R.id.deals_details_desc;
      TextView dealsDetailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsDesc == null) {
        break missingId;
      }

      id = R.id.deals_details_desc_set;
      TextView dealsDetailsDescSet = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsDescSet == null) {
        break missingId;
      }

      id = R.id.deals_details_progress_bar;
      FrameLayout dealsDetailsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsProgressBar == null) {
        break missingId;
      }

      id = R.id.deals_details_recycler;
      RecyclerView dealsDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.deals_details_set_code;
      TextView dealsDetailsSetCode = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsSetCode == null) {
        break missingId;
      }

      id = R.id.deals_details_set_dec_since;
      TextView dealsDetailsSetDecSince = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsSetDecSince == null) {
        break missingId;
      }

      id = R.id.deals_details_set_dec_till;
      TextView dealsDetailsSetDecTill = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsSetDecTill == null) {
        break missingId;
      }

      id = R.id.deals_details_set_status;
      TextView dealsDetailsSetStatus = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsSetStatus == null) {
        break missingId;
      }

      id = R.id.deals_details_set_type;
      TextView dealsDetailsSetType = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsSetType == null) {
        break missingId;
      }

      id = R.id.deals_details_set_value;
      TextView dealsDetailsSetValue = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsSetValue == null) {
        break missingId;
      }

      id = R.id.deals_details_set_value_brutto;
      TextView dealsDetailsSetValueBrutto = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsSetValueBrutto == null) {
        break missingId;
      }

      id = R.id.deals_details_status;
      TextView dealsDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsStatus == null) {
        break missingId;
      }

      id = R.id.deals_details_type;
      TextView dealsDetailsType = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsType == null) {
        break missingId;
      }

      id = R.id.deals_details_value;
      TextView dealsDetailsValue = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsValue == null) {
        break missingId;
      }

      id = R.id.deals_details_value_brutto;
      TextView dealsDetailsValueBrutto = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsValueBrutto == null) {
        break missingId;
      }

      id = R.id.deals_details_value_layout;
      ConstraintLayout dealsDetailsValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealsDetailsValueLayout == null) {
        break missingId;
      }

      id = R.id.deals_query_text;
      // Needs an EditText or a subclass under deals_query_text; a plain TextView there would fail
      // the cast at this assignment.
      EditText dealsQueryText = ViewBindings.findChildViewById(rootView, id);
      if (dealsQueryText == null) {
        break missingId;
      }

      id = R.id.deals_save_send;
      TextView dealsSaveSend = ViewBindings.findChildViewById(rootView, id);
      if (dealsSaveSend == null) {
        break missingId;
      }

      id = R.id.deals_search_bar;
      RelativeLayout dealsSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (dealsSearchBar == null) {
        break missingId;
      }

      id = R.id.fresh_declaration_info_icon;
      ImageView freshDeclarationInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (freshDeclarationInfoIcon == null) {
        break missingId;
      }

      id = R.id.header_part;
      LinearLayout headerPart = ViewBindings.findChildViewById(rootView, id);
      if (headerPart == null) {
        break missingId;
      }

      id = R.id.left_icon_container;
      RelativeLayout leftIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftIconContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.top_bar_bottom_line;
      LinearLayout topBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (topBarBottomLine == null) {
        break missingId;
      }

      id = R.id.top_bar_deal_details;
      TopBar topBarDealDetails = ViewBindings.findChildViewById(rootView, id);
      if (topBarDealDetails == null) {
        break missingId;
      }

      id = R.id.top_bar_right_icon_container;
      LinearLayout topBarRightIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarRightIconContainer == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned views; the cast of rootView to
      // RelativeLayout happens here, after the searches, so a wrong root class is reported only
      // once every child has been found.
      return new PageDealDetailsBinding((RelativeLayout) rootView, dealSearchBack, dealSearchFilter,
          dealsAutoDataSave, dealsDetailsCode, dealsDetailsCount, dealsDetailsDecSince,
          dealsDetailsDecTill, dealsDetailsDesc, dealsDetailsDescSet, dealsDetailsProgressBar,
          dealsDetailsRecycler, dealsDetailsSetCode, dealsDetailsSetDecSince,
          dealsDetailsSetDecTill, dealsDetailsSetStatus, dealsDetailsSetType, dealsDetailsSetValue,
          dealsDetailsSetValueBrutto, dealsDetailsStatus, dealsDetailsType, dealsDetailsValue,
          dealsDetailsValueBrutto, dealsDetailsValueLayout, dealsQueryText, dealsSaveSend,
          dealsSearchBar, freshDeclarationInfoIcon, headerPart, leftIconContainer, line,
          topBarBottomLine, topBarDealDetails, topBarRightIconContainer, view3);
    }
    // getResourceName maps the int id back to its full package:type/entry name, for example
    // <package>:id/view3, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no binding object ever exists with an unfilled field,
    // and a layout lacking any required id is caught at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
