/*
 * Binds the item_budget_show_more layout: a ConstraintLayout root holding the TextView showDetails
 * and the ImageView showDetailsIcon. inflate builds the tree and passes its root to bind, which
 * looks up both children by id, throws naming the first one missing, and otherwise returns a
 * binding whose fields callers read directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemBudgetShowMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView showDetails;

  @NonNull
  public final ImageView showDetailsIcon;

  private ItemBudgetShowMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView showDetails, @NonNull ImageView showDetailsIcon) {
    this.rootView = rootView;
    this.showDetails = showDetails;
    this.showDetailsIcon = showDetailsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBudgetShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBudgetShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so the returned view is the inflated root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.item_budget_show_more, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBudgetShowMoreBinding bind(@NonNull View rootView) {
    int id;
    // show_details is checked first, so if both views are missing the message names show_details.
    missingId: {
      id = R.id.show_details;
      TextView showDetails = ViewBindings.findChildViewById(rootView, id);
      if (showDetails == null) {
        break missingId;
      }

      id = R.id.show_details_icon;
      ImageView showDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (showDetailsIcon == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemBudgetShowMoreBinding((ConstraintLayout) rootView, showDetails,
          showDetailsIcon);
    }
    // id still holds the lookup that failed; getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
