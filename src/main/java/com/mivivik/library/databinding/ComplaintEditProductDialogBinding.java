/*
 * Binds complaint_edit_product_dialog to a LinearLayout root, a plain View, two Buttons and a
 * nested binding for a sub-layout. bind looks up the children in field order. Once the holder view
 * is found, bind hands it to PageComplaintPositionItemImageUpBinding.bind, so the nested layout is
 * reached through editableImageHolder. Inflation goes through the same bind path, so both entry
 * points share the same checks.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Binds the complaint_edit_product_dialog layout (written by hand in the shape of the generated bindings).
 */
public final class ComplaintEditProductDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View clearFocusDialog;

  /**
   * Nested binding built in bind from the view with id editable_image_holder, not the view itself.
   */
  @NonNull
  public final PageComplaintPositionItemImageUpBinding editableImageHolder;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button choose;

  private ComplaintEditProductDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View clearFocusDialog,
      @NonNull PageComplaintPositionItemImageUpBinding editableImageHolder,
      @NonNull Button cancel,
      @NonNull Button choose) {
    this.rootView = rootView;
    this.clearFocusDialog = clearFocusDialog;
    this.editableImageHolder = editableImageHolder;
    this.cancel = cancel;
    this.choose = choose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintEditProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintEditProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.complaint_edit_product_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintEditProductDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear_focus_dialog;
      View clearFocusDialog = ViewBindings.findChildViewById(rootView, id);
      if (clearFocusDialog == null) {
        break missingId;
      }

      id = R.id.editable_image_holder;
      // Fetched as a plain View and checked for null before the nested bind, so a missing holder
      // reports editable_image_holder rather than failing inside the nested binding.
      View editableImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (editableImageHolder == null) {
        break missingId;
      }
      // Runs before cancel and choose are looked up, so any exception thrown by the nested bind
      // propagates from here even when those buttons are also missing.
      PageComplaintPositionItemImageUpBinding binding_editableImageHolder = PageComplaintPositionItemImageUpBinding.bind(editableImageHolder);

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.choose;
      Button choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      return new ComplaintEditProductDialogBinding((LinearLayout) rootView, clearFocusDialog, binding_editableImageHolder, cancel, choose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
