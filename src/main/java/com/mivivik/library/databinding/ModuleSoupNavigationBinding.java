/*
 * Wraps the module_soup_navigation layout: inflate turns the layout into a view tree, and bind
 * looks up six required child views under its RelativeLayout root and keeps them with the root in
 * final fields. Both inflate overloads end in bind, so every instance passes the same checks. The
 * first required view that is absent, in the fixed lookup order, stops binding with a
 * NullPointerException naming its resource. A root that is not a RelativeLayout fails on the cast
 * with a ClassCastException.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleSoupNavigationBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; moduleContent holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView modNavImageTitle;

  @NonNull
  public final ImageButton modNavPrimaryAction;

  @NonNull
  public final TextView modNavPrimaryText;

  @NonNull
  public final ImageButton modNavSecondaryAction;

  @NonNull
  public final TextView modNavSecondaryText;

  @NonNull
  public final TextView modNavTitle;

  @NonNull
  public final RelativeLayout moduleContent;

  /**
   * Private, so instances come only from bind, after every child reference has been found
   * non-null.
   */
  private ModuleSoupNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView modNavImageTitle, @NonNull ImageButton modNavPrimaryAction,
      @NonNull TextView modNavPrimaryText, @NonNull ImageButton modNavSecondaryAction,
      @NonNull TextView modNavSecondaryText, @NonNull TextView modNavTitle,
      @NonNull RelativeLayout moduleContent) {
    this.rootView = rootView;
    this.modNavImageTitle = modNavImageTitle;
    this.modNavPrimaryAction = modNavPrimaryAction;
    this.modNavPrimaryText = modNavPrimaryText;
    this.modNavSecondaryAction = modNavSecondaryAction;
    this.modNavSecondaryText = modNavSecondaryText;
    this.modNavTitle = modNavTitle;
    this.moduleContent = moduleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSoupNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSoupNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and is left to the next step.
    View root = inflater.inflate(R.layout.module_soup_navigation, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSoupNavigationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception below.
    int id;
    // The labeled block is left by return on success or by break on the first missing view, so the
    // code after it runs only on failure.
    missingId: {
      id = R.id.mod_nav_image_title;
      ImageView modNavImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (modNavImageTitle == null) {
        break missingId;
      }

      id = R.id.mod_nav_primary_action;
      ImageButton modNavPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (modNavPrimaryAction == null) {
        break missingId;
      }

      id = R.id.mod_nav_primary_text;
      TextView modNavPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (modNavPrimaryText == null) {
        break missingId;
      }

      id = R.id.mod_nav_secondary_action;
      ImageButton modNavSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (modNavSecondaryAction == null) {
        break missingId;
      }

      id = R.id.mod_nav_secondary_text;
      TextView modNavSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (modNavSecondaryText == null) {
        break missingId;
      }

      id = R.id.mod_nav_title;
      TextView modNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (modNavTitle == null) {
        break missingId;
      }

      // The root itself stands for module_content: it is cast, not looked up, because
      // findChildViewById searches below the root's children and would not match the root's own
      // id.
      RelativeLayout moduleContent = (RelativeLayout) rootView;

      return new ModuleSoupNavigationBinding((RelativeLayout) rootView, modNavImageTitle,
          modNavPrimaryAction, modNavPrimaryText, modNavSecondaryAction, modNavSecondaryText,
          modNavTitle, moduleContent);
    }
    // id still holds the lookup that failed; e.g. if mod_nav_primary_text is absent, the message
    // ends with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
