/*
 * Binds the complaint-check page layout, a ConstraintLayout tree, to eleven typed child view
 * references, two of them the app's own view classes. Callers either inflate the layout through an
 * inflate overload, which then calls bind, or pass an already inflated root straight to bind. bind
 * resolves every reference by id before the object is built, so a returned binding never has a
 * null field. A layout missing any of the eleven views makes bind throw instead of returning.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Pages.ComplaintPage.newComplaint.BottomComplaintView;
import com.mivivik.library.R;

public final class PageCheckComplaintBinding implements ViewBinding {
  /**
   * The layout root that getRoot hands out. bind casts it to ConstraintLayout only after all child
   * lookups succeed, so a root of another class fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addedProductsCheck;

  @NonNull
  public final BottomComplaintView bottomBar;

  @NonNull
  public final ConstraintLayout checkInfo;

  @NonNull
  public final LinearLayout clearFocusComplaint;

  @NonNull
  public final TextView creditLimitExceeded;

  @NonNull
  public final ConstraintLayout infoComplaint15Exceeded;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleNavigationBar topBar;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private PageCheckComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addedProductsCheck, @NonNull BottomComplaintView bottomBar,
      @NonNull ConstraintLayout checkInfo, @NonNull LinearLayout clearFocusComplaint,
      @NonNull TextView creditLimitExceeded,
      @NonNull ConstraintLayout infoComplaint15Exceeded, @NonNull ImageView infoIcon,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SimpleNavigationBar topBar, @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.addedProductsCheck = addedProductsCheck;
    this.bottomBar = bottomBar;
    this.checkInfo = checkInfo;
    this.clearFocusComplaint = clearFocusComplaint;
    this.creditLimitExceeded = creditLimitExceeded;
    this.infoComplaint15Exceeded = infoComplaint15Exceeded;
    this.infoIcon = infoIcon;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCheckComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCheckComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout root. Adding it to
    // parent happens afterwards, only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.page_check_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCheckComplaintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if check_info is present
    // but clear_focus_complaint is not, the fourth lookup returns null and the break leaves id at
    // clear_focus_complaint. The error names that view, and the seven later views are never
    // searched.
    missingId: {
      id = R.id.added_products_check;
      // findChildViewById returns its generic type, so the result is cast on assignment. A view
      // carrying this id but of another class throws ClassCastException here rather than taking
      // the missing-view path.
      TextView addedProductsCheck = ViewBindings.findChildViewById(rootView, id);
      if (addedProductsCheck == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      // BottomComplaintView is an app class, so the view with this id in the layout must be an
      // instance of it or of a subclass.
      BottomComplaintView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.check_info;
      ConstraintLayout checkInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkInfo == null) {
        break missingId;
      }

      id = R.id.clear_focus_complaint;
      LinearLayout clearFocusComplaint = ViewBindings.findChildViewById(rootView, id);
      if (clearFocusComplaint == null) {
        break missingId;
      }

      id = R.id.credit_limit_exceeded;
      TextView creditLimitExceeded = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitExceeded == null) {
        break missingId;
      }

      id = R.id.info_complaint_15_exceeded;
      ConstraintLayout infoComplaint15Exceeded = ViewBindings.findChildViewById(rootView, id);
      if (infoComplaint15Exceeded == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Same-typed pairs such as
      // the two TextViews or the two ImageViews would still compile if swapped.
      return new PageCheckComplaintBinding((ConstraintLayout) rootView, addedProductsCheck,
          bottomBar, checkInfo, clearFocusComplaint, creditLimitExceeded, infoComplaint15Exceeded,
          infoIcon, progressBar, recyclerView, topBar, warningIcon);
    }
    // The id left by the break is turned into its resource name for the message, so the exception
    // points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
