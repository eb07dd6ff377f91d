/*
 * Holds typed references to six children of the dialog_complaint_popup layout, including a
 * RecyclerView and a Guideline, plus the ConstraintLayout root. Creation always ends in bind,
 * which finds the children in a fixed order and throws if one is absent, so a returned binding is
 * complete.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogComplaintPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Guideline is a ConstraintLayout helper view. It is bound like any other child and must exist
   * in the layout.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final RecyclerView popupRecycler;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final View shadow1;

  @NonNull
  public final TextView understand;

  /**
   * Receives views already checked by bind. Nothing here validates them again.
   */
  private DialogComplaintPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull Guideline guideline5, @NonNull RecyclerView popupRecycler,
      @NonNull TextView popupTitle, @NonNull View shadow1, @NonNull TextView understand) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.guideline5 = guideline5;
    this.popupRecycler = popupRecycler;
    this.popupTitle = popupTitle;
    this.shadow1 = shadow1;
    this.understand = understand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Forwards to the three-argument overload with a null parent and false.
   */
  @NonNull
  public static DialogComplaintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComplaintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root, which is what bind expects. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_complaint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComplaintPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks go cancel, guideline5, popup_recycler, popup_title, shadow_1, understand. A missing
    // popup_title, for example, leaves id at R.id.popup_title and skips the last two lookups.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.popup_recycler;
      RecyclerView popupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (popupRecycler == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.shadow_1;
      View shadow1 = ViewBindings.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      id = R.id.understand;
      TextView understand = ViewBindings.findChildViewById(rootView, id);
      if (understand == null) {
        break missingId;
      }

      // The root is cast only here, after all six children are known to be present.
      return new DialogComplaintPopupBinding((ConstraintLayout) rootView, cancel, guideline5,
          popupRecycler, popupTitle, shadow1, understand);
    }
    // Converts the stored id to its resource name, so the message reads as an id entry rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
