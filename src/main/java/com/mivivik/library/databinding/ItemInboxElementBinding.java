/*
 * Binds the item_inbox_element layout: a ConstraintLayout root plus five children found by ID and
 * held in final public fields. The inflate overloads create the tree from the layout and delegate
 * to bind, which does every lookup up front and either returns a fully populated binding or
 * throws. After that, callers use the fields directly and never call findViewById again.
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

public final class ItemInboxElementBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out, and it returns the exact view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView inboxDate;

  /**
   * Typed as a plain View, so only the base View API is available without a cast.
   */
  @NonNull
  public final View inboxDot;

  @NonNull
  public final TextView inboxTitle;

  @NonNull
  public final View separator;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ItemInboxElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconRight, @NonNull TextView inboxDate, @NonNull View inboxDot,
      @NonNull TextView inboxTitle, @NonNull View separator) {
    this.rootView = rootView;
    this.iconRight = iconRight;
    this.inboxDate = inboxDate;
    this.inboxDot = inboxDot;
    this.inboxTitle = inboxTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. When attachToParent is true, the root is added to parent in a separate step,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_inbox_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxElementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order. The first null breaks out with id set to that view's ID, so only
    // one missing view is reported even if several are absent.
    missingId: {
      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.inbox_date;
      TextView inboxDate = ViewBindings.findChildViewById(rootView, id);
      if (inboxDate == null) {
        break missingId;
      }

      id = R.id.inbox_dot;
      View inboxDot = ViewBindings.findChildViewById(rootView, id);
      if (inboxDot == null) {
        break missingId;
      }

      id = R.id.inbox_title;
      TextView inboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; anything else throws
      // ClassCastException here.
      return new ItemInboxElementBinding((ConstraintLayout) rootView, iconRight, inboxDate,
          inboxDot, inboxTitle, separator);
    }
    // Turns the integer ID into its full resource name so the exception reads as an ID name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
