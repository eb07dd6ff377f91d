/*
 * Binds the page_inbox_details layout, whose root is a ConstraintLayout, to ten typed child
 * fields: a WebView, title, date and header labels, a separator, a no-data text, a progress bar
 * and a SimpleNavigationBar. Each inflate overload creates the tree and hands it to bind. bind
 * checks the children in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names it. All fields are final and set once by the private
 * constructor, so callers read them rather than looking the views up again.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageInboxDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView inboxContent;

  @NonNull
  public final TextView inboxHeaderReceivedDate;

  @NonNull
  public final TextView inboxHeaderSendDate;

  @NonNull
  public final TextView inboxReceivedDate;

  @NonNull
  public final TextView inboxSendDate;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View inboxSeparator;

  @NonNull
  public final TextView inboxTitle;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SimpleNavigationBar topBar;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private PageInboxDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView inboxContent, @NonNull TextView inboxHeaderReceivedDate,
      @NonNull TextView inboxHeaderSendDate, @NonNull TextView inboxReceivedDate,
      @NonNull TextView inboxSendDate, @NonNull View inboxSeparator, @NonNull TextView inboxTitle,
      @NonNull TextView noDataText, @NonNull ProgressBar progressBar,
      @NonNull SimpleNavigationBar topBar) {
    this.rootView = rootView;
    this.inboxContent = inboxContent;
    this.inboxHeaderReceivedDate = inboxHeaderReceivedDate;
    this.inboxHeaderSendDate = inboxHeaderSendDate;
    this.inboxReceivedDate = inboxReceivedDate;
    this.inboxSendDate = inboxSendDate;
    this.inboxSeparator = inboxSeparator;
    this.inboxTitle = inboxTitle;
    this.noDataText = noDataText;
    this.progressBar = progressBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageInboxDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching; the caller adds the
    // returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageInboxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent is used only for
    // layout params; attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.page_inbox_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageInboxDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path, and success returns from
    // inside it, so the lines after the block run only on failure.
    missingId: {
      id = R.id.inbox_content;
      // The lookup result is assigned to the declared type without a check, so a view with this id
      // of another class fails here with a ClassCastException.
      WebView inboxContent = ViewBindings.findChildViewById(rootView, id);
      if (inboxContent == null) {
        break missingId;
      }

      id = R.id.inbox_header_received_date;
      TextView inboxHeaderReceivedDate = ViewBindings.findChildViewById(rootView, id);
      if (inboxHeaderReceivedDate == null) {
        break missingId;
      }

      id = R.id.inbox_header_send_date;
      TextView inboxHeaderSendDate = ViewBindings.findChildViewById(rootView, id);
      if (inboxHeaderSendDate == null) {
        break missingId;
      }

      id = R.id.inbox_received_date;
      TextView inboxReceivedDate = ViewBindings.findChildViewById(rootView, id);
      if (inboxReceivedDate == null) {
        break missingId;
      }

      id = R.id.inbox_send_date;
      TextView inboxSendDate = ViewBindings.findChildViewById(rootView, id);
      if (inboxSendDate == null) {
        break missingId;
      }

      id = R.id.inbox_separator;
      View inboxSeparator = ViewBindings.findChildViewById(rootView, id);
      if (inboxSeparator == null) {
        break missingId;
      }

      id = R.id.inbox_title;
      TextView inboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxTitle == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new PageInboxDetailsBinding((ConstraintLayout) rootView, inboxContent,
          inboxHeaderReceivedDate, inboxHeaderSendDate, inboxReceivedDate, inboxSendDate,
          inboxSeparator, inboxTitle, noDataText, progressBar, topBar);
    }
    // For example, if every lookup through inbox_title succeeds but no_data_text is absent, id
    // still holds R.id.no_data_text and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
