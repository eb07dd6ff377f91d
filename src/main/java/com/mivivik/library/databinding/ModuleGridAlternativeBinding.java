/*
 * Turns the module_grid_alternative layout, a RelativeLayout root, into an object that exposes its
 * single required child, a ListViewPlus. Both inflate overloads inflate the layout and pass its
 * root to bind, which finds the child by id or throws an exception naming the missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.ListViewPlus;
import com.mivivik.library.R;

public final class ModuleGridAlternativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project-specific ListViewPlus, so the view with this id in the layout must be
   * that type or a subclass.
   */
  @NonNull
  public final ListViewPlus modGridContent;

  private ModuleGridAlternativeBinding(@NonNull RelativeLayout rootView,
      @NonNull ListViewPlus modGridContent) {
    this.rootView = rootView;
    this.modGridContent = modGridContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGridAlternativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGridAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root is returned rather than the parent; it is added to the parent
    // next only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.module_grid_alternative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGridAlternativeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break always leaves id as mod_grid_content, so that is the only id
    // this method can report.
    missingId: {
      id = R.id.mod_grid_content;
      ListViewPlus modGridContent = ViewBindings.findChildViewById(rootView, id);
      if (modGridContent == null) {
        break missingId;
      }

      // The cast runs after the child is found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ModuleGridAlternativeBinding((RelativeLayout) rootView, modGridContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
