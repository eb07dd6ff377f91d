/*
 * Provides typed access to the chat page layout, a LinearLayout root with one RecyclerView inside.
 * Inflation always ends in bind, which finds the RecyclerView by id. If it is absent, bind throws
 * a NullPointerException naming the id, so a returned binding never holds null.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageChatPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pageChatRecycle;

  private PageChatPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pageChatRecycle) {
    this.rootView = rootView;
    this.pageChatRecycle = pageChatRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageChatPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageChatPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root itself. With true it would return
    // parent, and bind would then search and cast the parent's tree.
    View root = inflater.inflate(R.layout.page_chat_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageChatPageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found,
    // and execution drops to the error code after the block.
    missingId: {
      id = R.id.page_chat_recycle;
      RecyclerView pageChatRecycle = ViewBindings.findChildViewById(rootView, id);
      if (pageChatRecycle == null) {
        break missingId;
      }

      return new PageChatPageBinding((LinearLayout) rootView, pageChatRecycle);
    }
    // Converts the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
