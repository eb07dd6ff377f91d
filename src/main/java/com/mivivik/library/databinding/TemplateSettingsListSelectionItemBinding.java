/*
 * Binds the template_settings_list_selection_item layout, a LinearLayout with an ImageView for
 * item_selection_status and a TextView for item_subtitle. inflate creates the views, optionally
 * adds the root to a parent, and hands the root to bind. bind resolves both ids and returns the
 * binding, or throws a NullPointerException whose message carries the resource name of the first
 * id not found.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateSettingsListSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSelectionStatus;

  @NonNull
  public final TextView itemSubtitle;

  private TemplateSettingsListSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSelectionStatus, @NonNull TextView itemSubtitle) {
    this.rootView = rootView;
    this.itemSelectionStatus = itemSelectionStatus;
    this.itemSubtitle = itemSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSettingsListSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the caller to place the returned root and give it layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSettingsListSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_settings_list_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSettingsListSelectionItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The status image is looked up before the subtitle, which fixes which id the error names
      // when both are missing.
      id = R.id.item_selection_status;
      ImageView itemSelectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectionStatus == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      return new TemplateSettingsListSelectionItemBinding((LinearLayout) rootView,
          itemSelectionStatus, itemSubtitle);
    }
    // Runs only after a break, with id still holding the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
