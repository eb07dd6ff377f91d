/*
 * Binds the item_order_details_normal layout: a LinearLayout root holding a title, a value and an
 * inner container, exposed as final typed fields. Both inflate overloads end in bind, which is
 * also the entry point for a root inflated elsewhere. It succeeds only when all three ids are
 * found beneath the root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderDetailsNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView detailValue;

  @NonNull
  public final LinearLayout innerContainer;

  private ItemOrderDetailsNormalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailTitle, @NonNull TextView detailValue,
      @NonNull LinearLayout innerContainer) {
    this.rootView = rootView;
    this.detailTitle = detailTitle;
    this.detailValue = detailValue;
    this.innerContainer = innerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is a separate addView step, taken
    // when attachToParent is true and requiring a non-null parent.
    View root = inflater.inflate(R.layout.item_order_details_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // skipping the remaining lookups.
    missingId: {
      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.detail_value;
      TextView detailValue = ViewBindings.findChildViewById(rootView, id);
      if (detailValue == null) {
        break missingId;
      }

      id = R.id.inner_container;
      LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      return new ItemOrderDetailsNormalBinding((LinearLayout) rootView, detailTitle, detailValue,
          innerContainer);
    }
    // For example, a missing inner_container leaves id at R.id.inner_container, whose resource
    // name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
