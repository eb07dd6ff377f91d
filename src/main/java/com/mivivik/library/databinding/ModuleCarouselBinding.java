/*
 * Binds the carousel module layout: a FrameLayout root containing a CoverFlowPlus view. Both
 * inflate overloads feed the new tree to bind. Bind looks up the carousel by id and builds the
 * holder, or throws with the id's resource name when it is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.Carousel.CoverFlowPlus;
import com.mivivik.library.R;

public final class ModuleCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoverFlowPlus modCarouselContent;

  private ModuleCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull CoverFlowPlus modCarouselContent) {
    this.rootView = rootView;
    this.modCarouselContent = modCarouselContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and false, so the carousel root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCarouselBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.mod_carousel_content;
      // The view found under this id is assigned as CoverFlowPlus, so a different view type at
      // this id throws ClassCastException instead of reaching the null check.
      CoverFlowPlus modCarouselContent = ViewBindings.findChildViewById(rootView, id);
      if (modCarouselContent == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout.
      return new ModuleCarouselBinding((FrameLayout) rootView, modCarouselContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
