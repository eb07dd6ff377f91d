/*
 * Wraps the page_help_desk layout, a RelativeLayout root holding a RecyclerView and a
 * SimpleNavigationBar, in an object whose fields give direct typed access to those views. Both
 * inflate overloads create the view tree and pass it to bind. bind looks up each required child by
 * id and builds the instance only when both are found; otherwise it throws with the resource name
 * of the missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageHelpDeskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerHelp;

  @NonNull
  public final SimpleNavigationBar topBarHelpdesk;

  private PageHelpDeskBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerHelp, @NonNull SimpleNavigationBar topBarHelpdesk) {
    this.rootView = rootView;
    this.recyclerHelp = recyclerHelp;
    this.topBarHelpdesk = topBarHelpdesk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHelpDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for, so layout
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHelpDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built for it, and attaching is
    // done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.page_help_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHelpDeskBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out to the error path below, while the success path
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.recycler_help;
      RecyclerView recyclerHelp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHelp == null) {
        break missingId;
      }

      id = R.id.top_bar_helpdesk;
      SimpleNavigationBar topBarHelpdesk = ViewBindings.findChildViewById(rootView, id);
      if (topBarHelpdesk == null) {
        break missingId;
      }

      return new PageHelpDeskBinding((RelativeLayout) rootView, recyclerHelp, topBarHelpdesk);
    }
    // id holds whichever lookup failed first; for example, if the recycler was found but the bar
    // was not, it is R.id.top_bar_helpdesk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
