/*
 * Binds layout template_menu_main, a LinearLayout root, to five required children: a header text
 * view, a back button, a FrameLayout container, a nested LinearLayout header and a ListView.
 * inflate builds the tree and passes it to bind. bind resolves the children in order from
 * l_header_text to mod_menu_content and throws NullPointerException naming the first one absent,
 * so callers only ever receive a binding whose five fields are all set.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateMenuMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lHeaderText;

  @NonNull
  public final Button lMenuGoBack;

  @NonNull
  public final FrameLayout lMenuTopContainer;

  /**
   * Found by id under the root, so it is a nested LinearLayout and never the root itself.
   */
  @NonNull
  public final LinearLayout lMenuTopHeader;

  @NonNull
  public final ListView modMenuContent;

  private TemplateMenuMainBinding(@NonNull LinearLayout rootView, @NonNull TextView lHeaderText,
      @NonNull Button lMenuGoBack, @NonNull FrameLayout lMenuTopContainer,
      @NonNull LinearLayout lMenuTopHeader, @NonNull ListView modMenuContent) {
    this.rootView = rootView;
    this.lHeaderText = lHeaderText;
    this.lMenuGoBack = lMenuGoBack;
    this.lMenuTopContainer = lMenuTopContainer;
    this.lMenuTopHeader = lMenuTopHeader;
    this.modMenuContent = modMenuContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; the addView below does the attaching and
    // fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.template_menu_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMenuMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // Order matters for the report: with l_menu_go_back and mod_menu_content both absent, only
      // l_menu_go_back is named.
      id = R.id.l_header_text;
      TextView lHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (lHeaderText == null) {
        break missingId;
      }

      id = R.id.l_menu_go_back;
      Button lMenuGoBack = ViewBindings.findChildViewById(rootView, id);
      if (lMenuGoBack == null) {
        break missingId;
      }

      id = R.id.l_menu_top_container;
      FrameLayout lMenuTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (lMenuTopContainer == null) {
        break missingId;
      }

      id = R.id.l_menu_top_header;
      LinearLayout lMenuTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (lMenuTopHeader == null) {
        break missingId;
      }

      id = R.id.mod_menu_content;
      // The generic result is cast to ListView on assignment, so another view class under
      // mod_menu_content throws ClassCastException here.
      ListView modMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (modMenuContent == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root fails this cast.
      return new TemplateMenuMainBinding((LinearLayout) rootView, lHeaderText, lMenuGoBack,
          lMenuTopContainer, lMenuTopHeader, modMenuContent);
    }
    // id holds the last id attempted; getResourceName expands it to a full name, for example the
    // one for R.id.mod_menu_content when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
