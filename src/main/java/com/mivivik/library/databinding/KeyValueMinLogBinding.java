/*
 * Gives typed access to a key/value row: a Barrier and two TextViews inside a ConstraintLayout
 * root. The inflate overloads produce the view tree and defer to bind. Bind resolves the three ids
 * in turn and either returns the holder or throws with the resource name of the first id it could
 * not find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * built.
 */
public final class KeyValueMinLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final TextView itemKey;

  @NonNull
  public final TextView itemValue;

  private KeyValueMinLogBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier4,
      @NonNull TextView itemKey, @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.itemKey = itemKey;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyValueMinLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyValueMinLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.key_value_min_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyValueMinLogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.barrier4;
      // The Barrier is looked up and checked like the text views, so a layout without barrier4
      // fails to bind just as one without a text view would.
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.item_key;
      TextView itemKey = ViewBindings.findChildViewById(rootView, id);
      if (itemKey == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      return new KeyValueMinLogBinding((ConstraintLayout) rootView, barrier4, itemKey, itemValue);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, so a
    // missing item_value is reported by that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
