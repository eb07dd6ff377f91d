/*
 * Gives typed access to the news showcase layout, a LinearLayout root with an image and four text
 * views. Callers either inflate the layout through an inflate overload, which then calls bind, or
 * pass an already inflated root straight to bind. bind looks up each child by id in a fixed order
 * and builds the object only when every one is found, so each public field of an instance holds a
 * view from the same tree.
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

public final class TemplateNewsShowcaseBinding implements ViewBinding {

  /**
   * bind casts the view it receives to LinearLayout, so a layout whose root has another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView lAddress;

  @NonNull
  public final TextView lDateDay;

  @NonNull
  public final TextView lDateMonth;

  @NonNull
  public final TextView title;

  private TemplateNewsShowcaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView lAddress, @NonNull TextView lDateDay, @NonNull TextView lDateMonth,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.lAddress = lAddress;
    this.lDateDay = lDateDay;
    this.lDateMonth = lDateMonth;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNewsShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNewsShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching the view; attaching happens below only on request. attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.template_news_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNewsShowcaseBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so a break out of the block leaves it naming the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l_address;
      TextView lAddress = ViewBindings.findChildViewById(rootView, id);
      if (lAddress == null) {
        break missingId;
      }

      id = R.id.l_date_day;
      TextView lDateDay = ViewBindings.findChildViewById(rootView, id);
      if (lDateDay == null) {
        break missingId;
      }

      id = R.id.l_date_month;
      TextView lDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (lDateMonth == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TemplateNewsShowcaseBinding((LinearLayout) rootView, image, lAddress, lDateDay,
          lDateMonth, title);
    }
    // Only the first missing view is reported. If both l_address and title are absent, the message
    // names l_address, because the search stops there and never reaches title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
