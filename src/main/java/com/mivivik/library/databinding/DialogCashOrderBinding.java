/*
 * Binds dialog_cash_order to a LinearLayout root with an ImageView, a TextView and a Button. bind
 * finds the three children in the order close_icon, desc, button_ok and creates the binding only
 * when all are present. Both inflate overloads call it after inflation.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Binds the dialog_cash_order layout (written by hand in the shape of the generated bindings).
 */
public final class DialogCashOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button buttonOk;

  private DialogCashOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon,
      @NonNull TextView desc,
      @NonNull Button buttonOk) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.desc = desc;
    this.buttonOk = buttonOk;
  }

  /**
   * Returns the same root instance that bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches; the addView below does, and with attachToParent true it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cash_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashOrderBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for early returns: any null lookup jumps past the return to the
    // throw, with id set.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // Passes the root through a LinearLayout cast, which throws ClassCastException for any other
      // root type.
      return new DialogCashOrderBinding((LinearLayout) rootView, closeIcon, desc, buttonOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException whose message ends in the resource name
    // from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
