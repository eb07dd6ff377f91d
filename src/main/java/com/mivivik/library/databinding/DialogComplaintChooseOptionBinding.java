/*
 * Wraps the dialog_complaint_choose_option layout: inflate builds the view tree and hands its root
 * to bind, which looks up seven child views by id and stores them in final fields of a new
 * instance. Callers reach the widgets through these public fields and the root through getRoot,
 * and nothing changes after construction.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Instances come only from bind because the constructor is private, so every field is non-null
 * once a caller holds an instance.
 */
public final class DialogComplaintChooseOptionBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout. bind casts the passed root to this type after all
   * child lookups succeed, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView choose;

  @NonNull
  public final RecyclerView chooseRecycler;

  @NonNull
  public final TextView editDeclaration;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View shadow1;

  private DialogComplaintChooseOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView choose, @NonNull RecyclerView chooseRecycler,
      @NonNull TextView editDeclaration, @NonNull Guideline guideline5,
      @NonNull ProgressBar progressBar, @NonNull View shadow1) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.choose = choose;
    this.chooseRecycler = chooseRecycler;
    this.editDeclaration = editDeclaration;
    this.guideline5 = guideline5;
    this.progressBar = progressBar;
    this.shadow1 = shadow1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogComplaintChooseOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComplaintChooseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params come from it, and attaching is done explicitly below. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_complaint_choose_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComplaintChooseOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order. For example, if cancel is found but choose is not, id still
    // holds R.id.choose at the break and the message names choose.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.choose;
      TextView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.choose_recycler;
      RecyclerView chooseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chooseRecycler == null) {
        break missingId;
      }

      id = R.id.edit_declaration;
      TextView editDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (editDeclaration == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shadow_1;
      View shadow1 = ViewBindings.findChildViewById(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      return new DialogComplaintChooseOptionBinding((ConstraintLayout) rootView, cancel, choose,
          chooseRecycler, editDeclaration, guideline5, progressBar, shadow1);
    }
    // getResourceName turns the numeric id into the package:type/entry form used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
