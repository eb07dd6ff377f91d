/*
 * Binds four views of the template_navigation_bar_9 layout under a RelativeLayout root: an action
 * ImageView, a search EditText, a plain View and a LinearLayout. inflate creates the tree and
 * passes it to bind. bind looks them up in that order and either returns a binding with all four
 * set, or throws a NullPointerException naming the first id it could not find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateNavigationBar9Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lButtonAction;

  @NonNull
  public final EditText lSearchBar;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout separator;

  private TemplateNavigationBar9Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView lButtonAction, @NonNull EditText lSearchBar, @NonNull View line,
      @NonNull LinearLayout separator) {
    this.rootView = rootView;
    this.lButtonAction = lButtonAction;
    this.lSearchBar = lSearchBar;
    this.line = line;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavigationBar9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationBar9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root, and adding it to parent
    // happens separately below.
    View root = inflater.inflate(R.layout.template_navigation_bar_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationBar9Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Leaving through break carries the failing id to the throw. For example, if l_search_bar is
    // absent, the lookups for line and separator never run.
    missingId: {
      id = R.id.l_button_action;
      ImageView lButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (lButtonAction == null) {
        break missingId;
      }

      id = R.id.l_search_bar;
      // The generic result is cast to EditText at this assignment, so a differently typed view
      // with this id throws ClassCastException here.
      EditText lSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (lSearchBar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // All four views are present at this point. The root must be a RelativeLayout for the cast
      // to pass.
      return new TemplateNavigationBar9Binding((RelativeLayout) rootView, lButtonAction, lSearchBar,
          line, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
