/*
 * Binds the item_bulletin_single layout: a RelativeLayout root holding one BigImageView, from the
 * BigImageView library. inflate builds the tree and passes its root to bind, which finds the image
 * view by id and returns the binding, or throws with that id's resource name if it is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.github.piasy.biv.view.BigImageView;

public final class ItemBulletinSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BigImageView itemBulletinSingleImage;

  private ItemBulletinSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull BigImageView itemBulletinSingleImage) {
    this.rootView = rootView;
    this.itemBulletinSingleImage = itemBulletinSingleImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletinSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletinSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked for, happens next and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_bulletin_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletinSingleBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, any failure here always reports item_bulletin_single_image.
    missingId: {
      id = R.id.item_bulletin_single_image;
      BigImageView itemBulletinSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (itemBulletinSingleImage == null) {
        break missingId;
      }

      // Unlike most of the bindings here, the root must be a RelativeLayout; any other root type
      // makes this cast throw ClassCastException.
      return new ItemBulletinSingleBinding((RelativeLayout) rootView, itemBulletinSingleImage);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
