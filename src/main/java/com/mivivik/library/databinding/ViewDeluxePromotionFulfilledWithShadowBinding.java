/*
 * Wraps the fulfilled deluxe-promotion view in a CardView root and reuses its binding instead of
 * listing its children again. bind finds the nested view by id and delegates to
 * ViewDeluxePromotionFulfilledBinding.bind. Only then is the outer binding built.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewDeluxePromotionFulfilledWithShadowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ViewDeluxePromotionFulfilledBinding viewDeluxe;

  private ViewDeluxePromotionFulfilledWithShadowBinding(@NonNull CardView rootView,
      @NonNull ViewDeluxePromotionFulfilledBinding viewDeluxe) {
    this.rootView = rootView;
    this.viewDeluxe = viewDeluxe;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeluxePromotionFulfilledWithShadowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeluxePromotionFulfilledWithShadowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_deluxe_promotion_fulfilled_with_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeluxePromotionFulfilledWithShadowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewDeluxe;
      // Looked up as a plain View, because the nested binding, not this lookup, checks its type
      // and children.
      View viewDeluxe = ViewBindings.findChildViewById(rootView, id);
      if (viewDeluxe == null) {
        break missingId;
      }
      // Any failure inside the nested view is thrown by the inner bind and names an inner id such
      // as close_button. This block only reports a missing viewDeluxe. The inner bind also casts
      // this view to ConstraintLayout.
      ViewDeluxePromotionFulfilledBinding binding_viewDeluxe = ViewDeluxePromotionFulfilledBinding.bind(viewDeluxe);

      // The root must be a CardView for this cast to succeed.
      return new ViewDeluxePromotionFulfilledWithShadowBinding((CardView) rootView, binding_viewDeluxe
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
