/*
 * Binds the dialog_debug_events_collector layout to typed fields so callers reach its views
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required view by ID in a fixed order and builds the binding only when
 * every one is found; otherwise it throws, naming the first missing ID. An instance holds only
 * final references, so it stays tied to the one view tree it was built from.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Each bound child is a public final field, while the root stays private behind getRoot, which
 * narrows the View declared by ViewBinding to ConstraintLayout.
 */
public final class DialogDebugEventsCollectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseAction;

  @NonNull
  public final View chooseActionBg;

  /**
   * Refers to the same object as the root, because bind fills it by casting rootView rather than
   * by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button debugClear;

  @NonNull
  public final RecyclerView debugRapter;

  @NonNull
  public final CheckBox debugRecording;

  @NonNull
  public final CheckBox debugReduced;

  @NonNull
  public final Button debugShare;

  @NonNull
  public final Button debugTags;

  @NonNull
  public final CheckBox debugVerbose;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final HorizontalScrollView horizontalScrollView2;

  private DialogDebugEventsCollectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseAction, @NonNull View chooseActionBg,
      @NonNull ConstraintLayout container, @NonNull Button debugClear,
      @NonNull RecyclerView debugRapter, @NonNull CheckBox debugRecording,
      @NonNull CheckBox debugReduced, @NonNull Button debugShare, @NonNull Button debugTags,
      @NonNull CheckBox debugVerbose, @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull HorizontalScrollView horizontalScrollView2) {
    this.rootView = rootView;
    this.chooseAction = chooseAction;
    this.chooseActionBg = chooseActionBg;
    this.container = container;
    this.debugClear = debugClear;
    this.debugRapter = debugRapter;
    this.debugRecording = debugRecording;
    this.debugReduced = debugReduced;
    this.debugShare = debugShare;
    this.debugTags = debugTags;
    this.debugVerbose = debugVerbose;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.horizontalScrollView2 = horizontalScrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugEventsCollectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebugEventsCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root itself rather than the parent,
    // while the parent still shapes the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_debug_events_collector, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebugEventsCollectorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this block leaves id holding the first
    // required view, in the order written here, that could not be found.
    missingId: {
      id = R.id.choose_action;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and yields
      // null when nothing matches.
      TextView chooseAction = ViewBindings.findChildViewById(rootView, id);
      if (chooseAction == null) {
        break missingId;
      }

      id = R.id.choose_action_bg;
      View chooseActionBg = ViewBindings.findChildViewById(rootView, id);
      if (chooseActionBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // the first two lookups have already passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.debug_clear;
      Button debugClear = ViewBindings.findChildViewById(rootView, id);
      if (debugClear == null) {
        break missingId;
      }

      id = R.id.debug_rapter;
      RecyclerView debugRapter = ViewBindings.findChildViewById(rootView, id);
      if (debugRapter == null) {
        break missingId;
      }

      id = R.id.debug_recording;
      CheckBox debugRecording = ViewBindings.findChildViewById(rootView, id);
      if (debugRecording == null) {
        break missingId;
      }

      id = R.id.debug_reduced;
      CheckBox debugReduced = ViewBindings.findChildViewById(rootView, id);
      if (debugReduced == null) {
        break missingId;
      }

      id = R.id.debug_share;
      Button debugShare = ViewBindings.findChildViewById(rootView, id);
      if (debugShare == null) {
        break missingId;
      }

      id = R.id.debug_tags;
      Button debugTags = ViewBindings.findChildViewById(rootView, id);
      if (debugTags == null) {
        break missingId;
      }

      id = R.id.debug_verbose;
      CheckBox debugVerbose = ViewBindings.findChildViewById(rootView, id);
      if (debugVerbose == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView2;
      HorizontalScrollView horizontalScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView2 == null) {
        break missingId;
      }

      return new DialogDebugEventsCollectorBinding((ConstraintLayout) rootView, chooseAction,
          chooseActionBg, container, debugClear, debugRapter, debugRecording, debugReduced,
          debugShare, debugTags, debugVerbose, horizontalScrollView1, horizontalScrollView2);
    }
    // Reached only through a break, and turns the numeric ID into its resource name. For example,
    // a layout without debug_share reports that name after the six lookups before it succeed.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match ends binding here, so no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
