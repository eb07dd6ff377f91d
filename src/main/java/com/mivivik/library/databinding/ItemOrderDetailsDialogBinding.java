/*
 * Binds the item_order_details_dialog layout, whose root is itself the only bound view, a
 * TextView. inflate creates that view and passes it to bind, which performs no child lookup; it
 * only rejects null and casts the root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

import java.util.Objects;

public final class ItemOrderDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView detailDialogItemName;

  private ItemOrderDetailsDialogBinding(@NonNull TextView rootView,
      @NonNull TextView detailDialogItemName) {
    this.rootView = rootView;
    this.detailDialogItemName = detailDialogItemName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below through addView when
    // requested.
    View root = inflater.inflate(R.layout.item_order_details_dialog, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsDialogBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView here, before either cast.
    Objects.requireNonNull(rootView, "rootView");

    // The field and the root are the same TextView, so detailDialogItemName and getRoot() return
    // the same object. A root of any other type throws ClassCastException.
    TextView detailDialogItemName = (TextView) rootView;

    return new ItemOrderDetailsDialogBinding((TextView) rootView, detailDialogItemName);
  }
}
