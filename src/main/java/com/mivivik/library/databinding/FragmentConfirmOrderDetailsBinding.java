/*
 * Binds the confirm order details layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up eight required children in a fixed order, from basket_bottom to
 * top_bar, and builds the binding only when all are present. The binding keeps final references to
 * the three buttons, two LinearLayouts, the RecyclerView, the FrameLayout and the navigation bar,
 * plus the ConstraintLayout root returned by getRoot. Any missing child stops bind with a
 * NullPointerException naming that child's ID.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class FragmentConfirmOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout basketBottom;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final Button discardBtn;

  @NonNull
  public final LinearLayout discardHolder;

  @NonNull
  public final Button editBtn;

  @NonNull
  public final RecyclerView productsRv;

  /**
   * Typed as FrameLayout, the type bind looks up for progress_bar, so only FrameLayout and View
   * methods are available on it.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final SimpleNavigationBar topBar;

  /**
   * Private, so every instance comes from bind with all eight views present.
   */
  private FragmentConfirmOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout basketBottom, @NonNull Button confirmBtn, @NonNull Button discardBtn,
      @NonNull LinearLayout discardHolder, @NonNull Button editBtn,
      @NonNull RecyclerView productsRv, @NonNull FrameLayout progressBar,
      @NonNull SimpleNavigationBar topBar) {
    this.rootView = rootView;
    this.basketBottom = basketBottom;
    this.confirmBtn = confirmBtn;
    this.discardBtn = discardBtn;
    this.discardHolder = discardHolder;
    this.editBtn = editBtn;
    this.productsRv = productsRv;
    this.progressBar = progressBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind must
    // receive. parent, if non-null, still provides matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_confirm_order_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmOrderDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: if only edit_btn is missing, the first four lookups succeed and id is set to the
    // edit_btn ID. The null check then breaks out, and the later lookups never run.
    missingId: {
      id = R.id.basket_bottom;
      LinearLayout basketBottom = ViewBindings.findChildViewById(rootView, id);
      if (basketBottom == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.discard_btn;
      Button discardBtn = ViewBindings.findChildViewById(rootView, id);
      if (discardBtn == null) {
        break missingId;
      }

      id = R.id.discard_holder;
      LinearLayout discardHolder = ViewBindings.findChildViewById(rootView, id);
      if (discardHolder == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      Button editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.products_rv;
      RecyclerView productsRv = ViewBindings.findChildViewById(rootView, id);
      if (productsRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleNavigationBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentConfirmOrderDetailsBinding((ConstraintLayout) rootView, basketBottom,
          confirmBtn, discardBtn, discardHolder, editBtn, productsRv, progressBar, topBar);
    }
    // The message is the fixed prefix joined with the resource name of the ID that was not found,
    // of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
