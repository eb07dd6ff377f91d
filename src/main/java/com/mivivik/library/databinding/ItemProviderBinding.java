/*
 * Binds the provider item layout, a LinearLayout root holding two TextViews for the provider's
 * name and number. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up both views in order and either builds the binding or throws, naming the first ID it could not
 * find.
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

public final class ItemProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemProviderName;

  @NonNull
  public final TextView itemProviderNumber;

  private ItemProviderBinding(@NonNull LinearLayout rootView, @NonNull TextView itemProviderName,
      @NonNull TextView itemProviderNumber) {
    this.rootView = rootView;
    this.itemProviderName = itemProviderName;
    this.itemProviderNumber = itemProviderNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching, if asked for, happens on the next
    // lines, and parent must then not be null.
    View root = inflater.inflate(R.layout.item_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup returned null, and id still holds that view's ID
    // for the message below.
    missingId: {
      id = R.id.item_provider_name;
      TextView itemProviderName = ViewBindings.findChildViewById(rootView, id);
      if (itemProviderName == null) {
        break missingId;
      }

      id = R.id.item_provider_number;
      TextView itemProviderNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemProviderNumber == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout root is
      // another type.
      return new ItemProviderBinding((LinearLayout) rootView, itemProviderName, itemProviderNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
