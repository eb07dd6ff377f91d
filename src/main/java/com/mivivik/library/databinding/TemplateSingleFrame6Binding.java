/*
 * Binds the template_single_frame_6 layout, exposing a Button under l_button_action and a TextView
 * title inside a LinearLayout root. Callers get an instance from inflate or bind and then work
 * with lButtonAction and title directly. bind builds the object only when both children are found,
 * and throws with the first missing id otherwise.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateSingleFrame6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so a view of another class under l_button_action makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final Button lButtonAction;

  @NonNull
  public final TextView title;

  private TemplateSingleFrame6Binding(@NonNull LinearLayout rootView,
      @NonNull Button lButtonAction, @NonNull TextView title) {
    this.rootView = rootView;
    this.lButtonAction = lButtonAction;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSingleFrame6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSingleFrame6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; when attachToParent is true, the addView below
    // attaches the view and fails if parent is null.
    View root = inflater.inflate(R.layout.template_single_frame_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks l_button_action before title, so a missing button is the one reported even when title
   * is also absent.
   */
  @NonNull
  public static TemplateSingleFrame6Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.l_button_action;
      Button lButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (lButtonAction == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TemplateSingleFrame6Binding((LinearLayout) rootView, lButtonAction, title);
    }
    // Example: with only title absent, id is R.id.title when the block is left, so the message
    // ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
