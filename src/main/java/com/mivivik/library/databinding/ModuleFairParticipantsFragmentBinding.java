/*
 * Turns the module_fair_participants_fragment layout into one object holding a RecyclerView and a
 * TextView under a LinearLayout root. Both inflate overloads end in bind, which finds the two
 * children by id. If either is absent, bind throws and names the missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleFairParticipantsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView moduleFairPlanList;

  @NonNull
  public final TextView moduleFairPlanTitle;

  private ModuleFairParticipantsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView moduleFairPlanList, @NonNull TextView moduleFairPlanTitle) {
    this.rootView = rootView;
    this.moduleFairPlanList = moduleFairPlanList;
    this.moduleFairPlanTitle = moduleFairPlanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFairParticipantsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFairParticipantsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; any attachment happens in the next
    // step, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.module_fair_participants_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFairParticipantsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The RecyclerView id is checked before the TextView id, so a layout missing both reports
    // module_fair_plan_list.
    missingId: {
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

      return new ModuleFairParticipantsFragmentBinding((LinearLayout) rootView, moduleFairPlanList,
          moduleFairPlanTitle);
    }
    // Converts the id into its resource name, such as package:id/module_fair_plan_title, so the
    // exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
