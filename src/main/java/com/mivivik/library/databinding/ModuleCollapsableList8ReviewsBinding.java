/*
 * Gives typed access to the views of the module_collapsable_list_8_reviews layout. Either inflate
 * builds the view tree and passes its root to bind, or a caller that already holds the root calls
 * bind directly. bind fetches five children by ID, casts the root to RelativeLayout and hands all
 * six views to the private constructor, so an instance exists only after every lookup has
 * succeeded. A missing child stops binding with a NullPointerException whose message names that
 * child's resource.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleCollapsableList8ReviewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button lAddReview;

  @NonNull
  public final LinearLayout lModuleContentFrame;

  @NonNull
  public final ListView modClistContent;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null.
   */
  private ModuleCollapsableList8ReviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull TextView headerText,
      @NonNull Button lAddReview, @NonNull LinearLayout lModuleContentFrame,
      @NonNull ListView modClistContent) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.lAddReview = lAddReview;
    this.lModuleContentFrame = lModuleContentFrame;
    this.modClistContent = modClistContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCollapsableList8ReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCollapsableList8ReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, because with attachToRoot true it returns the parent
    // instead of the inflated root, and bind would then search and cast the wrong view. Passing
    // parent still lets its layout params apply. Attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.module_collapsable_list_8_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCollapsableList8ReviewsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id set to the lookup that failed, so the code after the block can name it.
    // The return inside is reached only when all five lookups succeed.
    missingId: {
      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.l_add_review;
      Button lAddReview = ViewBindings.findChildViewById(rootView, id);
      if (lAddReview == null) {
        break missingId;
      }

      id = R.id.l_module_content_frame;
      LinearLayout lModuleContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (lModuleContentFrame == null) {
        break missingId;
      }

      id = R.id.mod_clist_content;
      ListView modClistContent = ViewBindings.findChildViewById(rootView, id);
      if (modClistContent == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or ClassCastException is thrown here even though
      // every child was found.
      return new ModuleCollapsableList8ReviewsBinding((RelativeLayout) rootView, headerContainer,
          headerText, lAddReview, lModuleContentFrame, modClistContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
