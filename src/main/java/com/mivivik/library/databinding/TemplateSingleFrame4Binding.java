/*
 * Wraps the template_single_frame_4 layout, exposing only its LinearLayout root and no child
 * views. inflate creates the tree and bind wraps it, so the only failures are a null root, a root
 * that is not a LinearLayout, or a null parent when attaching.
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

public final class TemplateSingleFrame4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TemplateSingleFrame4Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSingleFrame4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSingleFrame4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_single_frame_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no id lookups, so no view can be reported missing. The only checks are the explicit
   * null test and the LinearLayout cast.
   */
  @NonNull
  public static TemplateSingleFrame4Binding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the message rootView instead of letting a null reach the
    // constructor, even though the parameter is marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TemplateSingleFrame4Binding((LinearLayout) rootView);
  }
}
