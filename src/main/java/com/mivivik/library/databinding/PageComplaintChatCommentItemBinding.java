/*
 * Binds page_complaint_chat_comment_item, a ConstraintLayout root holding three TextViews under
 * chat_message_date, chat_message_name and chat_message_text. Callers either inflate the layout
 * through one of the inflate overloads or wrap an existing root with bind. Both routes look up the
 * three ids in that order and build the binding only if all three exist.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintChatCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatMessageDate;

  @NonNull
  public final TextView chatMessageName;

  @NonNull
  public final TextView chatMessageText;

  private PageComplaintChatCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatMessageDate, @NonNull TextView chatMessageName,
      @NonNull TextView chatMessageText) {
    this.rootView = rootView;
    this.chatMessageDate = chatMessageDate;
    this.chatMessageName = chatMessageName;
    this.chatMessageText = chatMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintChatCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintChatCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root, which bind needs. A
    // true attachToRoot would return the parent instead. The parent still lends its layout
    // parameters.
    View root = inflater.inflate(R.layout.page_complaint_chat_comment_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintChatCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a null result breaks out with id naming the missing
    // view. For example, with chat_message_name absent, id is R.id.chat_message_name at the break,
    // and chat_message_text is never searched.
    missingId: {
      id = R.id.chat_message_date;
      TextView chatMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageDate == null) {
        break missingId;
      }

      id = R.id.chat_message_name;
      TextView chatMessageName = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageName == null) {
        break missingId;
      }

      id = R.id.chat_message_text;
      TextView chatMessageText = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageText == null) {
        break missingId;
      }

      return new PageComplaintChatCommentItemBinding((ConstraintLayout) rootView, chatMessageDate,
          chatMessageName, chatMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
