/*
 * Binds the views of a deals header item layout, whose root is a RelativeLayout, to 15 TextView
 * fields. inflate creates the tree from R.layout.item_deals_header_element and hands its root to
 * bind, which looks up each id in turn. An instance exists only after every lookup succeeds, so
 * all fields are non-null views inside the tree returned by getRoot. The first id that cannot be
 * found ends binding with a NullPointerException naming that resource.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * A view binding for the `item_deals_header_element` layout file.
 */
public final class ItemDealsHeaderElementBinding implements ViewBinding {
  /**
   * The view given to bind, kept as the tree's root for getRoot; it is not one of the looked-up
   * children, because lookups skip the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dealsHeaderCode;

  @NonNull
  public final TextView dealsHeaderDecSince;

  @NonNull
  public final TextView dealsHeaderDecTill;

  @NonNull
  public final TextView dealsHeaderDetails;

  /**
   * A TextView of its own, separate from dealsHeaderDetails and dealsHeaderDetailsOrange; each of
   * the three is found by its own id and must be present for binding to succeed.
   */
  @NonNull
  public final TextView dealsHeaderDetailsGreen;

  @NonNull
  public final TextView dealsHeaderDetailsOrange;

  @NonNull
  public final TextView dealsHeaderName;

  @NonNull
  public final TextView dealsHeaderSetCode;

  @NonNull
  public final TextView dealsHeaderSetDecSince;

  @NonNull
  public final TextView dealsHeaderSetDecTill;

  @NonNull
  public final TextView dealsHeaderSetName;

  @NonNull
  public final TextView dealsHeaderSetStatus;

  @NonNull
  public final TextView dealsHeaderSetType;

  @NonNull
  public final TextView dealsHeaderStatus;

  @NonNull
  public final TextView dealsHeaderType;

