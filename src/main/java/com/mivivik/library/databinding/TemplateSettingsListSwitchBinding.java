/*
 * Binds the template_settings_list_switch layout: its LinearLayout root must contain a Switch with
 * id item_title, which bind finds and exposes as itemTitle, throwing a NullPointerException with
 * the id's name if it is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateSettingsListSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Though named like a title, the field is a Switch. The generic lookup is cast to Switch at the
   * assignment in bind, so a view of another type under item_title fails there with
   * ClassCastException.
   */
  @NonNull
  public final Switch itemTitle;

  private TemplateSettingsListSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull Switch itemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSettingsListSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSettingsListSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the root for bind. When attaching is
    // requested, addView below does it.
    View root = inflater.inflate(R.layout.template_settings_list_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSettingsListSwitchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.item_title;
      Switch itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new TemplateSettingsListSwitchBinding((LinearLayout) rootView, itemTitle);
    }
    // A break can only come from the item_title check, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
