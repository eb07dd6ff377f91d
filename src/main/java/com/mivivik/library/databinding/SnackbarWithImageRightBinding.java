/*
 * Wraps the snackbar_with_image_right layout in a typed binding. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up the four required children by id
 * and hands them, with the root cast to RelativeLayout, to the private constructor. The fields are
 * final, so one binding stays tied to the one tree it was built from. A child that cannot be found
 * stops bind with a NullPointerException, so a caller gets either a fully filled binding or none.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class SnackbarWithImageRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout dummyHolder;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private SnackbarWithImageRightBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout dummyHolder, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.dummyHolder = dummyHolder;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarWithImageRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarWithImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false even when a parent is given. The parent still supplies layout
    // params, but inflate then returns the layout's own root rather than the parent, and bind
    // needs that root. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.snackbar_with_image_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarWithImageRightBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id holds the missing view's id.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if description is
    // found but dummy_holder is not, id is left as R.id.dummy_holder and the message names that
    // resource.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dummy_holder;
      LinearLayout dummyHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dummyHolder == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root fails here with
      // ClassCastException, after all four children were found.
      return new SnackbarWithImageRightBinding((RelativeLayout) rootView, description, dummyHolder,
          image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
