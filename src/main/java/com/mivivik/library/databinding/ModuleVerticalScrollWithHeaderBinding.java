/*
 * Exposes the views of the module_vertical_scroll_with_header layout as typed final fields, so
 * callers can reach them without repeated lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind finds the three required children, casts the root to
 * RelativeLayout and constructs the binding. bind can also be called directly on a root that was
 * inflated elsewhere. The binding only holds references and keeps no other state.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.ListViewPlus;
import com.mivivik.library.R;

public final class ModuleVerticalScrollWithHeaderBinding implements ViewBinding {
  /**
   * The inflated root. It is stored as a RelativeLayout because bind casts it to that type, and
   * getRoot hands it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListViewPlus modVerticalContent;

  @NonNull
  public final FrameLayout preLoaderContainer;

  @NonNull
  public final TextView verticalHeader;

  private ModuleVerticalScrollWithHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ListViewPlus modVerticalContent, @NonNull FrameLayout preLoaderContainer,
      @NonNull TextView verticalHeader) {
    this.rootView = rootView;
    this.modVerticalContent = modVerticalContent;
    this.preLoaderContainer = preLoaderContainer;
    this.verticalHeader = verticalHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVerticalScrollWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater gets a null parent here, so the root's XML layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVerticalScrollWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout parameters and attaching
    // happens in the next step. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_vertical_scroll_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVerticalScrollWithHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that was not
      // found. For example, if preLoaderContainer is absent, the message names preLoaderContainer
      // rather than mod_vertical_content.
      id = R.id.mod_vertical_content;
      ListViewPlus modVerticalContent = ViewBindings.findChildViewById(rootView, id);
      if (modVerticalContent == null) {
        break missingId;
      }

      id = R.id.preLoaderContainer;
      FrameLayout preLoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (preLoaderContainer == null) {
        break missingId;
      }

      id = R.id.vertical_header;
      TextView verticalHeader = ViewBindings.findChildViewById(rootView, id);
      if (verticalHeader == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ModuleVerticalScrollWithHeaderBinding((RelativeLayout) rootView, modVerticalContent,
          preLoaderContainer, verticalHeader);
    }
    // getResourceName returns the package:type/entry form, so the exception shows a readable ID
    // name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