  /**
   * Private so that only bind, after every lookup has found a view, can create an instance.
   */
  private ItemDealsHeaderElementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dealsHeaderCode, @NonNull TextView dealsHeaderDecSince,
      @NonNull TextView dealsHeaderDecTill, @NonNull TextView dealsHeaderDetails,
      @NonNull TextView dealsHeaderDetailsGreen, @NonNull TextView dealsHeaderDetailsOrange,
      @NonNull TextView dealsHeaderName, @NonNull TextView dealsHeaderSetCode,
      @NonNull TextView dealsHeaderSetDecSince, @NonNull TextView dealsHeaderSetDecTill,
      @NonNull TextView dealsHeaderSetName, @NonNull TextView dealsHeaderSetStatus,
      @NonNull TextView dealsHeaderSetType, @NonNull TextView dealsHeaderStatus,
      @NonNull TextView dealsHeaderType) {
    this.rootView = rootView;
    this.dealsHeaderCode = dealsHeaderCode;
    this.dealsHeaderDecSince = dealsHeaderDecSince;
    this.dealsHeaderDecTill = dealsHeaderDecTill;
    this.dealsHeaderDetails = dealsHeaderDetails;
    this.dealsHeaderDetailsGreen = dealsHeaderDetailsGreen;
    this.dealsHeaderDetailsOrange = dealsHeaderDetailsOrange;
    this.dealsHeaderName = dealsHeaderName;
    this.dealsHeaderSetCode = dealsHeaderSetCode;
    this.dealsHeaderSetDecSince = dealsHeaderSetDecSince;
    this.dealsHeaderSetDecTill = dealsHeaderSetDecTill;
    this.dealsHeaderSetName = dealsHeaderSetName;
    this.dealsHeaderSetStatus = dealsHeaderSetStatus;
    this.dealsHeaderSetType = dealsHeaderSetType;
    this.dealsHeaderStatus = dealsHeaderStatus;
    this.dealsHeaderType = dealsHeaderType;
  }

  /**
   * Returns the RelativeLayout that bind received; it is the view to attach to a parent or give to
   * a list holder.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ItemDealsHeaderElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly to add the
   * root.
   */
  @NonNull
  public static ItemDealsHeaderElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attaching makes inflate return the header's root rather than the parent;
    // the parent is still given so the root's layout parameters fit it, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_deals_header_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this header layout: the 15 ids are searched among its descendants and the
   * root is cast to RelativeLayout.
   */
  @NonNull
  public static ItemDealsHeaderElementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, skipping the
    // construction, with id set to the lookup that failed.
    missingId: {
      id = R.id.deals_header_code;
      TextView dealsHeaderCode = ViewBindings.findChildViewById(rootView, id);
      if (dealsHeaderCode == null) {
        break missingId;
      }

      id = R.id.deals_header_dec_since;
      TextView dealsHeaderDecSince = ViewBindings.findChildViewById(rootView, id);
      if (dealsHeaderDecSince == null) {
        break missingId;
      }

      id = R.id.deals_header_dec_till;
      TextView dealsHeaderDecTill = ViewBindings.findChildViewById(rootView, id);
      if (dealsHeaderDecTill == null) {
        break missingId;
      }

      id = R.id.deals_header_details;
      TextView dealsHeaderDetails = ViewBindings.findChildViewById(rootView, id);
      if (dealsHeaderDetails == null) {
        break missingId;
      }

      id = R.id.deals_header_details_green;
      TextView dealsHeaderDetailsGreen = ViewBindings.findChildViewById(rootView, id);
      if (dealsHeaderDetailsGreen == null) {
        break missingId;
      }

      id = R.id.deals_header_details_orange;
      TextView dealsHeaderDetailsOrange = ViewBindings.findChildViewById(rootView, id);
      if (dealsHeaderDetailsOrange == null) {
        break missingId;
      }

      id = R.id.deals_header_name;
      TextView dealsHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (dealsHeaderName == null) {
        break missingId;
      }

      id = R.id.deals_header_set_code;
      TextView dealsHeaderSetCode = ViewBindings.findChildViewById(rootView, id);
      if (dealsHeaderSetCode == null) {
        break missingId;
      }

      id = R.id.deals_header_set_dec_since;
      TextView dealsHeaderSetDecSince = ViewBindings.findChildViewById(rootView, id);
      if (dealsHeaderSetDecSince == null) {
        break missingId;
      }

      id = R.id.deals_header_set_dec_till;
      TextView dealsHeaderSetDecTill = ViewBindings.findChildViewById(rootView, id);
      if (dealsHeaderSetDecTill == null) {
        break missingId;
      }

      id = R.id.deals_header_set_name;
      TextView dealsHeaderSetName = ViewBindings.findChildViewById(rootView, id);
      if (dealsHeaderSetName == null) {
        break missingId;
      }

      id = R.id.deals_header_set_status;
      TextView dealsHeaderSetStatus = ViewBindings.findChildViewById(rootView, id);
      if (dealsHeaderSetStatus == null) {
        break missingId;
      }

      id = R.id.deals_header_set_type;
      TextView dealsHeaderSetType = ViewBindings.findChildViewById(rootView, id);
      if (dealsHeaderSetType == null) {
        break missingId;
      }

      id = R.id.deals_header_status;
      TextView dealsHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (dealsHeaderStatus == null) {
        break missingId;
      }

      id = R.id.deals_header_type;
      TextView dealsHeaderType = ViewBindings.findChildViewById(rootView, id);
      if (dealsHeaderType == null) {
        break missingId;
      }

      // Reached only when all 15 lookups found a view; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ItemDealsHeaderElementBinding((RelativeLayout) rootView, dealsHeaderCode,
          dealsHeaderDecSince, dealsHeaderDecTill, dealsHeaderDetails, dealsHeaderDetailsGreen,
          dealsHeaderDetailsOrange, dealsHeaderName, dealsHeaderSetCode, dealsHeaderSetDecSince,
          dealsHeaderSetDecTill, dealsHeaderSetName, dealsHeaderSetStatus, dealsHeaderSetType,
          dealsHeaderStatus, dealsHeaderType);
    }
    // The numeric id is turned into its package:type/entry resource name; for example, a missing
    // deals_header_status view yields a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
