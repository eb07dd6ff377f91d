/*
 * Gives typed access to the list and progress holder of the fragment_dialog_bottom_actions layout.
 * inflate builds the tree and bind checks both children before constructing the object; if either
 * one is absent, it throws an exception naming it.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class FragmentDialogBottomActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentDialogBottomActionsRv;

  @NonNull
  public final FrameLayout progressBar;

  private FragmentDialogBottomActionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentDialogBottomActionsRv, @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.fragmentDialogBottomActionsRv = fragmentDialogBottomActionsRv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBottomActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false so the inflated root, not parent, is returned;
   * attachToParent true then requires a non-null parent for addView.
   */
  @NonNull
  public static FragmentDialogBottomActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_bottom_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBottomActionsBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up first, so if both views are absent the message names
    // fragment_dialog_bottom_actions_rv, because id was last set to it before the break.
    missingId: {
      id = R.id.fragment_dialog_bottom_actions_rv;
      RecyclerView fragmentDialogBottomActionsRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogBottomActionsRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Runs only once both lookups are non-null, and the cast requires a LinearLayout root. The
      // RecyclerView field is handed over as found, with no adapter or layout manager set here.
      return new FragmentDialogBottomActionsBinding((LinearLayout) rootView,
          fragmentDialogBottomActionsRv, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
