/*
 * Binds template_fair_plan, a LinearLayout root with an ImageView, a RecyclerView and a title
 * TextView under module_fair_plan_ ids. inflate creates the tree and calls bind, which finds the
 * three views in the order image, list, title and throws naming the first absent id. The
 * RecyclerView is only exposed here. No adapter or layout manager is set in this class, so callers
 * must attach those before it shows any items.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateFairPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moduleFairPlanImage;

  /**
   * Assigned from a generic lookup, so a view at module_fair_plan_list that is not a RecyclerView
   * throws ClassCastException in bind.
   */
  @NonNull
  public final RecyclerView moduleFairPlanList;

  @NonNull
  public final TextView moduleFairPlanTitle;

  private TemplateFairPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moduleFairPlanImage, @NonNull RecyclerView moduleFairPlanList,
      @NonNull TextView moduleFairPlanTitle) {
    this.rootView = rootView;
    this.moduleFairPlanImage = moduleFairPlanImage;
    this.moduleFairPlanList = moduleFairPlanList;
    this.moduleFairPlanTitle = moduleFairPlanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFairPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFairPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_fair_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFairPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.module_fair_plan_image;
      ImageView moduleFairPlanImage = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairPlanImage == null) {
        break missingId;
      }

      id = R.id.module_fair_plan_list;
      RecyclerView moduleFairPlanList = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairPlanList == null) {
        break missingId;
      }

      id = R.id.module_fair_plan_title;
      TextView moduleFairPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleFairPlanTitle == null) {
        break missingId;
      }

      return new TemplateFairPlanBinding((LinearLayout) rootView, moduleFairPlanImage,
          moduleFairPlanList, moduleFairPlanTitle);
    }
    // Turns the failing id into its full resource name, so the message identifies the view even
    // though only an int was tracked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
