/*
 * Wraps the item_fresh_show_less_more layout: a ConstraintLayout root holding the ImageView
 * fresh_header_arrow and the TextView fresh_header_arrow_text. bind looks up the arrow first and
 * then its text, and returns a full binding or throws for the first ID it cannot find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemFreshShowLessMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView freshHeaderArrow;

  @NonNull
  public final TextView freshHeaderArrowText;

  private ItemFreshShowLessMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView freshHeaderArrow, @NonNull TextView freshHeaderArrowText) {
    this.rootView = rootView;
    this.freshHeaderArrow = freshHeaderArrow;
    this.freshHeaderArrowText = freshHeaderArrowText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreshShowLessMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreshShowLessMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. attachToParent true then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_fresh_show_less_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreshShowLessMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the text, so when both children are absent the error names
      // fresh_header_arrow.
      id = R.id.fresh_header_arrow;
      ImageView freshHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (freshHeaderArrow == null) {
        break missingId;
      }

      id = R.id.fresh_header_arrow_text;
      TextView freshHeaderArrowText = ViewBindings.findChildViewById(rootView, id);
      if (freshHeaderArrowText == null) {
        break missingId;
      }

      // Both lookups have returned non-null by this point, so neither field is null in a built
      // binding.
      return new ItemFreshShowLessMoreBinding((ConstraintLayout) rootView, freshHeaderArrow,
          freshHeaderArrowText);
    }
    // Only reached via break, and id is then the ID of the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
