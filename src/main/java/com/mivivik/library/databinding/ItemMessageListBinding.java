/*
 * Holds typed references to the views of the item_message_list layout, whose root is a
 * RelativeLayout containing a SwipeLayout and the title, description, date, image, dot, circle
 * card and trash views. Callers either build the layout through one of the two inflate methods,
 * both of which end in bind, or call bind on a view they already hold. bind resolves each child id
 * in a fixed order and fails on the first one absent, so any instance that is constructed has
 * every field non-null. The fields are final and are never reassigned after construction.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.daimajia.swipe.SwipeLayout;

public final class ItemMessageListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as RelativeLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView itemMessageCircleContent;

  @NonNull
  public final LinearLayout itemMessageContent;

  @NonNull
  public final TextView itemMessageDate;

  @NonNull
  public final TextView itemMessageDescription;

  @NonNull
  public final ImageView itemMessageGreenDot;

  @NonNull
  public final ImageView itemMessageImageMessage;

  @NonNull
  public final TextView itemMessageTitle;

  @NonNull
  public final ImageView itemMessageTrashContent;

  @NonNull
  public final SwipeLayout swipe;

  private ItemMessageListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView itemMessageCircleContent, @NonNull LinearLayout itemMessageContent,
      @NonNull TextView itemMessageDate, @NonNull TextView itemMessageDescription,
      @NonNull ImageView itemMessageGreenDot, @NonNull ImageView itemMessageImageMessage,
      @NonNull TextView itemMessageTitle, @NonNull ImageView itemMessageTrashContent,
      @NonNull SwipeLayout swipe) {
    this.rootView = rootView;
    this.itemMessageCircleContent = itemMessageCircleContent;
    this.itemMessageContent = itemMessageContent;
    this.itemMessageDate = itemMessageDate;
    this.itemMessageDescription = itemMessageDescription;
    this.itemMessageGreenDot = itemMessageGreenDot;
    this.itemMessageImageMessage = itemMessageImageMessage;
    this.itemMessageTitle = itemMessageTitle;
    this.itemMessageTrashContent = itemMessageTrashContent;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // is done separately below, because passing true here would make inflate return the parent
    // rather than the inflated row.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was not found. The
    // block's only normal exit is the return reached after all nine views are found.
    missingId: {
      id = R.id.item_message_circle_content;
      CardView itemMessageCircleContent = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageCircleContent == null) {
        break missingId;
      }

      id = R.id.item_message_content;
      LinearLayout itemMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageContent == null) {
        break missingId;
      }

      id = R.id.item_message_date;
      TextView itemMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDate == null) {
        break missingId;
      }

      id = R.id.item_message_description;
      TextView itemMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDescription == null) {
        break missingId;
      }

      id = R.id.item_message_green_dot;
      ImageView itemMessageGreenDot = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageGreenDot == null) {
        break missingId;
      }

      id = R.id.item_message_image_message;
      ImageView itemMessageImageMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageImageMessage == null) {
        break missingId;
      }

      id = R.id.item_message_title;
      TextView itemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTitle == null) {
        break missingId;
      }

      id = R.id.item_message_trash_content;
      ImageView itemMessageTrashContent = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTrashContent == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of any other type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ItemMessageListBinding((RelativeLayout) rootView, itemMessageCircleContent,
          itemMessageContent, itemMessageDate, itemMessageDescription, itemMessageGreenDot,
          itemMessageImageMessage, itemMessageTitle, itemMessageTrashContent, swipe);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view; if only the swipe lookup failed, the message ends in id/swipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
