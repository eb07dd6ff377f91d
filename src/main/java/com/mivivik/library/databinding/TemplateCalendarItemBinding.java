/*
 * Binds the template_calendar_item layout, a LinearLayout root with an ImageView, a TextView and a
 * separator view. inflate turns the layout into a view tree and hands its root to bind. bind finds
 * the three children by id and builds the binding through the private constructor. If a child
 * cannot be found, bind throws a NullPointerException naming it, and the children found so far are
 * dropped.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lMessage;

  /**
   * Typed as a plain View, so the layout can use any view class for this id without breaking the
   * binding.
   */
  @NonNull
  public final View separator;

  private TemplateCalendarItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView lMessage, @NonNull View separator) {
    this.rootView = rootView;
    this.image = image;
    this.lMessage = lMessage;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView below instead of by inflate, so that root is the layout's
    // own root; with true, inflate would return parent. That addView call needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.template_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCalendarItemBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id holds the missing view's id.
    int id;
    // Lookups run image, l_message, separator, and the first null exits the block. A layout with
    // image and l_message but no separator leaves id as R.id.separator.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l_message;
      TextView lMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lMessage == null) {
        break missingId;
      }

      id = R.id.separator;
      // No cast here, so this lookup can fail only by returning null.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new TemplateCalendarItemBinding((LinearLayout) rootView, image, lMessage, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
