/*
 * Binds the template_navbar_1_button_counter layout to a RelativeLayout root with an ImageButton,
 * an lCount TextView and a title TextView. inflate builds the tree and defers to bind. bind finds
 * the children by id in the order image, l_count, title and throws a NullPointerException naming
 * the first one not found. Unlike the annotated bindings nearby, none of its parameters or fields
 * carry nullness annotations, though bind still never stores a null child.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * A view binding class for the layout R.layout.template_navbar_1_button_counter.
 */
public final class TemplateNavbar1ButtonCounterBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageButton image;

  public final TextView lCount;

  public final TextView title;

  private TemplateNavbar1ButtonCounterBinding(RelativeLayout rootView, ImageButton image,
      TextView lCount, TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.lCount = lCount;
    this.title = title;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TemplateNavbar1ButtonCounterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateNavbar1ButtonCounterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params. addView attaches it when attachToParent is
    // true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.template_navbar_1_button_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateNavbar1ButtonCounterBinding bind(View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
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

      // Reached only when each lookup returned a view; the root must be a RelativeLayout for the
      // cast.
      return new TemplateNavbar1ButtonCounterBinding((RelativeLayout) rootView, image, lCount,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
