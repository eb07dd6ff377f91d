/*
 * Turns the module_horizontal_scroll layout, a RelativeLayout root, into an object exposing its
 * one required child, a RecyclerView. Both inflate overloads end in bind, which finds the list by
 * id. If the list is absent, bind throws and names the missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleHorizontalScrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView modHorizontalContent;

  private ModuleHorizontalScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView modHorizontalContent) {
    this.rootView = rootView;
    this.modHorizontalContent = modHorizontalContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is a separate step, so bind gets the
    // layout root and never the parent.
    View root = inflater.inflate(R.layout.module_horizontal_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHorizontalScrollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only mod_horizontal_content is required, so that is the only id a failure here can report.
    missingId: {
      id = R.id.mod_horizontal_content;
      RecyclerView modHorizontalContent = ViewBindings.findChildViewById(rootView, id);
      if (modHorizontalContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException at this cast,
      // after the child lookup has already succeeded.
      return new ModuleHorizontalScrollBinding((RelativeLayout) rootView, modHorizontalContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
