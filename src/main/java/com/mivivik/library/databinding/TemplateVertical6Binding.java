/*
 * Binds the template_vertical_6 layout, whose root must be a FrameLayout, to typed references for
 * one image, one button and four text views. Both inflate overloads end in bind, and bind can also
 * be called on a view tree that already exists. bind looks each child up by id in a fixed order
 * and stops at the first one that is absent, so the private constructor runs only when all six
 * were found. Every public field of a built instance is therefore non-null and final.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * A view binding class for the layout file {@code R.layout.template_vertical_6}.
 *
 * <p>This class replaces traditional {@code findViewById} calls by providing direct references
 * to all views in the layout.
 */
public final class TemplateVertical6Binding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot; the cast in bind requires it to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lAuthor;

  @NonNull
  public final Button lButtonAction;

  @NonNull
  public final TextView lCategory;

  @NonNull
  public final TextView lPrice;

  @NonNull
  public final TextView title;

  private TemplateVertical6Binding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView lAuthor, @NonNull Button lButtonAction, @NonNull TextView lCategory,
      @NonNull TextView lPrice, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.lAuthor = lAuthor;
    this.lButtonAction = lButtonAction;
    this.lCategory = lCategory;
    this.lPrice = lPrice;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVertical6Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVertical6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params of the parent's type; attaching
    // is done by the addView below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.template_vertical_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVertical6Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id still holding that view's id, skipping the
    // constructor; the search covers rootView's descendants, not rootView itself.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l_author;
      TextView lAuthor = ViewBindings.findChildViewById(rootView, id);
      if (lAuthor == null) {
        break missingId;
      }

      id = R.id.l_button_action;
      Button lButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (lButtonAction == null) {
        break missingId;
      }

      id = R.id.l_category;
      TextView lCategory = ViewBindings.findChildViewById(rootView, id);
      if (lCategory == null) {
        break missingId;
      }

      id = R.id.l_price;
      TextView lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TemplateVertical6Binding((FrameLayout) rootView, image, lAuthor, lButtonAction,
          lCategory, lPrice, title);
    }
    // getResourceName gives the full package:type/entry form, so a missing price label is reported
    // under its l_price entry rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
