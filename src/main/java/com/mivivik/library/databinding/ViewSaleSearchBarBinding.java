/*
 * Binds the view_sale_search_bar layout, a ConstraintLayout root, into fifteen public typed child
 * fields. The inflate overloads build the tree and pass it to bind. bind resolves each child by id
 * in field order, from camera_frame to tools_gray_container, and only then constructs the object.
 * The first id that cannot be found ends binding with a NullPointerException naming it, so callers
 * get either every view or none. Every id is searched across the whole tree below the root, so
 * views nested inside other bound containers are found without binding those containers
 * separately.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewSaleSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cameraFrame;

  @NonNull
  public final LinearLayout clearFocus;

  @NonNull
  public final ImageView clearText;

  /**
   * Typed as EditText, so the view under edit_text_search_promotion must be an EditText or a
   * subclass. Any other widget type makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final EditText editTextSearchPromotion;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final ConstraintLayout filterFrame;

  @NonNull
  public final RelativeLayout filterSelectedNumber;

  @NonNull
  public final TextView filterTextView;

  @NonNull
  public final TextView filterTextViewClear;

  @NonNull
  public final TextView filterTextViewFilters;

  @NonNull
  public final ImageView imfFilter;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final ImageView menuIconRight;

  /**
   * Typed only as View, so any widget under search_background binds; a caller that needs a
   * specific type must cast it.
   */
  @NonNull
  public final View searchBackground;

  /**
   * Found by lookup among the descendants, unlike the root, so it is a distinct ConstraintLayout
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout toolsGrayContainer;

  /**
   * Takes the root first, then the fifteen children in the same alphabetical order in which bind
   * finds them. Swapping two arguments of the same type, such as two TextViews or two ImageViews,
   * would compile yet store the wrong views.
   */
  private ViewSaleSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cameraFrame, @NonNull LinearLayout clearFocus,
      @NonNull ImageView clearText, @NonNull EditText editTextSearchPromotion,
      @NonNull TextView filterCount, @NonNull ConstraintLayout filterFrame,
      @NonNull RelativeLayout filterSelectedNumber, @NonNull TextView filterTextView,
      @NonNull TextView filterTextViewClear, @NonNull TextView filterTextViewFilters,
      @NonNull ImageView imfFilter, @NonNull ImageView imgSearchIcon,
      @NonNull ImageView menuIconRight, @NonNull View searchBackground,
      @NonNull ConstraintLayout toolsGrayContainer) {
    this.rootView = rootView;
    this.cameraFrame = cameraFrame;
    this.clearFocus = clearFocus;
    this.clearText = clearText;
    this.editTextSearchPromotion = editTextSearchPromotion;
    this.filterCount = filterCount;
    this.filterFrame = filterFrame;
    this.filterSelectedNumber = filterSelectedNumber;
    this.filterTextView = filterTextView;
    this.filterTextViewClear = filterTextViewClear;
    this.filterTextViewFilters = filterTextViewFilters;
    this.imfFilter = imfFilter;
    this.imgSearchIcon = imgSearchIcon;
    this.menuIconRight = menuIconRight;
    this.searchBackground = searchBackground;
    this.toolsGrayContainer = toolsGrayContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSaleSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSaleSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. If parent is given, it only supplies layout params; attaching is done by
    // the addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_sale_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSaleSearchBarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    // Fifteen lookups run in sequence. A layout lacking filter_count, for example, stops at the
    // fifth, and the ten ids after it are not checked.
    missingId: {
      id = R.id.camera_frame;
      FrameLayout cameraFrame = ViewBindings.findChildViewById(rootView, id);
      if (cameraFrame == null) {
        break missingId;
      }

      id = R.id.clear_focus;
      LinearLayout clearFocus = ViewBindings.findChildViewById(rootView, id);
      if (clearFocus == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.edit_text_search_promotion;
      EditText editTextSearchPromotion = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchPromotion == null) {
        break missingId;
      }

      id = R.id.filter_count;
      TextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      id = R.id.filter_frame;
      ConstraintLayout filterFrame = ViewBindings.findChildViewById(rootView, id);
      if (filterFrame == null) {
        break missingId;
      }

      id = R.id.filter_selected_number;
      RelativeLayout filterSelectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectedNumber == null) {
        break missingId;
      }

      id = R.id.filter_text_view;
      TextView filterTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterTextView == null) {
        break missingId;
      }

      id = R.id.filter_text_view_clear;
      TextView filterTextViewClear = ViewBindings.findChildViewById(rootView, id);
      if (filterTextViewClear == null) {
        break missingId;
      }

      id = R.id.filter_text_view_filters;
      TextView filterTextViewFilters = ViewBindings.findChildViewById(rootView, id);
      if (filterTextViewFilters == null) {
        break missingId;
      }

      id = R.id.imf_filter;
      ImageView imfFilter = ViewBindings.findChildViewById(rootView, id);
      if (imfFilter == null) {
        break missingId;
      }

      id = R.id.img_search_icon;
      ImageView imgSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      id = R.id.menu_icon_right;
      ImageView menuIconRight = ViewBindings.findChildViewById(rootView, id);
      if (menuIconRight == null) {
        break missingId;
      }

      id = R.id.search_background;
      View searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      id = R.id.tools_gray_container;
      ConstraintLayout toolsGrayContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolsGrayContainer == null) {
        break missingId;
      }

      // The root cast comes last, after all children are found, so a wrong root type surfaces as
      // ClassCastException only when every id is present.
      return new ViewSaleSearchBarBinding((ConstraintLayout) rootView, cameraFrame, clearFocus,
          clearText, editTextSearchPromotion, filterCount, filterFrame, filterSelectedNumber,
          filterTextView, filterTextViewClear, filterTextViewFilters, imfFilter, imgSearchIcon,
          menuIconRight, searchBackground, toolsGrayContainer);
    }
    // The id becomes a package:id/entry name. A missing imf_filter, for example, gives "Missing
    // required view with ID: <package>:id/imf_filter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
