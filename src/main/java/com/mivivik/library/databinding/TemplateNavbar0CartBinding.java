/*
 * Binds the template_navbar_0_cart layout, a RelativeLayout with an ImageButton, a count TextView
 * lCount and a title TextView. inflate produces the tree, optionally adds it to parent, then calls
 * bind. bind finds the three children by id in a fixed order and builds the binding only when each
 * one was found.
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

public final class TemplateNavbar0CartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton image;

  @NonNull
  public final TextView lCount;

  @NonNull
  public final TextView title;

  private TemplateNavbar0CartBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton image,
      @NonNull TextView lCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.lCount = lCount;
    this.title = title;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavbar0CartBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no parent-based layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavbar0CartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below with addView rather than by the inflater, and bind then runs
    // on the same root either way. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.template_navbar_0_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavbar0CartBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // The lookup order is image, l_count, title, so when several are missing the first of these is
    // the one reported.
    missingId: {
      id = R.id.image;
      ImageButton image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l_count;
      TextView lCount = ViewBindings.findChildViewById(rootView, id);
      if (lCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three children exist at this point; the cast needs the root to be a RelativeLayout.
      return new TemplateNavbar0CartBinding((RelativeLayout) rootView, image, lCount, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
