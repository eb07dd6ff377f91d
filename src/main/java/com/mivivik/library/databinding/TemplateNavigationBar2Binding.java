/*
 * Binds the six FrameLayout button containers of the template_navigation_bar_2 layout, whose root
 * is a LinearLayout, to final fields so that callers reach them without further id lookups. Both
 * inflate overloads build the view tree and pass it to bind, and bind also accepts a tree inflated
 * elsewhere. bind looks up each container in a fixed order, from 1 to 6. It builds the instance
 * only when every lookup succeeds, and otherwise it throws with the first id it could not find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateNavigationBar2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lButtonContainer1;

  @NonNull
  public final FrameLayout lButtonContainer2;

  @NonNull
  public final FrameLayout lButtonContainer3;

  @NonNull
  public final FrameLayout lButtonContainer4;

  @NonNull
  public final FrameLayout lButtonContainer5;

  @NonNull
  public final FrameLayout lButtonContainer6;

  private TemplateNavigationBar2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lButtonContainer1, @NonNull FrameLayout lButtonContainer2,
      @NonNull FrameLayout lButtonContainer3, @NonNull FrameLayout lButtonContainer4,
      @NonNull FrameLayout lButtonContainer5, @NonNull FrameLayout lButtonContainer6) {
    this.rootView = rootView;
    this.lButtonContainer1 = lButtonContainer1;
    this.lButtonContainer2 = lButtonContainer2;
    this.lButtonContainer3 = lButtonContainer3;
    this.lButtonContainer4 = lButtonContainer4;
    this.lButtonContainer5 = lButtonContainer5;
    this.lButtonContainer6 = lButtonContainer6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavigationBar2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's XML layout attributes resolve
    // against parent. The call still returns the layout's own root instead of parent, which the
    // cast in bind relies on.
    View root = inflater.inflate(R.layout.template_navigation_bar_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationBar2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves this labeled block, skips the return and reaches the throw with id still set
    // to the failed lookup. For example, if containers 1 and 2 are found but 3 is not, the message
    // names l_button_container_3.
    missingId: {
      id = R.id.l_button_container_1;
      FrameLayout lButtonContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (lButtonContainer1 == null) {
        break missingId;
      }

      id = R.id.l_button_container_2;
      FrameLayout lButtonContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (lButtonContainer2 == null) {
        break missingId;
      }

      id = R.id.l_button_container_3;
      FrameLayout lButtonContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (lButtonContainer3 == null) {
        break missingId;
      }

      id = R.id.l_button_container_4;
      FrameLayout lButtonContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (lButtonContainer4 == null) {
        break missingId;
      }

      id = R.id.l_button_container_5;
      FrameLayout lButtonContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (lButtonContainer5 == null) {
        break missingId;
      }

      id = R.id.l_button_container_6;
      FrameLayout lButtonContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (lButtonContainer6 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root fails here with a
      // ClassCastException, after all six lookups have succeeded.
      return new TemplateNavigationBar2Binding((LinearLayout) rootView, lButtonContainer1,
          lButtonContainer2, lButtonContainer3, lButtonContainer4, lButtonContainer5,
          lButtonContainer6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
