/*
 * Binds the three required children of the shelf header layout to typed fields. inflate loads the
 * layout and passes its root to bind, which looks up the gray line, the green container and the
 * rack-shelf text view. It builds the holder only if all three are found; otherwise it throws with
 * the missing id's resource name.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewShelfHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View grayLine;

  @NonNull
  public final ConstraintLayout greenContainer;

  @NonNull
  public final TextView textViewRackShelf;

  private ViewShelfHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View grayLine,
      @NonNull ConstraintLayout greenContainer, @NonNull TextView textViewRackShelf) {
    this.rootView = rootView;
    this.grayLine = grayLine;
    this.greenContainer = greenContainer;
    this.textViewRackShelf = textViewRackShelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShelfHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShelfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching is done by hand just below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_shelf_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShelfHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gray_line;
      // The search runs under rootView, so a view with this id must be a child or deeper
      // descendant of the root for the lookup to succeed.
      View grayLine = ViewBindings.findChildViewById(rootView, id);
      if (grayLine == null) {
        break missingId;
      }

      id = R.id.green_container;
      ConstraintLayout greenContainer = ViewBindings.findChildViewById(rootView, id);
      if (greenContainer == null) {
        break missingId;
      }

      id = R.id.textView_rack_shelf;
      TextView textViewRackShelf = ViewBindings.findChildViewById(rootView, id);
      if (textViewRackShelf == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewShelfHeaderBinding((ConstraintLayout) rootView, grayLine, greenContainer,
          textViewRackShelf);
    }
    // id holds the value set just before the failing lookup, e.g. green_container when gray_line
    // was found but green_container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
