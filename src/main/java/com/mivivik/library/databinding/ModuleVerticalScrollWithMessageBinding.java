/*
 * Exposes the module_vertical_scroll_with_message layout as a RelativeLayout root plus two typed
 * children. Both inflate overloads funnel into bind, which resolves the children in a fixed order
 * and fails on the first one that is absent. Callers that already hold an inflated root can call
 * bind directly. The fields are final, so a binding always refers to the tree it was created from.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.ListViewPlus;
import com.mivivik.library.R;

public final class ModuleVerticalScrollWithMessageBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is the same view that bind received, now cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListViewPlus modVerticalContent;

  @NonNull
  public final TextView modVerticalMessageText;

  private ModuleVerticalScrollWithMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ListViewPlus modVerticalContent, @NonNull TextView modVerticalMessageText) {
    this.rootView = rootView;
    this.modVerticalContent = modVerticalContent;
    this.modVerticalMessageText = modVerticalMessageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVerticalScrollWithMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVerticalScrollWithMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root's XML layout parameters be built for
    // parent's type without adding the view yet. addView then attaches it only on request, and
    // this needs a non-null parent.
    View root = inflater.inflate(R.layout.module_vertical_scroll_with_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVerticalScrollWithMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id always holds the ID being looked up, so a break leaves it naming the missing view. If
      // only mod_vertical_message_text is absent, id has already moved past mod_vertical_content.
      id = R.id.mod_vertical_content;
      ListViewPlus modVerticalContent = ViewBindings.findChildViewById(rootView, id);
      if (modVerticalContent == null) {
        break missingId;
      }

      id = R.id.mod_vertical_message_text;
      TextView modVerticalMessageText = ViewBindings.findChildViewById(rootView, id);
      if (modVerticalMessageText == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after both children are found, so a missing child is
      // reported before a wrong root type would be.
      return new ModuleVerticalScrollWithMessageBinding((RelativeLayout) rootView,
          modVerticalContent, modVerticalMessageText);
    }
    // The raw integer ID is turned into its resource name so that the exception text can be
    // matched to the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
