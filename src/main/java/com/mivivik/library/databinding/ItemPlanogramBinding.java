/*
 * Binds the item_planogram layout to typed fields for two TextViews and an ImageView under a
 * ConstraintLayout root. inflate creates the tree and passes the root to bind. bind finds
 * download, icon_download and planogram_name in that order and returns a binding only when all
 * three are present; otherwise it throws with the first missing id's name.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemPlanogramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView iconDownload;

  @NonNull
  public final TextView planogramName;

  private ItemPlanogramBinding(@NonNull ConstraintLayout rootView, @NonNull TextView download,
      @NonNull ImageView iconDownload, @NonNull TextView planogramName) {
    this.rootView = rootView;
    this.download = download;
    this.iconDownload = iconDownload;
    this.planogramName = planogramName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanogramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, and the parent only supplies layout parameters.
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_planogram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanogramBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.icon_download;
      ImageView iconDownload = ViewBindings.findChildViewById(rootView, id);
      if (iconDownload == null) {
        break missingId;
      }

      id = R.id.planogram_name;
      TextView planogramName = ViewBindings.findChildViewById(rootView, id);
      if (planogramName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPlanogramBinding((ConstraintLayout) rootView, download, iconDownload,
          planogramName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
