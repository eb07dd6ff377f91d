/*
 * Binds module_tabview_tab_element, a RelativeLayout root with two AutoResizeTextView labels and a
 * plain View, all looked up by id. inflate creates the tree and hands it to bind, which checks the
 * children in the order desc, selection, title. It constructs the binding only when all three are
 * found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.AutoResizeTextView;
import com.mivivik.library.R;

public final class ModuleTabviewTabElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoResizeTextView modTabDesc;

  /**
   * Typed as plain View, so any view class under mod_tab_selection is accepted.
   */
  @NonNull
  public final View modTabSelection;

  @NonNull
  public final AutoResizeTextView modTabTitle;

  @NonNull
  public final RelativeLayout moduleContent;

  /**
   * Reachable only from bind; moduleContent and rootView receive the same object.
   */
  private ModuleTabviewTabElementBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoResizeTextView modTabDesc, @NonNull View modTabSelection,
      @NonNull AutoResizeTextView modTabTitle, @NonNull RelativeLayout moduleContent) {
    this.rootView = rootView;
    this.modTabDesc = modTabDesc;
    this.modTabSelection = modTabSelection;
    this.modTabTitle = modTabTitle;
    this.moduleContent = moduleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTabviewTabElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTabviewTabElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and only when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.module_tabview_tab_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTabviewTabElementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception below.
    int id;
    missingId: {
      id = R.id.mod_tab_desc;
      AutoResizeTextView modTabDesc = ViewBindings.findChildViewById(rootView, id);
      if (modTabDesc == null) {
        break missingId;
      }

      id = R.id.mod_tab_selection;
      View modTabSelection = ViewBindings.findChildViewById(rootView, id);
      if (modTabSelection == null) {
        break missingId;
      }

      id = R.id.mod_tab_title;
      AutoResizeTextView modTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (modTabTitle == null) {
        break missingId;
      }

      // module_content is the root's own id, so the root is reused rather than searched for among
      // its descendants.
      RelativeLayout moduleContent = (RelativeLayout) rootView;

      return new ModuleTabviewTabElementBinding((RelativeLayout) rootView, modTabDesc,
          modTabSelection, modTabTitle, moduleContent);
    }
    // E.g. with mod_tab_desc present but mod_tab_selection absent, the second break fires and this
    // names mod_tab_selection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
