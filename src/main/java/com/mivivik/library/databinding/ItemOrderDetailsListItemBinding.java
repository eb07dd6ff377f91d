/*
 * Binds the item_order_details_list_item layout to typed fields for its icon, title, value and
 * inner container. inflate builds the view tree and passes its root to bind, and callers that
 * already hold an inflated root can call bind directly. bind looks up each required child by id
 * and builds the binding only when all four exist; otherwise it throws, naming the first missing
 * id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderDetailsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView detailValue;

  @NonNull
  public final RelativeLayout innerContainer;

  private ItemOrderDetailsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView detailIcon, @NonNull TextView detailTitle, @NonNull TextView detailValue,
      @NonNull RelativeLayout innerContainer) {
    this.rootView = rootView;
    this.detailIcon = detailIcon;
    this.detailTitle = detailTitle;
    this.detailValue = detailValue;
    this.innerContainer = innerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the parent only supplies layout
    // parameters. Attaching happens below when asked, and then attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_order_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsListItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.detail_icon;
      ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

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
      RelativeLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      return new ItemOrderDetailsListItemBinding((RelativeLayout) rootView, detailIcon,
          detailTitle, detailValue, innerContainer);
    }
    // Example: with detail_title absent, the break leaves id at R.id.detail_title, the later
    // lookups are skipped, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
