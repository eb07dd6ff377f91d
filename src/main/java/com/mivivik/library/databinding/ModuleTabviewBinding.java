/*
 * Binds the module_tabview layout: a RelativeLayout root, also exposed as moduleContent, and one
 * required RecyclerView child found by id; inflate funnels into bind, which throws a
 * NullPointerException naming the id if the list is absent.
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

import com.mivivik.library.R;

public final class ModuleTabviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout moduleContent;

  @NonNull
  public final RecyclerView tabList;

  private ModuleTabviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout moduleContent, @NonNull RecyclerView tabList) {
    this.rootView = rootView;
    this.moduleContent = moduleContent;
    this.tabList = tabList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTabviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTabviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_tabview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTabviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException even when tab_list is present.
      RelativeLayout moduleContent = (RelativeLayout) rootView;
      id = R.id.tab_list;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      return new ModuleTabviewBinding((RelativeLayout) rootView, moduleContent, tabList);
    }
    // Reached only through the break, so id is tab_list here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
