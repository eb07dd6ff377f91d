/*
 * Holds typed references to the views of the template_saved_order_element layout, so callers can
 * fill them without looking up ids again. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up eight TextViews by id and either returns a new instance or throws a
 * NullPointerException naming the first id it could not find. The root ConstraintLayout is kept
 * twice: privately as rootView for getRoot, and publicly as moduleContent, and both are the same
 * object. All references are final, so a binding always points at the views it was built with.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateSavedOrderElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child, so
   * changes made through this field apply to the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout moduleContent;

  @NonNull
  public final TextView savedOrderDate;

  @NonNull
  public final TextView savedOrderDateText;

  @NonNull
  public final TextView savedOrderNetto;

  @NonNull
  public final TextView savedOrderNettoText;

  @NonNull
  public final TextView savedOrderNo;

  @NonNull
  public final TextView savedOrderNoText;

  @NonNull
  public final TextView savedOrderStatus;

  @NonNull
  public final TextView savedOrderStatusText;

  private TemplateSavedOrderElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout moduleContent, @NonNull TextView savedOrderDate,
      @NonNull TextView savedOrderDateText, @NonNull TextView savedOrderNetto,
      @NonNull TextView savedOrderNettoText, @NonNull TextView savedOrderNo,
      @NonNull TextView savedOrderNoText, @NonNull TextView savedOrderStatus,
      @NonNull TextView savedOrderStatusText) {
    this.rootView = rootView;
    this.moduleContent = moduleContent;
    this.savedOrderDate = savedOrderDate;
    this.savedOrderDateText = savedOrderDateText;
    this.savedOrderNetto = savedOrderNetto;
    this.savedOrderNettoText = savedOrderNettoText;
    this.savedOrderNo = savedOrderNo;
    this.savedOrderNoText = savedOrderNoText;
    this.savedOrderStatus = savedOrderStatus;
    this.savedOrderStatusText = savedOrderStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSavedOrderElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and without layout
    // params taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSavedOrderElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the inflated root rather than the parent,
    // while the parent can still shape the layout params. When attachToParent is true, parent must
    // be non-null or the addView call below throws.
    View root = inflater.inflate(R.layout.template_saved_order_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSavedOrderElementBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below through
    // break; only a full set of views reaches the return.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout moduleContent = (ConstraintLayout) rootView;

      // id is stored before each lookup so that, after a break, it names exactly the view that was
      // absent. Lookups run in field order, so when several views are missing the first of them is
      // reported.
      id = R.id.saved_order_date;
      TextView savedOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (savedOrderDate == null) {
        break missingId;
      }

      id = R.id.saved_order_date_text;
      TextView savedOrderDateText = ViewBindings.findChildViewById(rootView, id);
      if (savedOrderDateText == null) {
        break missingId;
      }

      id = R.id.saved_order_netto;
      TextView savedOrderNetto = ViewBindings.findChildViewById(rootView, id);
      if (savedOrderNetto == null) {
        break missingId;
      }

      id = R.id.saved_order_netto_text;
      TextView savedOrderNettoText = ViewBindings.findChildViewById(rootView, id);
      if (savedOrderNettoText == null) {
        break missingId;
      }

      id = R.id.saved_order_no;
      TextView savedOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (savedOrderNo == null) {
        break missingId;
      }

      id = R.id.saved_order_no_text;
      TextView savedOrderNoText = ViewBindings.findChildViewById(rootView, id);
      if (savedOrderNoText == null) {
        break missingId;
      }

      id = R.id.saved_order_status;
      TextView savedOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (savedOrderStatus == null) {
        break missingId;
      }

      id = R.id.saved_order_status_text;
      TextView savedOrderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (savedOrderStatusText == null) {
        break missingId;
      }

      return new TemplateSavedOrderElementBinding((ConstraintLayout) rootView, moduleContent,
          savedOrderDate, savedOrderDateText, savedOrderNetto, savedOrderNettoText, savedOrderNo,
          savedOrderNoText, savedOrderStatus, savedOrderStatusText);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
