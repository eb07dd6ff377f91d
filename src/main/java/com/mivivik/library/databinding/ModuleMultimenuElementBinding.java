/*
 * Wraps one multimenu entry from module_multimenu_element. Inflate builds the tree, and bind finds
 * two ImageViews, a Button and a plain View by ID under a RelativeLayout root. The instance then
 * exposes them as public final fields. Callers may also call bind directly on an existing tree
 * that has the same IDs.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleMultimenuElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView modMultiIcon;

  @NonNull
  public final ImageView modMultiIconRight;

  @NonNull
  public final Button modMultiName;

  @NonNull
  public final View modMultiTint;

  /**
   * Private, so only bind constructs it, and only after all four lookups succeeded.
   */
  private ModuleMultimenuElementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView modMultiIcon, @NonNull ImageView modMultiIconRight,
      @NonNull Button modMultiName, @NonNull View modMultiTint) {
    this.rootView = rootView;
    this.modMultiIcon = modMultiIcon;
    this.modMultiIconRight = modMultiIconRight;
    this.modMultiName = modMultiName;
    this.modMultiTint = modMultiTint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMultimenuElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMultimenuElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends its layout parameters here; inflate returns the layout root, which bind
    // casts. Attaching is done afterwards by addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_multimenu_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMultimenuElementBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces four nested checks. Any failed lookup jumps past the return with
    // id still holding the ID being searched, so lookups run in the order shown and only the first
    // absent view is reported.
    missingId: {
      id = R.id.mod_multi_icon;
      ImageView modMultiIcon = ViewBindings.findChildViewById(rootView, id);
      if (modMultiIcon == null) {
        break missingId;
      }

      id = R.id.mod_multi_icon_right;
      ImageView modMultiIconRight = ViewBindings.findChildViewById(rootView, id);
      if (modMultiIconRight == null) {
        break missingId;
      }

      id = R.id.mod_multi_name;
      Button modMultiName = ViewBindings.findChildViewById(rootView, id);
      if (modMultiName == null) {
        break missingId;
      }

      id = R.id.mod_multi_tint;
      // modMultiTint is typed as View, so any widget class carrying this ID is accepted.
      View modMultiTint = ViewBindings.findChildViewById(rootView, id);
      if (modMultiTint == null) {
        break missingId;
      }

      return new ModuleMultimenuElementBinding((RelativeLayout) rootView, modMultiIcon,
          modMultiIconRight, modMultiName, modMultiTint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
