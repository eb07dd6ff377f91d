/*
 * Binds the item_complaints_reason layout: a RelativeLayout root holding a button and a text view.
 * Both inflate overloads end in bind, which checks the two child ids and throws with the name of
 * the first one absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemComplaintsReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button listItemComplaintReasonButton;

  /**
   * The same object as rootView, exposed under its own id name, so it needs no child lookup.
   */
  @NonNull
  public final RelativeLayout listItemComplaintReasonRoot;

  @NonNull
  public final TextView listItemComplaintReasonText;

  private ItemComplaintsReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button listItemComplaintReasonButton,
      @NonNull RelativeLayout listItemComplaintReasonRoot,
      @NonNull TextView listItemComplaintReasonText) {
    this.rootView = rootView;
    this.listItemComplaintReasonButton = listItemComplaintReasonButton;
    this.listItemComplaintReasonRoot = listItemComplaintReasonRoot;
    this.listItemComplaintReasonText = listItemComplaintReasonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintsReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintsReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_complaints_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintsReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first; if it is missing, the text view is never looked up.
      id = R.id.list_item_complaint_reason_button;
      Button listItemComplaintReasonButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemComplaintReasonButton == null) {
        break missingId;
      }

      // This reference comes from the root itself, since a child search would not return the root
      // view. A non-RelativeLayout root throws ClassCastException here, before the text lookup.
      RelativeLayout listItemComplaintReasonRoot = (RelativeLayout) rootView;

      id = R.id.list_item_complaint_reason_text;
      TextView listItemComplaintReasonText = ViewBindings.findChildViewById(rootView, id);
      if (listItemComplaintReasonText == null) {
        break missingId;
      }

      return new ItemComplaintsReasonBinding((RelativeLayout) rootView,
          listItemComplaintReasonButton, listItemComplaintReasonRoot,
          listItemComplaintReasonText);
    }
    // Reports the last id tried, e.g. a name ending in id/list_item_complaint_reason_text when
    // only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
