/*
 * Binds dialog_order_details_files_sheet, a LinearLayout root with a button and a RecyclerView, to
 * typed final fields. inflate builds the tree and passes it to bind. bind looks up cancel_action
 * and then details_dialog_recycler, and builds the holder only when both are found; otherwise it
 * throws an exception naming the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogOrderDetailsFilesSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelAction;

  @NonNull
  public final RecyclerView detailsDialogRecycler;

  /**
   * Reached only from bind once both children are confirmed non-null.
   */
  private DialogOrderDetailsFilesSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelAction, @NonNull RecyclerView detailsDialogRecycler) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.detailsDialogRecycler = detailsDialogRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailsFilesSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailsFilesSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is the layout root, with parent used only for
    // layout params when given.
    View root = inflater.inflate(R.layout.dialog_order_details_files_sheet, parent, false);
    // Attaching here calls addView on parent directly, so attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailsFilesSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id holds the id currently being looked up, which is the one reported if the block is left by
    // a break.
    missingId: {
      id = R.id.cancel_action;
      Button cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      // Reached only after cancel_action was found, so a failure here names
      // details_dialog_recycler.
      id = R.id.details_dialog_recycler;
      RecyclerView detailsDialogRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailsDialogRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here.
      return new DialogOrderDetailsFilesSheetBinding((LinearLayout) rootView, cancelAction,
          detailsDialogRecycler);
    }
    // Only a break leads here. The int id becomes its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
