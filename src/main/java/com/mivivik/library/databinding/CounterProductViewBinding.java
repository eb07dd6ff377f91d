/*
 * Binds the counter_product_view layout, a LinearLayout holding minus and plus controls, an
 * EditText display, a piece or package switch, and two progress indicators. inflate creates the
 * tree and calls bind. bind resolves six children by id and uses the root itself as counterRoot.
 * The first absent child stops binding with a NullPointerException naming its id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class CounterProductViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout counterHolder;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * root view.
   */
  public final LinearLayout counterRoot;

  public final EditText display;

  public final ProgressBar lProgress;

  public final TextView minus;

  public final TextView piecePackageSwitch;

  public final TextView plus;

  public final FrameLayout progressBar;

  /**
   * Receives rootView and counterRoot as separate arguments, although bind passes the same cast
   * root for both.
   */
  private CounterProductViewBinding(LinearLayout rootView, RelativeLayout counterHolder,
      LinearLayout counterRoot, EditText display, ProgressBar lProgress, TextView minus,
      TextView piecePackageSwitch, TextView plus, FrameLayout progressBar) {
    this.rootView = rootView;
    this.counterHolder = counterHolder;
    this.counterRoot = counterRoot;
    this.display = display;
    this.lProgress = lProgress;
    this.minus = minus;
    this.piecePackageSwitch = piecePackageSwitch;
    this.plus = plus;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CounterProductViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CounterProductViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params during inflation. Adding to it happens afterwards
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.counter_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CounterProductViewBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go counter_holder, display, l_progress, minus, piecePackageSwitch, plus,
    // progress_bar. The first null breaks out, so only that id appears in the error.
    missingId: {
      id = R.id.counter_holder;
      RelativeLayout counterHolder = ViewBindings.findChildViewById(rootView, id);
      if (counterHolder == null) {
        break missingId;
      }

      // Taken straight from the root instead of looked up, because findChildViewById searches only
      // below the root view, and the root itself is this view.
      LinearLayout counterRoot = (LinearLayout) rootView;

      id = R.id.display;
      // The display must be an EditText. A view with this id of another type causes a
      // ClassCastException at this assignment.
      EditText display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.id.l_progress;
      ProgressBar lProgress = ViewBindings.findChildViewById(rootView, id);
      if (lProgress == null) {
        break missingId;
      }

      id = R.id.minus;
      TextView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.piecePackageSwitch;
      TextView piecePackageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (piecePackageSwitch == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new CounterProductViewBinding((LinearLayout) rootView, counterHolder, counterRoot,
          display, lProgress, minus, piecePackageSwitch, plus, progressBar);
    }
    // The message uses the resource name of whichever id was assigned last before the break, so it
    // points at the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
