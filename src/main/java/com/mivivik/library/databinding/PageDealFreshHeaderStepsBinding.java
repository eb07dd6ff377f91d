/*
 * Binds the page_deal_fresh_header_steps layout. inflate builds the tree and passes its root to
 * bind, which looks up two ImageViews and a RecyclerView beneath it. The holder field is not
 * looked up by id: it is the root view itself.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageDealFreshHeaderStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  /**
   * Holds the same object as rootView, so changes made through either reference affect the same
   * view.
   */
  @NonNull
  public final ConstraintLayout freshHeaderStepsHolder;

  @NonNull
  public final RecyclerView stepsRecycler;

  private PageDealFreshHeaderStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
      @NonNull ConstraintLayout freshHeaderStepsHolder, @NonNull RecyclerView stepsRecycler) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.freshHeaderStepsHolder = freshHeaderStepsHolder;
    this.stepsRecycler = stepsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDealFreshHeaderStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDealFreshHeaderStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params for that
    // parent; the next step attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.page_deal_fresh_header_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDealFreshHeaderStepsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_left;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a lookup, so this layout needs no separate holder
      // id; a root of another type throws ClassCastException before the recycler lookup runs.
      ConstraintLayout freshHeaderStepsHolder = (ConstraintLayout) rootView;

      id = R.id.steps_recycler;
      RecyclerView stepsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stepsRecycler == null) {
        break missingId;
      }

      // rootView and freshHeaderStepsHolder are passed as the same view.
      return new PageDealFreshHeaderStepsBinding((ConstraintLayout) rootView, arrowLeft,
          arrowRight, freshHeaderStepsHolder, stepsRecycler);
    }
    // Example: if both arrows are found but steps_recycler is not, id is R.id.steps_recycler and
    // the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
