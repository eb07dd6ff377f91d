/*
 * Ties the views of the page_messages_page layout to typed fields: a LinearLayout root holding a
 * RecyclerView list and a FrameLayout top bar. Both inflate overloads end in bind, which looks up
 * each child by id and builds the object only once every required view has been found, otherwise
 * it throws. Callers keep the instance and use getRoot as the content view.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageMessagesPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pageMessagesPageList;

  @NonNull
  public final FrameLayout topBar;

  private PageMessagesPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pageMessagesPageList, @NonNull FrameLayout topBar) {
    this.rootView = rootView;
    this.pageMessagesPageList = pageMessagesPageList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMessagesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMessagesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then adds the
    // view itself; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.page_messages_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMessagesPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view; with
    // page_messages_page_list present and top_bar absent, the error names top_bar.
    missingId: {
      id = R.id.page_messages_page_list;
      RecyclerView pageMessagesPageList = ViewBindings.findChildViewById(rootView, id);
      if (pageMessagesPageList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root view is not a LinearLayout.
      return new PageMessagesPageBinding((LinearLayout) rootView, pageMessagesPageList, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
