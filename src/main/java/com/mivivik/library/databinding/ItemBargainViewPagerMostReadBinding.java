/*
 * Binds the item_bargain_view_pager_most_read layout: a ConstraintLayout root with three text
 * views, an image and a guideline that are found by id. inflate creates the tree and optionally
 * attaches it. bind then looks up the five ids in a fixed order. It either builds the binding with
 * all five or throws naming the first one missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemBargainViewPagerMostReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goToNews;

  /**
   * A ConstraintLayout Guideline bound alongside the visible views, so code can reach it through
   * this field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView mostReadDescription;

  @NonNull
  public final ImageView mostReadImage;

  @NonNull
  public final TextView mostReadTitle;

  private ItemBargainViewPagerMostReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goToNews, @NonNull Guideline guideline,
      @NonNull TextView mostReadDescription, @NonNull ImageView mostReadImage,
      @NonNull TextView mostReadTitle) {
    this.rootView = rootView;
    this.goToNews = goToNews;
    this.guideline = guideline;
    this.mostReadDescription = mostReadDescription;
    this.mostReadImage = mostReadImage;
    this.mostReadTitle = mostReadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBargainViewPagerMostReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBargainViewPagerMostReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root take layout params from it. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_bargain_view_pager_most_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBargainViewPagerMostReadBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error names the view that was not found.
    int id;
    // Any null lookup leaves this block for the error path, and the return inside runs only if all
    // five views exist. The first missing one in this order, starting with go_to_news, is the one
    // reported.
    missingId: {
      id = R.id.go_to_news;
      TextView goToNews = ViewBindings.findChildViewById(rootView, id);
      if (goToNews == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.most_read_description;
      TextView mostReadDescription = ViewBindings.findChildViewById(rootView, id);
      if (mostReadDescription == null) {
        break missingId;
      }

      id = R.id.most_read_image;
      ImageView mostReadImage = ViewBindings.findChildViewById(rootView, id);
      if (mostReadImage == null) {
        break missingId;
      }

      id = R.id.most_read_title;
      TextView mostReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (mostReadTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // the lookups have passed.
      return new ItemBargainViewPagerMostReadBinding((ConstraintLayout) rootView, goToNews,
          guideline, mostReadDescription, mostReadImage, mostReadTitle);
    }
    // Turns the numeric id into its resource name, so the message names the missing view by its
    // XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
