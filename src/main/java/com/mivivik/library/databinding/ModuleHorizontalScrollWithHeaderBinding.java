/*
 * Turns the module_horizontal_scroll_with_header layout into one object with a final field for
 * each of five required children under a RelativeLayout root. The children are an ImageView, a
 * LinearLayout, two TextViews and a RecyclerView. Both inflate overloads pass the inflated root to
 * bind, which looks the children up by id and throws at the first one missing.
 * ModuleLastSeenBinding binds the same five ids with the same types, so the two classes differ
 * only in the layout their inflate overloads load.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleHorizontalScrollWithHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout lHeaderContainer;

  @NonNull
  public final TextView lSubTitle;

  @NonNull
  public final RecyclerView modHorizontalContent;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only source of instances and has already checked every child for null.
   */
  private ModuleHorizontalScrollWithHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayout lHeaderContainer,
      @NonNull TextView lSubTitle, @NonNull RecyclerView modHorizontalContent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.lHeaderContainer = lHeaderContainer;
    this.lSubTitle = lSubTitle;
    this.modHorizontalContent = modHorizontalContent;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHorizontalScrollWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHorizontalScrollWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The optional attach is a separate step that
    // needs a non-null parent, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.module_horizontal_scroll_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHorizontalScrollWithHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in the order image, l_header_container, l_sub_title, mod_horizontal_content,
    // title, and id is set before each lookup. For example, a layout lacking both l_sub_title and
    // title breaks at the third check and reports l_sub_title.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l_header_container;
      LinearLayout lHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (lHeaderContainer == null) {
        break missingId;
      }

      id = R.id.l_sub_title;
      TextView lSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (lSubTitle == null) {
        break missingId;
      }

      id = R.id.mod_horizontal_content;
      RecyclerView modHorizontalContent = ViewBindings.findChildViewById(rootView, id);
      if (modHorizontalContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root of another type throws
      // ClassCastException.
      return new ModuleHorizontalScrollWithHeaderBinding((RelativeLayout) rootView, image,
          lHeaderContainer, lSubTitle, modHorizontalContent, title);
    }
    // getResourceName gives a readable form such as package:id/title for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
