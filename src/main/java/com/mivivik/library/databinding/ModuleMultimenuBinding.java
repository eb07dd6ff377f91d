/*
 * Wraps the module_multimenu layout, a RelativeLayout root holding one ListViewPlus. Inflate
 * builds the tree and passes the root to bind, which finds the list by ID and keeps it next to the
 * root.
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

public final class ModuleMultimenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListViewPlus modMultiContent;

  private ModuleMultimenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ListViewPlus modMultiContent) {
    this.rootView = rootView;
    this.modMultiContent = modMultiContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMultimenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMultimenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind casts, not
    // parent. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.module_multimenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMultimenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the code after the block can name it if the list is absent.
      id = R.id.mod_multi_content;
      ListViewPlus modMultiContent = ViewBindings.findChildViewById(rootView, id);
      if (modMultiContent == null) {
        break missingId;
      }

      return new ModuleMultimenuBinding((RelativeLayout) rootView, modMultiContent);
    }
    // Reached only through the break above; the resource name of mod_multi_content becomes part of
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
