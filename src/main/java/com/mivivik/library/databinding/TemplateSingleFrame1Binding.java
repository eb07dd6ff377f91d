/*
 * Gives typed access to the template_single_frame_1 layout: a LinearLayout root holding one
 * ImageView and four TextViews. inflate builds the tree and passes its root to bind. bind looks up
 * image, l_hours_closing, l_hours_opening, l_phone_number and title in that order. It returns an
 * instance only when all five exist; otherwise it throws, naming the first absent id.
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

public final class TemplateSingleFrame1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lHoursClosing;

  @NonNull
  public final TextView lHoursOpening;

  @NonNull
  public final TextView lPhoneNumber;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind after all five lookups succeeded.
   */
  private TemplateSingleFrame1Binding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView lHoursClosing, @NonNull TextView lHoursOpening,
      @NonNull TextView lPhoneNumber, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.lHoursClosing = lHoursClosing;
    this.lHoursOpening = lHoursOpening;
    this.lPhoneNumber = lPhoneNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSingleFrame1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSingleFrame1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the frame itself. Attaching, when
    // requested, happens through addView, which throws when parent is null.
    View root = inflater.inflate(R.layout.template_single_frame_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout root must be a LinearLayout. Any other root type throws a ClassCastException at the
   * constructor call, even when all five children were found.
   */
  @NonNull
  public static TemplateSingleFrame1Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l_hours_closing;
      TextView lHoursClosing = ViewBindings.findChildViewById(rootView, id);
      if (lHoursClosing == null) {
        break missingId;
      }

      id = R.id.l_hours_opening;
      TextView lHoursOpening = ViewBindings.findChildViewById(rootView, id);
      if (lHoursOpening == null) {
        break missingId;
      }

      id = R.id.l_phone_number;
      TextView lPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (lPhoneNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TemplateSingleFrame1Binding((LinearLayout) rootView, image, lHoursClosing,
          lHoursOpening, lPhoneNumber, title);
    }
    // Example: with l_phone_number absent, the first three lookups succeed and id is left at
    // R.id.l_phone_number, so the message ends in id/l_phone_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
