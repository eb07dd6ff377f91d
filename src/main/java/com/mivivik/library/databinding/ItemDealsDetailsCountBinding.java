/*
 * Binds a deals-details count item, a ConstraintLayout with one TextView, to a typed holder. Both
 * inflate overloads pass the new root to bind. bind resolves the count view by ID, then either
 * returns a holder with final non-null fields or throws with the missing ID's resource name.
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

public final class ItemDealsDetailsCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dealsCount;

  private ItemDealsDetailsCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dealsCount) {
    this.rootView = rootView;
    this.dealsCount = dealsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealsDetailsCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealsDetailsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only supplies layout parameters. The addView below
    // attaches when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_deals_details_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealsDetailsCountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.deals_count;
      TextView dealsCount = ViewBindings.findChildViewById(rootView, id);
      if (dealsCount == null) {
        break missingId;
      }

      // The root cast comes after the child lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException, not the missing-view error.
      return new ItemDealsDetailsCountBinding((ConstraintLayout) rootView, dealsCount);
    }
    // Reached only when the lookup returned null. getResourceName gives the ID's package:id/name
    // form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
