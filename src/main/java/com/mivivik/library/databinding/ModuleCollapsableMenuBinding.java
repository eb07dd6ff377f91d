/*
 * Binds the module_collapsable_menu layout, whose RelativeLayout root must hold one
 * ExpandableListView with the ID mod_mlist_content. inflate creates the tree and hands its root to
 * bind, which finds that child, casts the root and wraps both in an instance. If the child is
 * absent, a NullPointerException naming its resource is thrown instead.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleCollapsableMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView modMlistContent;

  private ModuleCollapsableMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView modMlistContent) {
    this.rootView = rootView;
    this.modMlistContent = modMlistContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCollapsableMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCollapsableMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than the parent. Attaching
    // happens on the next lines, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.module_collapsable_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCollapsableMenuBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.mod_mlist_content;
      ExpandableListView modMlistContent = ViewBindings.findChildViewById(rootView, id);
      if (modMlistContent == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here.
      return new ModuleCollapsableMenuBinding((RelativeLayout) rootView, modMlistContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
