/*
 * Binds the bottom bar layout, whose root is a ConstraintLayout, to thirteen typed child views:
 * nine text views, an image view, a button, a LinearLayout and a Guideline. inflate creates the
 * tree and hands its root to bind. bind resolves the ids one at a time in a fixed order and builds
 * the binding only after all thirteen resolve; the first absent id stops the scan and is reported
 * by resource name. The public fields are final and set once, so a holder can keep the binding and
 * read any view without further lookups.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageDeluxeBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the element with id barrier must be a LinearLayout. Otherwise the
   * assignment of the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout barrier;

  @NonNull
  public final Button deluxeActivate;

  @NonNull
  public final TextView deluxeBottomHeader;

  @NonNull
  public final ImageView deluxeBottomHeaderImage;

  @NonNull
  public final TextView deluxeLeftCount;

  @NonNull
  public final TextView deluxeLeftValue;

  @NonNull
  public final TextView deluxeTotalCount;

  @NonNull
  public final TextView deluxeTotalValue;

  @NonNull
  public final TextView deluxeYouHave;

  @NonNull
  public final TextView deluxeYouHaveLabel;

  /**
   * Guideline is a View subclass, so it is found by id like the others and must be present for
   * bind to succeed.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView mark1;

  @NonNull
  public final TextView mark2;

  private PageDeluxeBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout barrier, @NonNull Button deluxeActivate,
      @NonNull TextView deluxeBottomHeader, @NonNull ImageView deluxeBottomHeaderImage,
      @NonNull TextView deluxeLeftCount, @NonNull TextView deluxeLeftValue,
      @NonNull TextView deluxeTotalCount, @NonNull TextView deluxeTotalValue,
      @NonNull TextView deluxeYouHave, @NonNull TextView deluxeYouHaveLabel,
      @NonNull Guideline guideline3, @NonNull TextView mark1, @NonNull TextView mark2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.deluxeActivate = deluxeActivate;
    this.deluxeBottomHeader = deluxeBottomHeader;
    this.deluxeBottomHeaderImage = deluxeBottomHeaderImage;
    this.deluxeLeftCount = deluxeLeftCount;
    this.deluxeLeftValue = deluxeLeftValue;
    this.deluxeTotalCount = deluxeTotalCount;
    this.deluxeTotalValue = deluxeTotalValue;
    this.deluxeYouHave = deluxeYouHave;
    this.deluxeYouHaveLabel = deluxeYouHaveLabel;
    this.guideline3 = guideline3;
    this.mark1 = mark1;
    this.mark2 = mark2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDeluxeBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDeluxeBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so bind receives the inflated ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.page_deluxe_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root holding all thirteen ids, each with its declared view type.
   * Otherwise a NullPointerException names the missing id, or a ClassCastException signals a type
   * mismatch.
   */
  @NonNull
  public static PageDeluxeBottomBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The scan follows the field order. For example, if deluxeLeftValue and mark_2 are both
      // missing, six lookups run, the sixth fails, and deluxeLeftValue is the name reported.
      id = R.id.barrier;
      LinearLayout barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.deluxeActivate;
      Button deluxeActivate = ViewBindings.findChildViewById(rootView, id);
      if (deluxeActivate == null) {
        break missingId;
      }

      id = R.id.deluxeBottomHeader;
      TextView deluxeBottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (deluxeBottomHeader == null) {
        break missingId;
      }

      // The resource id is deluxeBottomHeader_image while the field is deluxeBottomHeaderImage; an
      // error message uses the resource form. The same holds for mark_1 and mark_2 below.
      id = R.id.deluxeBottomHeader_image;
      ImageView deluxeBottomHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (deluxeBottomHeaderImage == null) {
        break missingId;
      }

      id = R.id.deluxeLeftCount;
      TextView deluxeLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (deluxeLeftCount == null) {
        break missingId;
      }

      id = R.id.deluxeLeftValue;
      TextView deluxeLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (deluxeLeftValue == null) {
        break missingId;
      }

      id = R.id.deluxeTotalCount;
      TextView deluxeTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (deluxeTotalCount == null) {
        break missingId;
      }

      id = R.id.deluxeTotalValue;
      TextView deluxeTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (deluxeTotalValue == null) {
        break missingId;
      }

      id = R.id.deluxeYouHave;
      TextView deluxeYouHave = ViewBindings.findChildViewById(rootView, id);
      if (deluxeYouHave == null) {
        break missingId;
      }

      id = R.id.deluxeYouHaveLabel;
      TextView deluxeYouHaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (deluxeYouHaveLabel == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.mark_1;
      TextView mark1 = ViewBindings.findChildViewById(rootView, id);
      if (mark1 == null) {
        break missingId;
      }

      id = R.id.mark_2;
      TextView mark2 = ViewBindings.findChildViewById(rootView, id);
      if (mark2 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast is the last check and fails
      // with ClassCastException if the layout's top element is not a ConstraintLayout.
      return new PageDeluxeBottomBarBinding((ConstraintLayout) rootView, barrier, deluxeActivate,
          deluxeBottomHeader, deluxeBottomHeaderImage, deluxeLeftCount, deluxeLeftValue,
          deluxeTotalCount, deluxeTotalValue, deluxeYouHave, deluxeYouHaveLabel, guideline3, mark1,
          mark2);
    }
    // id still holds the failed lookup, since every break leaves the block before id is
    // reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
