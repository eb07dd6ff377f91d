/*
 * Gives typed, immutable access to the root and six named children of the
 * item_inbox_budget_message_element layout, so callers never look them up again. Both inflate
 * overloads build the view tree from that layout and pass it to bind. bind resolves every child
 * once and throws if any is absent, so a returned instance always has all fields non-null. getRoot
 * hands back the same ConstraintLayout that bind received.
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

public final class ItemInboxBudgetMessageElementBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView inboxDate;

  @NonNull
  public final TextView inboxDateTo;

  @NonNull
  public final ImageView inboxIcon;

  @NonNull
  public final TextView inboxTitle;

  @NonNull
  public final View separator;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument was
   * found.
   */
  private ItemInboxBudgetMessageElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconRight, @NonNull TextView inboxDate, @NonNull TextView inboxDateTo,
      @NonNull ImageView inboxIcon, @NonNull TextView inboxTitle, @NonNull View separator) {
    this.rootView = rootView;
    this.iconRight = iconRight;
    this.inboxDate = inboxDate;
    this.inboxDateTo = inboxDateTo;
    this.inboxIcon = inboxIcon;
    this.inboxTitle = inboxTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and the caller must attach
   * it.
   */
  @NonNull
  public static ItemInboxBudgetMessageElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxBudgetMessageElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent without attaching; attaching is done separately below. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_inbox_budget_message_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxBudgetMessageElementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that failed.
    // For example, if icon_right is found but inbox_date is not, the exception below names
    // inbox_date.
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

      id = R.id.inbox_date_to;
      TextView inboxDateTo = ViewBindings.findChildViewById(rootView, id);
      if (inboxDateTo == null) {
        break missingId;
      }

      id = R.id.inbox_icon;
      ImageView inboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxIcon == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type fails
      // here with a ClassCastException, not the missing-view error.
      return new ItemInboxBudgetMessageElementBinding((ConstraintLayout) rootView, iconRight,
          inboxDate, inboxDateTo, inboxIcon, inboxTitle, separator);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
