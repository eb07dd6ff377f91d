/*
 * Binds the module_office_frame layout, a FrameLayout root with one required CardView,
 * content_holder, into a ModuleOfficeFrameBinding. With a single lookup, bind checks it and throws
 * at once, with no labelled block.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleOfficeFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView contentHolder;

  private ModuleOfficeFrameBinding(@NonNull FrameLayout rootView,
      @NonNull CardView contentHolder) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleOfficeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleOfficeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_office_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleOfficeFrameBinding bind(@NonNull View rootView) {
    int id = R.id.content_holder;
    CardView contentHolder = ViewBindings.findChildViewById(rootView, id);
    if (contentHolder == null) {
      // The message carries the resource name of content_holder, found with getResourceName.
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the view passed to bind to be a FrameLayout.
    return new ModuleOfficeFrameBinding((FrameLayout) rootView, contentHolder);
  }
}
