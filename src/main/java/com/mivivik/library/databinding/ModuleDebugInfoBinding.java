/*
 * Binds the module_debug_info layout, whose root is itself the TextView, so bind looks up no
 * children and only casts the root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ModuleDebugInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView moduleDebugInfo;

  private ModuleDebugInfoBinding(@NonNull TextView rootView,
      @NonNull TextView moduleDebugInfo) {
    this.rootView = rootView;
    this.moduleDebugInfo = moduleDebugInfo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_debug_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDebugInfoBinding bind(@NonNull View rootView) {
    // The cast below would let null through unchanged, so this check makes a null root fail at
    // once with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    TextView moduleDebugInfo = (TextView) rootView;

    // rootView and moduleDebugInfo end up as the same object, so getRoot and the field are
    // interchangeable.
    return new ModuleDebugInfoBinding((TextView) rootView, moduleDebugInfo);
  }
}
