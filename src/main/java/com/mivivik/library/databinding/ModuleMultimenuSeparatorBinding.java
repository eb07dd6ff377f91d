/*
 * Wraps the module_multimenu_separator layout, a LinearLayout root with no bound children; inflate
 * builds it and bind checks the root for null and casts it.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ModuleMultimenuSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ModuleMultimenuSeparatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMultimenuSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMultimenuSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. Attaching happens afterwards through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_multimenu_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMultimenuSeparatorBinding bind(@NonNull View rootView) {
    // Fails early with the message rootView; any root that is not a LinearLayout then fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleMultimenuSeparatorBinding((LinearLayout) rootView);
  }
}
