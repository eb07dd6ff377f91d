/*
 * Binds page_complaint_cok_chat. Its root ConstraintLayout must hold seven required children: an
 * inner ConstraintLayout under botton_bar, an EditText, an ImageView, a ProgressBar, a
 * RecyclerView, a SimpleNavigationBar from this library's navigation module, and a plain View.
 * Inflation always ends in bind, which looks the seven ids up in a fixed order. bind either throws
 * for the first missing one or passes all of them to the private constructor. The fields are
 * final, so they keep pointing at the views of the one root they were found under.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageComplaintCokChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottonBar;

  @NonNull
  public final EditText chatMessage;

  @NonNull
  public final ImageView chatSendIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding only holds this reference; no adapter or layout manager is set on it in this
   * class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleNavigationBar topBar;

  /**
   * Typed as plain View, so whatever view class the layout puts under view8 is accepted.
   */
  @NonNull
  public final View view8;

  private PageComplaintCokChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottonBar, @NonNull EditText chatMessage,
      @NonNull ImageView chatSendIcon, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SimpleNavigationBar topBar,
      @NonNull View view8) {
    this.rootView = rootView;
    this.bottonBar = bottonBar;
    this.chatMessage = chatMessage;
    this.chatSendIcon = chatSendIcon;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintCokChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintCokChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root, which bind needs; attachment is
    // handled separately below.
    View root = inflater.inflate(R.layout.page_complaint_cok_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintCokChatBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order written, each storing its id first. If, say, progress_bar is
    // missing, botton_bar, chat_message and chat_send_icon have already been found, id holds
    // R.id.progress_bar at the break, and recyclerView, top_bar and view8 are never searched.
    missingId: {
      id = R.id.botton_bar;
      ConstraintLayout bottonBar = ViewBindings.findChildViewById(rootView, id);
      if (bottonBar == null) {
        break missingId;
      }

      id = R.id.chat_message;
      EditText chatMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.chat_send_icon;
      ImageView chatSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatSendIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The generic lookup result is cast to SimpleNavigationBar at this assignment, so the view
      // under top_bar must be that class or a subclass, or a ClassCastException follows.
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root element must be one.
      return new PageComplaintCokChatBinding((ConstraintLayout) rootView, bottonBar, chatMessage,
          chatSendIcon, progressBar, recyclerView, topBar, view8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
