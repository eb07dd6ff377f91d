/*
 * Gives typed access to the views of the page_complaint_new_bottom_view layout: six text views, a
 * barrier, two groups and a button. The inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and pass the root to bind; bind can also be called on a tree
 * inflated elsewhere. bind looks up every view by id in declaration order and builds the instance
 * only when all ten are present. Otherwise it throws NullPointerException naming the first missing
 * id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintNewBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addedProductsLabel;

  @NonNull
  public final TextView addedProductsLabelShorter;

  @NonNull
  public final TextView addedProductsLabelShorterValue;

  @NonNull
  public final TextView addedProductsValue;

  @NonNull
  public final TextView addedProductsValueLabelShorter;

  @NonNull
  public final TextView addedProductsValueLabelShorterValue;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet it is still required, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierShorterLabels;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references, so
   * changing this one field can show or hide several views together.
   */
  @NonNull
  public final Group groupCountValue;

  @NonNull
  public final Group groupOnlyCount;

  @NonNull
  public final Button makeComplaintButton;

  /**
   * Private so that instances come only from bind, which has already rejected null for each
   * argument.
   */
  private PageComplaintNewBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addedProductsLabel, @NonNull TextView addedProductsLabelShorter,
      @NonNull TextView addedProductsLabelShorterValue, @NonNull TextView addedProductsValue,
      @NonNull TextView addedProductsValueLabelShorter,
      @NonNull TextView addedProductsValueLabelShorterValue,
      @NonNull Barrier barrierShorterLabels, @NonNull Group groupCountValue,
      @NonNull Group groupOnlyCount, @NonNull Button makeComplaintButton) {
    this.rootView = rootView;
    this.addedProductsLabel = addedProductsLabel;
    this.addedProductsLabelShorter = addedProductsLabelShorter;
    this.addedProductsLabelShorterValue = addedProductsLabelShorterValue;
    this.addedProductsValue = addedProductsValue;
    this.addedProductsValueLabelShorter = addedProductsValueLabelShorter;
    this.addedProductsValueLabelShorterValue = addedProductsValueLabelShorterValue;
    this.barrierShorterLabels = barrierShorterLabels;
    this.groupCountValue = groupCountValue;
    this.groupOnlyCount = groupOnlyCount;
    this.makeComplaintButton = makeComplaintButton;
  }

  /**
   * Returns the root that bind was given; the cast in bind means it is always a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached; add getRoot() to a container
   * afterwards.
   */
  @NonNull
  public static PageComplaintNewBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintNewBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root itself, which bind needs;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.page_complaint_new_bottom_view, parent, false);
    // parent is dereferenced only on this path, so a null parent is accepted as long as
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintNewBottomViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after an early break it names the view that was
    // not found.
    int id;
    missingId: {
      // If this first lookup fails, id still equals R.id.added_products_label and the exception
      // reports that name; later views are not checked.
      id = R.id.added_products_label;
      TextView addedProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (addedProductsLabel == null) {
        break missingId;
      }

      id = R.id.added_products_label_shorter;
      TextView addedProductsLabelShorter = ViewBindings.findChildViewById(rootView, id);
      if (addedProductsLabelShorter == null) {
        break missingId;
      }

      id = R.id.added_products_label_shorter_value;
      TextView addedProductsLabelShorterValue = ViewBindings.findChildViewById(rootView, id);
      if (addedProductsLabelShorterValue == null) {
        break missingId;
      }

      id = R.id.added_products_value;
      TextView addedProductsValue = ViewBindings.findChildViewById(rootView, id);
      if (addedProductsValue == null) {
        break missingId;
      }

      id = R.id.added_products_value_label_shorter;
      TextView addedProductsValueLabelShorter = ViewBindings.findChildViewById(rootView, id);
      if (addedProductsValueLabelShorter == null) {
        break missingId;
      }

      id = R.id.added_products_value_label_shorter_value;
      TextView addedProductsValueLabelShorterValue = ViewBindings.findChildViewById(rootView, id);
      if (addedProductsValueLabelShorterValue == null) {
        break missingId;
      }

      id = R.id.barrier_shorter_labels;
      Barrier barrierShorterLabels = ViewBindings.findChildViewById(rootView, id);
      if (barrierShorterLabels == null) {
        break missingId;
      }

      // Both groups are looked up like ordinary children and must be present under rootView, even
      // though they only reference other views.
      id = R.id.group_count_value;
      Group groupCountValue = ViewBindings.findChildViewById(rootView, id);
      if (groupCountValue == null) {
        break missingId;
      }

      id = R.id.group_only_count;
      Group groupOnlyCount = ViewBindings.findChildViewById(rootView, id);
      if (groupOnlyCount == null) {
        break missingId;
      }

      id = R.id.make_complaint_button;
      Button makeComplaintButton = ViewBindings.findChildViewById(rootView, id);
      if (makeComplaintButton == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new PageComplaintNewBottomViewBinding((ConstraintLayout) rootView, addedProductsLabel,
          addedProductsLabelShorter, addedProductsLabelShorterValue, addedProductsValue,
          addedProductsValueLabelShorter, addedProductsValueLabelShorterValue,
          barrierShorterLabels, groupCountValue, groupOnlyCount, makeComplaintButton);
    }
    // Converts the failing id into its full resource name, because the bare int would not identify
    // the view to someone reading the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
