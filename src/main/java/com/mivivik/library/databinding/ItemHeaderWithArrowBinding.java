/*
 * Wraps the item_header_with_arrow layout: a ConstraintLayout root with a FrameLayout
 * arrow_expand, an ImageView arrow_image, a TextView header_text and a second ImageView
 * imageView4. bind resolves the four children in that order under the root and throws a
 * NullPointerException naming the first missing ID. inflate only creates the root and hands it to
 * bind.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemHeaderWithArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout arrowExpand;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imageView4;

  private ItemHeaderWithArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout arrowExpand, @NonNull ImageView arrowImage,
      @NonNull TextView headerText, @NonNull ImageView imageView4) {
    this.rootView = rootView;
    this.arrowExpand = arrowExpand;
    this.arrowImage = arrowImage;
    this.headerText = headerText;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is this layout's ConstraintLayout, and attaching to parent
    // is a separate step. Passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_header_with_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderWithArrowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_expand;
      FrameLayout arrowExpand = ViewBindings.findChildViewById(rootView, id);
      if (arrowExpand == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      // If arrow_expand was found but arrow_image was not, id now holds arrow_image, so that is
      // the name reported in the error.
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The cast on rootView comes last, so a missing child is reported before a root of the wrong
      // class would cause a ClassCastException.
      return new ItemHeaderWithArrowBinding((ConstraintLayout) rootView, arrowExpand, arrowImage,
          headerText, imageView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
