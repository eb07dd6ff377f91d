/*
 * Wraps the module_news layout, a RelativeLayout root holding one RecyclerView. Inflate builds the
 * tree, and bind finds the RecyclerView by ID and keeps it alongside the root.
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

public final class ModuleNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView modHorizontalContent;

  private ModuleNewsBinding(@NonNull RelativeLayout rootView,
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
  public static ModuleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root, which bind casts, while
    // parent still provides layout parameters. If attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.module_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the search so the code after the block can name it if the
      // RecyclerView is absent.
      id = R.id.mod_horizontal_content;
      RecyclerView modHorizontalContent = ViewBindings.findChildViewById(rootView, id);
      if (modHorizontalContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the tree root is not a RelativeLayout, even when
      // the RecyclerView was found.
      return new ModuleNewsBinding((RelativeLayout) rootView, modHorizontalContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
