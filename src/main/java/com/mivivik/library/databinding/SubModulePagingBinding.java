/*
 * Binds the sub_module_paging layout: a RelativeLayout root holding four ImageButtons and one
 * TextView. The inflate overloads create the tree and route it to bind. bind finds the five
 * children by id in a set order and builds the binding through the private constructor. The root
 * view and the five child references are fixed at construction. Because bind reports the first id
 * it fails to find and never reaches the rest, a layout lacking several of these views reports
 * them one at a time across successive runs.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class SubModulePagingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton navLeft;

  @NonNull
  public final ImageButton navRight;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final ImageButton rewindLeft;

  @NonNull
  public final ImageButton rewindRight;

  private SubModulePagingBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton navLeft,
      @NonNull ImageButton navRight, @NonNull TextView pageText, @NonNull ImageButton rewindLeft,
      @NonNull ImageButton rewindRight) {
    this.rootView = rootView;
    this.navLeft = navLeft;
    this.navRight = navRight;
    this.pageText = pageText;
    this.rewindLeft = rewindLeft;
    this.rewindRight = rewindRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubModulePagingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form delegates with no parent and no attachment; the result must be added
    // to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubModulePagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment false, inflate returns the layout root itself; passing true here would
    // return the parent and make bind search the wrong view. The parent, when present, only
    // supplies layout params until addView below. That addView call makes a non-null parent a
    // precondition whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sub_module_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubModulePagingBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id holds the missing view's id.
    int id;
    // id is updated before every lookup, so whichever lookup fails leaves its own id behind. If
    // nav_left and nav_right exist but page_text does not, the block exits with id equal to
    // R.id.page_text.
    missingId: {
      id = R.id.nav_left;
      // findChildViewById searches below rootView, not rootView itself, and the cast fails with
      // ClassCastException if a view with this id exists but is not an ImageButton.
      ImageButton navLeft = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (navLeft == null) {
        break missingId;
      }

      id = R.id.nav_right;
      ImageButton navRight = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (navRight == null) {
        break missingId;
      }

      id = R.id.page_text;
      TextView pageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      id = R.id.rewind_left;
      ImageButton rewindLeft = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rewindLeft == null) {
        break missingId;
      }

      id = R.id.rewind_right;
      ImageButton rewindRight = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rewindRight == null) {
        break missingId;
      }

      return new SubModulePagingBinding((RelativeLayout) rootView, navLeft, navRight, pageText,
          rewindLeft, rewindRight);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
