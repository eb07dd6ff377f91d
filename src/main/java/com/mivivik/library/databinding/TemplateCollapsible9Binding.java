/*
 * Binds template_collapsible_9, a FrameLayout holding two TextViews with ids l_key and l_value.
 * inflate builds the view tree and delegates to bind, which requires both children and otherwise
 * throws with the name of the first one it could not find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateCollapsible9Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lKey;

  @NonNull
  public final TextView lValue;

  private TemplateCollapsible9Binding(@NonNull FrameLayout rootView, @NonNull TextView lKey,
      @NonNull TextView lValue) {
    this.rootView = rootView;
    this.lKey = lKey;
    this.lValue = lValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCollapsible9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCollapsible9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params but does not attach the view itself. The addView
    // below does that, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.template_collapsible_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCollapsible9Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order l_key, then l_value. If l_key is missing, the second lookup never
    // runs and the message names l_key, even when both are absent.
    missingId: {
      id = R.id.l_key;
      TextView lKey = ViewBindings.findChildViewById(rootView, id);
      if (lKey == null) {
        break missingId;
      }

      id = R.id.l_value;
      TextView lValue = ViewBindings.findChildViewById(rootView, id);
      if (lValue == null) {
        break missingId;
      }

      return new TemplateCollapsible9Binding((FrameLayout) rootView, lKey, lValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
