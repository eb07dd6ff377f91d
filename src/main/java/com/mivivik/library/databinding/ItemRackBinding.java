/*
 * Binds the rack item layout, whose root is itself a ShelfAndRacksView, so the binding has no
 * child fields and only exposes that root. inflate leads to bind, which checks for null and casts.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.Pages.ChemistryShelfPage.shelf.ShelfAndRacksView;
import com.mivivik.library.R;

public final class ItemRackBinding implements ViewBinding {
  @NonNull
  private final ShelfAndRacksView rootView;

  private ItemRackBinding(@NonNull ShelfAndRacksView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShelfAndRacksView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the rack view itself is returned; it is added to parent below
    // only on request.
    View root = inflater.inflate(R.layout.item_rack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRackBinding bind(@NonNull View rootView) {
    // With no child lookups there is no ID to report, so a null root is rejected directly with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a ShelfAndRacksView.
    return new ItemRackBinding((ShelfAndRacksView) rootView);
  }
}
