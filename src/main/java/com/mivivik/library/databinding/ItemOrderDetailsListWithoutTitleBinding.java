/*
 * Binds the item_order_details_list_without_title layout, whose only required child is the
 * detail_list RecyclerView under a LinearLayout root. inflate creates the tree and delegates to
 * bind, which fails fast if the list is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemOrderDetailsListWithoutTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView detailList;

  private ItemOrderDetailsListWithoutTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView detailList) {
    this.rootView = rootView;
    this.detailList = detailList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsListWithoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsListWithoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. addView below attaches when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_details_list_without_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsListWithoutTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_list;
      RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemOrderDetailsListWithoutTitleBinding((LinearLayout) rootView, detailList);
    }
    // Reached only when detail_list was not found. getResourceName turns the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
