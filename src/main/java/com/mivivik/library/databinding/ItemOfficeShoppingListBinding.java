/*
 * Binds the item_office_shopping_list layout, a LinearLayout root holding an icon, a title, a
 * count, a right-hand icon and a separator. inflate creates the row and hands it to bind, which
 * looks up the five ids in order (separator, count, icon, right icon, title). The first id that is
 * not found ends the search with a NullPointerException naming it.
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

public final class ItemOfficeShoppingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup, and only View methods
   * are available on it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView shCount;

  @NonNull
  public final ImageView shIcon;

  @NonNull
  public final ImageView shRightIcon;

  @NonNull
  public final TextView shTitle;

  private ItemOfficeShoppingListBinding(@NonNull LinearLayout rootView, @NonNull View separator,
      @NonNull TextView shCount, @NonNull ImageView shIcon, @NonNull ImageView shRightIcon,
      @NonNull TextView shTitle) {
    this.rootView = rootView;
    this.separator = separator;
    this.shCount = shCount;
    this.shIcon = shIcon;
    this.shRightIcon = shRightIcon;
    this.shTitle = shTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficeShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done separately below.
    View root = inflater.inflate(R.layout.item_office_shopping_list, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeShoppingListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id still set to it; only a complete set of five views
    // reaches the return.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sh_count;
      TextView shCount = ViewBindings.findChildViewById(rootView, id);
      if (shCount == null) {
        break missingId;
      }

      id = R.id.sh_icon;
      ImageView shIcon = ViewBindings.findChildViewById(rootView, id);
      if (shIcon == null) {
        break missingId;
      }

      id = R.id.sh_right_icon;
      ImageView shRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (shRightIcon == null) {
        break missingId;
      }

      id = R.id.sh_title;
      TextView shTitle = ViewBindings.findChildViewById(rootView, id);
      if (shTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemOfficeShoppingListBinding((LinearLayout) rootView, separator, shCount, shIcon,
          shRightIcon, shTitle);
    }
    // Reports the missing view by resource name, for example one ending in id/sh_title when only
    // the title lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
