/*
 * Wraps the template_menu_multi layout. inflate builds the view tree from the layout resource,
 * attaches it to a parent if asked, and hands the root to bind. bind finds the list, the title,
 * login and register texts and the not-logged bar by id and stores them in final fields. Callers
 * either inflate a fresh tree or call bind on a view they already hold. In both cases a missing
 * child raises a NullPointerException naming its resource, and a root that is not a LinearLayout
 * fails at the cast.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateMenuMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView modMenuContent;

  @NonNull
  public final TextView modMenuLogin;

  @NonNull
  public final LinearLayout modMenuNotLoggedBar;

  @NonNull
  public final TextView modMenuRegister;

  @NonNull
  public final TextView modMenuTitle;

  private TemplateMenuMultiBinding(@NonNull LinearLayout rootView,
      @NonNull ListView modMenuContent, @NonNull TextView modMenuLogin,
      @NonNull LinearLayout modMenuNotLoggedBar, @NonNull TextView modMenuRegister,
      @NonNull TextView modMenuTitle) {
    this.rootView = rootView;
    this.modMenuContent = modMenuContent;
    this.modMenuLogin = modMenuLogin;
    this.modMenuNotLoggedBar = modMenuNotLoggedBar;
    this.modMenuRegister = modMenuRegister;
    this.modMenuTitle = modMenuTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMenuMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMenuMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from the parent, while the line below does the attaching. A true attachToParent needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.template_menu_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMenuMultiBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // Each lookup first stores its id in id, so a break leaves id holding the view that was
    // missing. The order of the lookups decides which id is reported when several are absent.
    missingId: {
      id = R.id.mod_menu_content;
      ListView modMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (modMenuContent == null) {
        break missingId;
      }

      id = R.id.mod_menu_login;
      TextView modMenuLogin = ViewBindings.findChildViewById(rootView, id);
      if (modMenuLogin == null) {
        break missingId;
      }

      id = R.id.mod_menu_not_logged_bar;
      LinearLayout modMenuNotLoggedBar = ViewBindings.findChildViewById(rootView, id);
      if (modMenuNotLoggedBar == null) {
        break missingId;
      }

      id = R.id.mod_menu_register;
      TextView modMenuRegister = ViewBindings.findChildViewById(rootView, id);
      if (modMenuRegister == null) {
        break missingId;
      }

      id = R.id.mod_menu_title;
      TextView modMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (modMenuTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new TemplateMenuMultiBinding((LinearLayout) rootView, modMenuContent, modMenuLogin,
          modMenuNotLoggedBar, modMenuRegister, modMenuTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
