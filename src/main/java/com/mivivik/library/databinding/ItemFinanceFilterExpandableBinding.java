/*
 * Wraps the item_finance_filter_expandable layout, whose root must be a RelativeLayout, and
 * exposes an arrow image, a label, a nested container and a plain view. Either inflate overload
 * passes the inflated root to bind. bind fetches the four children in a fixed order and calls the
 * private constructor only once all are present, so every public field is non-null. The first
 * missing id ends the lookups and is reported by name in a NullPointerException.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemFinanceFilterExpandableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView; bind fails with ClassCastException if the view with this id is another
   * class.
   */
  @NonNull
  public final ImageView itemFinanceFilterExpandableArrow;

  @NonNull
  public final TextView itemFinanceFilterExpandableLabel;

  @NonNull
  public final RelativeLayout itemFinanceFilterExpandableNameContainer;

  /**
   * Typed only as View, so any widget carrying the id view is accepted.
   */
  @NonNull
  public final View view;

  private ItemFinanceFilterExpandableBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemFinanceFilterExpandableArrow,
      @NonNull TextView itemFinanceFilterExpandableLabel,
      @NonNull RelativeLayout itemFinanceFilterExpandableNameContainer, @NonNull View view) {
    this.rootView = rootView;
    this.itemFinanceFilterExpandableArrow = itemFinanceFilterExpandableArrow;
    this.itemFinanceFilterExpandableLabel = itemFinanceFilterExpandableLabel;
    this.itemFinanceFilterExpandableNameContainer = itemFinanceFilterExpandableNameContainer;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinanceFilterExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinanceFilterExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back rather than parent, while parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.item_finance_filter_expandable, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinanceFilterExpandableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if the arrow and label are found but the container is absent, the block is left
    // with id equal to R.id.item_finance_filter_expandable_name_container.
    missingId: {
      id = R.id.item_finance_filter_expandable_arrow;
      ImageView itemFinanceFilterExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemFinanceFilterExpandableArrow == null) {
        break missingId;
      }

      id = R.id.item_finance_filter_expandable_label;
      TextView itemFinanceFilterExpandableLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemFinanceFilterExpandableLabel == null) {
        break missingId;
      }

      id = R.id.item_finance_filter_expandable_name_container;
      // A RelativeLayout nested below the root, separate from rootView itself.
      RelativeLayout itemFinanceFilterExpandableNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemFinanceFilterExpandableNameContainer == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ItemFinanceFilterExpandableBinding((RelativeLayout) rootView,
          itemFinanceFilterExpandableArrow, itemFinanceFilterExpandableLabel,
          itemFinanceFilterExpandableNameContainer, view);
    }
    // Reports the name of whichever id was assigned just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
