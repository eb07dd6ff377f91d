/*
 * Binds the calendar module layout, whose LinearLayout root contains a ListViewPlus under the id
 * eventsList. Inflation goes through bind, which returns the holder when that id is found beneath
 * the root and otherwise throws, naming the id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.ListViewPlus;
import com.mivivik.library.R;

public final class ModuleCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewPlus eventsList;

  private ModuleCalendarBinding(@NonNull LinearLayout rootView, @NonNull ListViewPlus eventsList) {
    this.rootView = rootView;
    this.eventsList = eventsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the given parent for its layout params but leaves attaching to the next
    // step, which runs only on request.
    View root = inflater.inflate(R.layout.module_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCalendarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.eventsList;
      ListViewPlus eventsList = ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }

      // Construction happens only after the lookup succeeded, so eventsList is never null in a
      // built binding.
      return new ModuleCalendarBinding((LinearLayout) rootView, eventsList);
    }
    // Only reachable when eventsList was not found, so the message always names that id, in the
    // full package:type/entry form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
