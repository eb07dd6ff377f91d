/*
 * Binds the views of the item_collection_news layout: title, date and description text views, an
 * image inside a frame wrapper, and an arrow image. Either inflate overload builds the view tree
 * and passes it to bind. bind finds each child by id and returns a binding holding all six, or
 * throws for the first id it cannot find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemCollectionNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final TextView newsDescription;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final FrameLayout newsImgWrapper;

  @NonNull
  public final ImageView newsRightArrow;

  @NonNull
  public final TextView newsTitle;

  private ItemCollectionNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsDate, @NonNull TextView newsDescription, @NonNull ImageView newsImage,
      @NonNull FrameLayout newsImgWrapper, @NonNull ImageView newsRightArrow,
      @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.newsDate = newsDate;
    this.newsDescription = newsDescription;
    this.newsImage = newsImage;
    this.newsImgWrapper = newsImgWrapper;
    this.newsRightArrow = newsRightArrow;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collection_news, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionNewsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order date, description, image, wrapper, arrow, title. With news_image
    // missing, both text views are found first and id is left at R.id.news_image when the block
    // breaks.
    missingId: {
      id = R.id.news_date;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_description;
      TextView newsDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsDescription == null) {
        break missingId;
      }

      id = R.id.news_image;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_img_wrapper;
      FrameLayout newsImgWrapper = ViewBindings.findChildViewById(rootView, id);
      if (newsImgWrapper == null) {
        break missingId;
      }

      id = R.id.news_right_arrow;
      ImageView newsRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (newsRightArrow == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout here, after every child is found, so a root of
      // another type fails with ClassCastException rather than the missing-view exception.
      return new ItemCollectionNewsBinding((ConstraintLayout) rootView, newsDate, newsDescription,
          newsImage, newsImgWrapper, newsRightArrow, newsTitle);
    }
    // Builds the message from the resource name of the failing id, so the exception text names the
    // view's id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
