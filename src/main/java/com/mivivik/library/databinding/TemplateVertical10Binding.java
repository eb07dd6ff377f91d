/*
 * Binds the template_vertical_10 layout, whose LinearLayout root must contain a ListViewPlus with
 * id hurt_promotions_listview. inflate builds the layout and hands the root to bind, which either
 * wraps the root and list or throws.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.ListViewPlus;
import com.mivivik.library.R;

public final class TemplateVertical10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewPlus hurtPromotionsListview;

  private TemplateVertical10Binding(@NonNull LinearLayout rootView,
      @NonNull ListViewPlus hurtPromotionsListview) {
    this.rootView = rootView;
    this.hurtPromotionsListview = hurtPromotionsListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVertical10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVertical10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.template_vertical_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVertical10Binding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed: the check and the throw sit
    // together.
    int id = R.id.hurt_promotions_listview;
    ListViewPlus hurtPromotionsListview = ViewBindings.findChildViewById(rootView, id);
    if (hurtPromotionsListview == null) {
      // Turns the id into its resource name so the failure names the view instead of a number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new TemplateVertical10Binding((LinearLayout) rootView, hurtPromotionsListview);
  }
}
