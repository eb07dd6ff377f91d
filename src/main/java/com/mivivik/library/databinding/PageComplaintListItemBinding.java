/*
 * Holds typed references to the views of the page_complaint_list_item layout, so callers read
 * fields instead of searching the tree themselves. Callers get an instance from either inflate
 * overload, which inflates the layout and hands the new root to bind, or by calling bind directly
 * on a tree that is already inflated. bind looks up each required child by id in a fixed order and
 * passes them all to the private constructor, so every public field of a returned instance is
 * non-null. A missing child stops the lookups and raises a NullPointerException that names that
 * child's resource.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * The view references never change after construction, so a binding stays tied to one view tree; a
 * different tree needs a new binding from bind.
 */
public final class PageComplaintListItemBinding implements ViewBinding {
  /**
   * The layout's top-level view; it is the same object as complaintHistoryRoot, because bind
   * passes rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier7;

  @NonNull
  public final Barrier barrier8;

  @NonNull
  public final TextView complaintDate;

  /**
   * Not found by an id lookup: bind casts the root itself into this field, so it is always the
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout complaintHistoryRoot;

  @NonNull
  public final TextView complaintInvoiceCokDesc;

  @NonNull
  public final TextView complaintInvoiceCountLabel;

  @NonNull
  public final TextView complaintInvoiceCountValue;

  @NonNull
  public final TextView complaintInvoiceDecisionLabel;

  @NonNull
  public final TextView complaintInvoiceDecisionValue;

  @NonNull
  public final ConstraintLayout complaintInvoiceDesc;

  @NonNull
  public final TextView complaintInvoiceNumberLabel;

  @NonNull
  public final TextView complaintInvoiceNumberValue;

  @NonNull
  public final TextView complaintNumber;

  @NonNull
  public final TextView complaintStatus;

  @NonNull
  public final ImageView freshArrow;

  @NonNull
  public final ConstraintLayout freshContent;

  @NonNull
  public final View shadow1;

  @NonNull
  public final View view11;

  @NonNull
  public final View view9;

  /**
   * Only bind calls this, after it has checked every argument for null, so callers never get a
   * partly filled binding.
   */
  private PageComplaintListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier7,
      @NonNull Barrier barrier8, @NonNull TextView complaintDate,
      @NonNull ConstraintLayout complaintHistoryRoot, @NonNull TextView complaintInvoiceCokDesc,
      @NonNull TextView complaintInvoiceCountLabel, @NonNull TextView complaintInvoiceCountValue,
      @NonNull TextView complaintInvoiceDecisionLabel,
      @NonNull TextView complaintInvoiceDecisionValue,
      @NonNull ConstraintLayout complaintInvoiceDesc,
      @NonNull TextView complaintInvoiceNumberLabel,
      @NonNull TextView complaintInvoiceNumberValue, @NonNull TextView complaintNumber,
      @NonNull TextView complaintStatus, @NonNull ImageView freshArrow,
      @NonNull ConstraintLayout freshContent, @NonNull View shadow1, @NonNull View view11,
      @NonNull View view9) {
    this.rootView = rootView;
    this.barrier7 = barrier7;
    this.barrier8 = barrier8;
    this.complaintDate = complaintDate;
    this.complaintHistoryRoot = complaintHistoryRoot;
    this.complaintInvoiceCokDesc = complaintInvoiceCokDesc;
    this.complaintInvoiceCountLabel = complaintInvoiceCountLabel;
    this.complaintInvoiceCountValue = complaintInvoiceCountValue;
    this.complaintInvoiceDecisionLabel = complaintInvoiceDecisionLabel;
    this.complaintInvoiceDecisionValue = complaintInvoiceDecisionValue;
    this.complaintInvoiceDesc = complaintInvoiceDesc;
    this.complaintInvoiceNumberLabel = complaintInvoiceNumberLabel;
    this.complaintInvoiceNumberValue = complaintInvoiceNumberValue;
    this.complaintNumber = complaintNumber;
    this.complaintStatus = complaintStatus;
    this.freshArrow = freshArrow;
    this.freshContent = freshContent;
    this.shadow1 = shadow1;
    this.view11 = view11;
    this.view9 = view9;
  }

  /**
   * Returns the view that inflate produced or that was handed to bind; add this view to a
   * container yourself when inflate was called without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static PageComplaintListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root, which bind needs,
    // rather than the parent; a non-null parent still lets the inflater build layout params that
    // suit it.
    View root = inflater.inflate(R.layout.page_complaint_list_item, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintListItemBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when the block below is left early, it still holds the id
    // of the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block; only a run in which every lookup
    // succeeds reaches the return at its end.
    missingId: {
      id = R.id.barrier7;
      Barrier barrier7 = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order and stop at the first miss; for example, if barrier7 and
      // barrier8 are found but complaint_date is not, id equals R.id.complaint_date and only that
      // view is reported.
      if (barrier7 == null) {
        break missingId;
      }

      id = R.id.barrier8;
      Barrier barrier8 = ViewBindings.findChildViewById(rootView, id);
      if (barrier8 == null) {
        break missingId;
      }

      id = R.id.complaint_date;
      TextView complaintDate = ViewBindings.findChildViewById(rootView, id);
      if (complaintDate == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a ConstraintLayout fails
      // here with ClassCastException, before any later lookup runs.
      ConstraintLayout complaintHistoryRoot = (ConstraintLayout) rootView;

      id = R.id.complaint_invoice_cok_desc;
      TextView complaintInvoiceCokDesc = ViewBindings.findChildViewById(rootView, id);
      if (complaintInvoiceCokDesc == null) {
        break missingId;
      }

      id = R.id.complaint_invoice_count_label;
      TextView complaintInvoiceCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (complaintInvoiceCountLabel == null) {
        break missingId;
      }

      id = R.id.complaint_invoice_count_value;
      TextView complaintInvoiceCountValue = ViewBindings.findChildViewById(rootView, id);
      if (complaintInvoiceCountValue == null) {
        break missingId;
      }

      id = R.id.complaint_invoice_decision_label;
      TextView complaintInvoiceDecisionLabel = ViewBindings.findChildViewById(rootView, id);
      if (complaintInvoiceDecisionLabel == null) {
        break missingId;
      }

      id = R.id.complaint_invoice_decision_value;
      TextView complaintInvoiceDecisionValue = ViewBindings.findChildViewById(rootView, id);
      if (complaintInvoiceDecisionValue == null) {
        break missingId;
      }

      id = R.id.complaint_invoice_desc;
      ConstraintLayout complaintInvoiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (complaintInvoiceDesc == null) {
        break missingId;
      }

      id = R.id.complaint_invoice_number_label;
      TextView complaintInvoiceNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (complaintInvoiceNumberLabel == null) {
        break missingId;
      }

      id = R.id.complaint_invoice_number_value;
      TextView complaintInvoiceNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (complaintInvoiceNumberValue == null) {
        break missingId;
      }

      id = R.id.complaint_number;
      TextView complaintNumber = ViewBindings.findChildViewById(rootView, id);
      if (complaintNumber == null) {
        break missingId;
      }

      id = R.id.complaint_status;
      TextView complaintStatus = ViewBindings.findChildViewById(rootView, id);
      if (complaintStatus == null) {
        break missingId;
      }

      id = R.id.fresh_arrow;
      ImageView freshArrow = ViewBindings.findChildViewById(rootView, id);
      if (freshArrow == null) {
        break missingId;
      }

      id = R.id.fresh_content;
      ConstraintLayout freshContent = ViewBindings.findChildViewById(rootView, id);
      if (freshContent == null) {
        break missingId;
      }

      id = R.id.shadow_1;
      View shadow1 = ViewBindings.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when all 18 id lookups succeeded; rootView is passed twice, once as the root
      // and once as complaintHistoryRoot.
      return new PageComplaintListItemBinding((ConstraintLayout) rootView, barrier7, barrier8,
          complaintDate, complaintHistoryRoot, complaintInvoiceCokDesc, complaintInvoiceCountLabel,
          complaintInvoiceCountValue, complaintInvoiceDecisionLabel, complaintInvoiceDecisionValue,
          complaintInvoiceDesc, complaintInvoiceNumberLabel, complaintInvoiceNumberValue,
          complaintNumber, complaintStatus, freshArrow, freshContent, shadow1, view11, view9);
    }
    // Turns the id left by the failed lookup into its readable resource name of the form
    // package:id/entry, which ends in id/complaint_date in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // The appended name makes the missing view identifiable from the exception message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
