/*
 * Wraps the module_fair_list layout, whose root view is itself a RecyclerView, so getRoot and the
 * recyclerView field return the same object. Both inflate overloads end in bind, which can also
 * wrap a view the caller already has.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ModuleFairListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ModuleFairListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFairListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFairListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_fair_list, parent, false);
    if (attachToParent) {
      // The layout is always inflated detached and then added here, so passing true for
      // attachToParent with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFairListBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The whole root is the list, so there is no child lookup; a root of any other view type
    // throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ModuleFairListBinding((RecyclerView) rootView, recyclerView);
  }
}
