/*
 * Gives typed access to the page_complaints_realization layout, a RelativeLayout root with one
 * RecyclerView, page_complaints_realization_content. The inflate overloads create the view tree
 * and pass its root to bind. bind either returns a binding holding both references or throws a
 * NullPointerException naming the missing id.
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

public final class PageComplaintsRealizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView pageComplaintsRealizationContent;

  private PageComplaintsRealizationBinding(@NonNull RelativeLayout rootView,
                                           @NonNull RecyclerView pageComplaintsRealizationContent) {
    this.rootView = rootView;
    this.pageComplaintsRealizationContent = pageComplaintsRealizationContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintsRealizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintsRealizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here because it is used only for layout params. Attaching is left to the
    // branch below, which needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.page_complaints_realization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintsRealizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page_complaints_realization_content;
      RecyclerView pageComplaintsRealizationContent = ViewBindings.findChildViewById(rootView, id);
      if (pageComplaintsRealizationContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new PageComplaintsRealizationBinding((RelativeLayout) rootView,
          pageComplaintsRealizationContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking the content list yields a message with the prefix followed by
    // that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
