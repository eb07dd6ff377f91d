/*
 * Has the same shape as the plain chat comment binding in this package: the same three ids, field
 * types and lookup order, with only the layout resource, page_complaint_chat_comment_item_white,
 * differing. Because each lookup searches beneath the given root, the shared ids resolve to this
 * layout's own views and never to another instance's.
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

public final class PageComplaintChatCommentItemWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatMessageDate;

  @NonNull
  public final TextView chatMessageName;

  @NonNull
  public final TextView chatMessageText;

  private PageComplaintChatCommentItemWhiteBinding(@NonNull ConstraintLayout rootView,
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
  public static PageComplaintChatCommentItemWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the root unparented and without layout parameters
    // derived from a container. The caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintChatCommentItemWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_complaint_chat_comment_item_white, parent, false);
    if (attachToParent) {
      // Reaching this line with a null parent fails, so a true attachToParent requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintChatCommentItemWhiteBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id set to that view's id. All three must be present to
    // reach the constructor.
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

      return new PageComplaintChatCommentItemWhiteBinding((ConstraintLayout) rootView,
          chatMessageDate, chatMessageName, chatMessageText);
    }
    // The integer id is resolved to its package:type/entry name so the exception text identifies
    // which required view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
