/*
 * Wraps the page_budget_sources layout, giving typed, final access to its nine child views plus
 * the root. Callers inflate through either inflate overload, both of which end in bind, or call
 * bind directly on a root they inflated themselves. bind looks each child up by id in a fixed
 * order and either returns a fully populated binding or throws, naming the first id it could not
 * find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageBudgetSourcesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so that must be the
   * layout's root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView budgetRecycler;

  @NonNull
  public final TextView contactDesc;

  @NonNull
  public final TextView contactEmail;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhone;

  /**
   * A nested ConstraintLayout found by id below the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout greenContactContainer;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final SimpleNavigationBar topNavBar;

  /**
   * Stores the references as given; all checking happens earlier in bind, its only caller.
   */
  private PageBudgetSourcesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView budgetRecycler, @NonNull TextView contactDesc,
      @NonNull TextView contactEmail, @NonNull ImageView contactIcon,
      @NonNull TextView contactName, @NonNull TextView contactPhone,
      @NonNull ConstraintLayout greenContactContainer, @NonNull TextView noDataText,
      @NonNull SimpleNavigationBar topNavBar) {
    this.rootView = rootView;
    this.budgetRecycler = budgetRecycler;
    this.contactDesc = contactDesc;
    this.contactEmail = contactEmail;
    this.contactIcon = contactIcon;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.greenContactContainer = greenContactContainer;
    this.noDataText = noDataText;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBudgetSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // The result carries no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBudgetSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root itself rather than the
    // parent; the addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.page_budget_sources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBudgetSourcesBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block to the throw; the order of lookups decides which id
    // is reported when several are absent.
    missingId: {
      id = R.id.budget_recycler;
      RecyclerView budgetRecycler = ViewBindings.findChildViewById(rootView, id);
      if (budgetRecycler == null) {
        break missingId;
      }

      id = R.id.contact_desc;
      TextView contactDesc = ViewBindings.findChildViewById(rootView, id);
      if (contactDesc == null) {
        break missingId;
      }

      id = R.id.contact_email;
      TextView contactEmail = ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contact_icon;
      ImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      TextView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.green_contact_container;
      ConstraintLayout greenContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (greenContactContainer == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // topNavBar is the last lookup, so getting past it means all nine children were found.
      id = R.id.topNavBar;
      SimpleNavigationBar topNavBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavBar == null) {
        break missingId;
      }

      return new PageBudgetSourcesBinding((ConstraintLayout) rootView, budgetRecycler, contactDesc,
          contactEmail, contactIcon, contactName, contactPhone, greenContactContainer, noDataText,
          topNavBar);
    }
    // id keeps the value from the failed step, e.g. contact_email when contact_desc was found but
    // contact_email was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
