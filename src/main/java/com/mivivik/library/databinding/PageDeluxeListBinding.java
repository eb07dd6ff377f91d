/*
 * Binds the views of the page_deluxe_list layout, including a RecyclerView, an EditText and the
 * app's SimpleNavigationBar, to final typed fields. The static inflate methods create the tree and
 * delegate to bind, which resolves each required child by id and then builds the instance through
 * the private constructor. A missing child stops the lookups and raises an exception naming it, so
 * a returned binding always holds all eleven views plus the root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.mivivik.library.R;

public final class PageDeluxeListBinding implements ViewBinding {
  /**
   * Root view, cast to ConstraintLayout in bind. sortWrapper has the same type but is a separate
   * child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionHeader;

  @NonNull
  public final ImageView headerArrowIcon;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final TextView labelValue;

  /**
   * The EditText is looked up at label_value_editable, separate from the TextView at label_value.
   * Both must exist for bind to succeed.
   */
  @NonNull
  public final EditText labelValueEditable;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout sortWrapper;

  /**
   * Typed as the app's SimpleNavigationBar, so the view at top_bar must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final SimpleNavigationBar topBar;

  @NonNull
  public final FrameLayout valueHolder;

  private PageDeluxeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionHeader, @NonNull ImageView headerArrowIcon,
      @NonNull TextView labelInfo, @NonNull TextView labelValue,
      @NonNull EditText labelValueEditable, @NonNull LinearLayout modulesBottom,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout sortWrapper, @NonNull SimpleNavigationBar topBar,
      @NonNull FrameLayout valueHolder) {
    this.rootView = rootView;
    this.actionHeader = actionHeader;
    this.headerArrowIcon = headerArrowIcon;
    this.labelInfo = labelInfo;
    this.labelValue = labelValue;
    this.labelValueEditable = labelValueEditable;
    this.modulesBottom = modulesBottom;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sortWrapper = sortWrapper;
    this.topBar = topBar;
    this.valueHolder = valueHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDeluxeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the caller to place the returned root into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDeluxeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is offered only for layout parameters, never for attaching. When attachToParent
    // is true, addView below performs the attach and needs parent to be non-null.
    View root = inflater.inflate(R.layout.page_deluxe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDeluxeListBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the absent view for the error
    // message.
    int id;
    // Checks run in declaration order and stop at the first null: with both progress_bar and
    // top_bar missing, only progress_bar is reported.
    missingId: {
      id = R.id.action_header;
      TextView actionHeader = ViewBindings.findChildViewById(rootView, id);
      if (actionHeader == null) {
        break missingId;
      }

      id = R.id.header_arrow_icon;
      ImageView headerArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerArrowIcon == null) {
        break missingId;
      }

      id = R.id.label_info;
      TextView labelInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.label_value;
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      id = R.id.label_value_editable;
      EditText labelValueEditable = ViewBindings.findChildViewById(rootView, id);
      if (labelValueEditable == null) {
        break missingId;
      }

      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sort_wrapper;
      ConstraintLayout sortWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sortWrapper == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.value_holder;
      FrameLayout valueHolder = ViewBindings.findChildViewById(rootView, id);
      if (valueHolder == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. labelInfo and labelValue are both
      // TextViews, so swapping them would compile and quietly mislabel the fields.
      return new PageDeluxeListBinding((ConstraintLayout) rootView, actionHeader, headerArrowIcon,
          labelInfo, labelValue, labelValueEditable, modulesBottom, progressBar, recyclerView,
          sortWrapper, topBar, valueHolder);
    }
    // The resource name gives the readable package:id/entry form. A missing recyclerView, for
    // example, yields a message ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
