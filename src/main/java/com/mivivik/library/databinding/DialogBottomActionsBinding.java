/*
 * Binds dialog_bottom_actions to a LinearLayout root with a TextView and a RecyclerView. Both
 * inflate overloads feed bind, and bind builds the binding only after it finds both children.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Binds the dialog_bottom_actions layout (written by hand in the shape of the generated bindings).
 */
public final class DialogBottomActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseAction;

  /**
   * Bound by id action_recycler; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView actionRecycler;

  private DialogBottomActionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseAction,
      @NonNull RecyclerView actionRecycler) {
    this.rootView = rootView;
    this.chooseAction = chooseAction;
    this.actionRecycler = actionRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToParent false, the inflater creates layout params from parent
    // but returns the root unattached, so the addView below decides attachment. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The choose_action TextView is checked first, so when both views are absent the error names
      // choose_action.
      id = R.id.choose_action;
      TextView chooseAction = ViewBindings.findChildViewById(rootView, id);
      if (chooseAction == null) {
        break missingId;
      }

      id = R.id.action_recycler;
      RecyclerView actionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (actionRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogBottomActionsBinding((LinearLayout) rootView, chooseAction, actionRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
