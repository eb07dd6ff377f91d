/*
 * Gives typed access to the thirteen required child views of the shelf tools bar layout and its
 * ConstraintLayout root. Callers get an instance through inflate, which loads the layout and
 * delegates to bind, or call bind directly on a view inflated elsewhere. bind checks the ids one
 * by one in a fixed order and creates the holder only when every lookup returns a view, so a
 * layout missing any of them fails at once with the resource name in the message. All references
 * are final and set once in the private constructor.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewShelfToolsBarBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, unlike the child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cameraFrame;

  @NonNull
  public final ImageView clearText;

  /**
   * Declared as EditText, so the view with this id must be an EditText or a subclass of it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText dummyViewToCatchFocus;

  @NonNull
  public final EditText editTextGoToProduct;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final ConstraintLayout filterFrame;

  @NonNull
  public final RelativeLayout filterSelectedNumber;

  @NonNull
  public final ImageView imfFilter;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final ImageView menuIconRight;

  /**
   * Declared as plain View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View searchBackground;

  @NonNull
  public final ConstraintLayout toolsGrayContainer;

  /**
   * Private, so instances come only from bind, which supplies every argument after a null check.
   */
  private ViewShelfToolsBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cameraFrame, @NonNull ImageView clearText,
      @NonNull EditText dummyViewToCatchFocus, @NonNull EditText editTextGoToProduct,
      @NonNull TextView filterCount, @NonNull ConstraintLayout filterFrame,
      @NonNull RelativeLayout filterSelectedNumber, @NonNull ImageView imfFilter,
      @NonNull ImageView imgCamera, @NonNull ImageView imgSearchIcon,
      @NonNull ImageView menuIconRight, @NonNull View searchBackground,
      @NonNull ConstraintLayout toolsGrayContainer) {
    this.rootView = rootView;
    this.cameraFrame = cameraFrame;
    this.clearText = clearText;
    this.dummyViewToCatchFocus = dummyViewToCatchFocus;
    this.editTextGoToProduct = editTextGoToProduct;
    this.filterCount = filterCount;
    this.filterFrame = filterFrame;
    this.filterSelectedNumber = filterSelectedNumber;
    this.imfFilter = imfFilter;
    this.imgCamera = imgCamera;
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
  public static ViewShelfToolsBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the only combination in which a null parent is
    // allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShelfToolsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching so the flag below alone decides it; a true flag with
    // a null parent would throw on addView.
    View root = inflater.inflate(R.layout.view_shelf_tools_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShelfToolsBarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.camera_frame;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // lets each break below report the id.
      FrameLayout cameraFrame = ViewBindings.findChildViewById(rootView, id);
      if (cameraFrame == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.dummy_view_to_catch_focus;
      EditText dummyViewToCatchFocus = ViewBindings.findChildViewById(rootView, id);
      if (dummyViewToCatchFocus == null) {
        break missingId;
      }

      id = R.id.editText_go_to_product;
      EditText editTextGoToProduct = ViewBindings.findChildViewById(rootView, id);
      if (editTextGoToProduct == null) {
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

      id = R.id.imf_filter;
      ImageView imfFilter = ViewBindings.findChildViewById(rootView, id);
      if (imfFilter == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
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
      // Last of the thirteen checks; passing it means every field is non-null, matching the
      // NonNull annotations.
      ConstraintLayout toolsGrayContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolsGrayContainer == null) {
        break missingId;
      }

      return new ViewShelfToolsBarBinding((ConstraintLayout) rootView, cameraFrame, clearText,
          dummyViewToCatchFocus, editTextGoToProduct, filterCount, filterFrame,
          filterSelectedNumber, imfFilter, imgCamera, imgSearchIcon, menuIconRight, searchBackground,
          toolsGrayContainer);
    }
    // Only reached through a break; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces to callers as a NullPointerException, not as a resource or cast
    // error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
