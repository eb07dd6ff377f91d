/*
 * Binds the dialog_shelf_planogram layout, a ConstraintLayout root holding a close image, title
 * and subtitle texts, a RecyclerView, a ProgressBar and a no-data text. inflate builds the tree
 * and passes it to bind, which fetches all six views by ID in a fixed order and either returns a
 * binding or throws, naming the first missing ID. All six fields are public, final and set once in
 * the constructor, so holders of the binding reach the views directly.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogShelfPlanogramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView planogramSubtitle;

  @NonNull
  public final TextView planogramTitle;

  @NonNull
  public final RecyclerView planogramsRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewNoData;

  private DialogShelfPlanogramBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImg, @NonNull TextView planogramSubtitle,
      @NonNull TextView planogramTitle, @NonNull RecyclerView planogramsRecycler,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewNoData) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.planogramSubtitle = planogramSubtitle;
    this.planogramTitle = planogramTitle;
    this.planogramsRecycler = planogramsRecycler;
    this.progressBar = progressBar;
    this.textViewNoData = textViewNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShelfPlanogramBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShelfPlanogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shelf_planogram, parent, false);
    // A true attachToParent with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShelfPlanogramBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.planogram_subtitle;
      TextView planogramSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (planogramSubtitle == null) {
        break missingId;
      }

      id = R.id.planogram_title;
      TextView planogramTitle = ViewBindings.findChildViewById(rootView, id);
      if (planogramTitle == null) {
        break missingId;
      }

      // The RecyclerView is only fetched here; no adapter or layout manager is set by this class.
      id = R.id.planograms_recycler;
      RecyclerView planogramsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (planogramsRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView_no_data;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new DialogShelfPlanogramBinding((ConstraintLayout) rootView, closeImg,
          planogramSubtitle, planogramTitle, planogramsRecycler, progressBar, textViewNoData);
    }
    // Example: if progress_bar is absent, the four earlier lookups pass and id stays
    // R.id.progress_bar, so the NullPointerException carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
