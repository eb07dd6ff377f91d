/*
 * Binds module_vertical_scroll, whose RelativeLayout root must contain one ListViewPlus found by
 * id; inflate feeds bind, which throws a NullPointerException naming that id when it is absent.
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

public final class ModuleVerticalScrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child reference; there is no separate content field, so the root is reached through
   * getRoot.
   */
  @NonNull
  public final ListViewPlus modVerticalContent;

  private ModuleVerticalScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull ListViewPlus modVerticalContent) {
    this.rootView = rootView;
    this.modVerticalContent = modVerticalContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVerticalScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVerticalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_vertical_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVerticalScrollBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the failure path always reports mod_vertical_content.
    missingId: {
      id = R.id.mod_vertical_content;
      ListViewPlus modVerticalContent = ViewBindings.findChildViewById(rootView, id);
      if (modVerticalContent == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a non-RelativeLayout root fails with ClassCastException
      // only once the list is found.
      return new ModuleVerticalScrollBinding((RelativeLayout) rootView, modVerticalContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
