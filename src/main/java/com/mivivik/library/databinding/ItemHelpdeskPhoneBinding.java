/*
 * Binds the item_helpdesk_phone layout to typed references. Either inflate method builds the view
 * tree from that layout and passes its root to bind. bind looks up four required children by ID
 * and wraps them, together with the root, in a holder whose fields are final. Callers reach the
 * widgets through the public fields and the root through getRoot. If the root is not a
 * LinearLayout, or any of the four IDs is absent, bind throws instead of returning a partial
 * binding.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemHelpdeskPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helpDeskCenter;

  @NonNull
  public final Button helpdeskCallButton;

  @NonNull
  public final TextView helpdeskCokNumber;

  @NonNull
  public final View line;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ItemHelpdeskPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView helpDeskCenter,
      @NonNull Button helpdeskCallButton, @NonNull TextView helpdeskCokNumber,
      @NonNull View line) {
    this.rootView = rootView;
    this.helpDeskCenter = helpDeskCenter;
    this.helpdeskCallButton = helpdeskCallButton;
    this.helpdeskCokNumber = helpdeskCokNumber;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpdeskPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpdeskPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it. Attaching is
    // done by hand below, so when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_helpdesk_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpdeskPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of the labelled
    // block and skips the return, so the code after the block reports the first ID, in this order,
    // that was not found.
    missingId: {
      id = R.id.help_desk_center;
      TextView helpDeskCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpDeskCenter == null) {
        break missingId;
      }

      id = R.id.helpdesk_call_button;
      Button helpdeskCallButton = ViewBindings.findChildViewById(rootView, id);
      if (helpdeskCallButton == null) {
        break missingId;
      }

      id = R.id.helpdesk_cok_number;
      TextView helpdeskCokNumber = ViewBindings.findChildViewById(rootView, id);
      if (helpdeskCokNumber == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new ItemHelpdeskPhoneBinding((LinearLayout) rootView, helpDeskCenter,
          helpdeskCallButton, helpdeskCokNumber, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
