/*
 * Binds module_tabview_tab_element_w_image, a RelativeLayout root holding a description, an image,
 * a selection view and a title. bind looks up these four required children in the order desc,
 * image, selection, title. It throws a NullPointerException naming the first one missing, and
 * otherwise wraps them together with the root. The title is typed TextView while the description
 * is AutoResizeTextView, so callers get only TextView members for the title.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.AutoResizeTextView;
import com.mivivik.library.R;

public final class ModuleTabviewTabElementWImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoResizeTextView modTabDesc;

  /**
   * Required: a layout without mod_tab_image cannot bind, even if the other views are present.
   */
  @NonNull
  public final ImageView modTabImage;

  @NonNull
  public final View modTabSelection;

  @NonNull
  public final TextView modTabTitle;

  @NonNull
  public final RelativeLayout moduleContent;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and moduleContent.
   */
  private ModuleTabviewTabElementWImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoResizeTextView modTabDesc, @NonNull ImageView modTabImage,
      @NonNull View modTabSelection, @NonNull TextView modTabTitle,
      @NonNull RelativeLayout moduleContent) {
    this.rootView = rootView;
    this.modTabDesc = modTabDesc;
    this.modTabImage = modTabImage;
    this.modTabSelection = modTabSelection;
    this.modTabTitle = modTabTitle;
    this.moduleContent = moduleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTabviewTabElementWImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTabviewTabElementWImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_tabview_tab_element_w_image, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTabviewTabElementWImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception below.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first one in this
    // order is reported.
    missingId: {
      id = R.id.mod_tab_desc;
      AutoResizeTextView modTabDesc = ViewBindings.findChildViewById(rootView, id);
      if (modTabDesc == null) {
        break missingId;
      }

      id = R.id.mod_tab_image;
      ImageView modTabImage = ViewBindings.findChildViewById(rootView, id);
      if (modTabImage == null) {
        break missingId;
      }

      id = R.id.mod_tab_selection;
      View modTabSelection = ViewBindings.findChildViewById(rootView, id);
      if (modTabSelection == null) {
        break missingId;
      }

      id = R.id.mod_tab_title;
      TextView modTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (modTabTitle == null) {
        break missingId;
      }

      // The root carries module_content itself, so it is cast rather than searched for; a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout moduleContent = (RelativeLayout) rootView;

      return new ModuleTabviewTabElementWImageBinding((RelativeLayout) rootView, modTabDesc,
          modTabImage, modTabSelection, modTabTitle, moduleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
