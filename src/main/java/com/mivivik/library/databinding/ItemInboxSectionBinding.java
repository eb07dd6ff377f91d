/*
 * Binds the item_inbox_section layout: its ConstraintLayout root and four children reached by ID.
 * inflate creates the tree and passes it to bind. bind checks each child in turn and builds the
 * immutable binding only when all four are present; otherwise it throws, naming the first child it
 * could not find.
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

public final class ItemInboxSectionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same instance bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView inboxCount;

  @NonNull
  public final TextView inboxTitle;

  @NonNull
  public final View separator;

  /**
   * Private, so all four children are known to be non-null by the time an instance exists.
   */
  private ItemInboxSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconRight, @NonNull TextView inboxCount, @NonNull TextView inboxTitle,
      @NonNull View separator) {
    this.rootView = rootView;
    this.iconRight = iconRight;
    this.inboxCount = inboxCount;
    this.inboxTitle = inboxTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached, with no parent, so the caller is responsible for adding it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params, because attachToRoot is false. Attaching
    // happens below when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_inbox_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this labeled block through break skips construction; id then names the lookup that
    // failed. With icon_right and inbox_count found but inbox_title missing, the error names
    // inbox_title.
    missingId: {
      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.inbox_count;
      TextView inboxCount = ViewBindings.findChildViewById(rootView, id);
      if (inboxCount == null) {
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemInboxSectionBinding((ConstraintLayout) rootView, iconRight, inboxCount,
          inboxTitle, separator);
    }
    // Only reachable through a break; builds the message from the full resource name of the ID
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
