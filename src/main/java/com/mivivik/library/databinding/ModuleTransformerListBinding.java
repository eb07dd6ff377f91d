/*
 * Binds module_transformer_list: a RelativeLayout root holding a filter Button, two ListViewPlus
 * views, a header container with its text, an empty-list message, an inner RelativeLayout content
 * area and an ImageButton. inflate builds the tree and passes it to bind, which looks up the eight
 * children in a fixed order and builds the binding only if all are present. The first absent one
 * stops binding with a NullPointerException naming its resource. The content area,
 * mod_transformer_content, is a separate child found by lookup, not the root itself.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.ListViewPlus;
import com.mivivik.library.R;

public final class ModuleTransformerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button filter;

  /**
   * Same ListViewPlus type as listView; both are required, so a layout holding only one of them
   * cannot bind.
   */
  @NonNull
  public final ListViewPlus gridView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView lNoProductsMsg;

  @NonNull
  public final ListViewPlus listView;

  /**
   * Found by lookup, so it is a descendant of the root and a different object from getRoot.
   */
  @NonNull
  public final RelativeLayout modTransformerContent;

  @NonNull
  public final ImageButton switchContent;

  /**
   * Private; every argument comes from a successful lookup in bind.
   */
  private ModuleTransformerListBinding(@NonNull RelativeLayout rootView, @NonNull Button filter,
      @NonNull ListViewPlus gridView, @NonNull LinearLayout headerContainer,
      @NonNull TextView headerText, @NonNull TextView lNoProductsMsg,
      @NonNull ListViewPlus listView, @NonNull RelativeLayout modTransformerContent,
      @NonNull ImageButton switchContent) {
    this.rootView = rootView;
    this.filter = filter;
    this.gridView = gridView;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.lNoProductsMsg = lNoProductsMsg;
    this.listView = listView;
    this.modTransformerContent = modTransformerContent;
    this.switchContent = switchContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTransformerListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTransformerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the root take the parent's layout
    // params while addView stays under this method's control.
    View root = inflater.inflate(R.layout.module_transformer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTransformerListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the exception below.
    int id;
    // The block ends in return, so falling out of it happens only through break.
    missingId: {
      id = R.id.filter;
      Button filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.grid_view;
      ListViewPlus gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.l_no_products_msg;
      TextView lNoProductsMsg = ViewBindings.findChildViewById(rootView, id);
      if (lNoProductsMsg == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListViewPlus listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Checked after list_view; if both were missing, list_view would be the id reported.
      id = R.id.mod_transformer_content;
      RelativeLayout modTransformerContent = ViewBindings.findChildViewById(rootView, id);
      if (modTransformerContent == null) {
        break missingId;
      }

      id = R.id.switch_content;
      ImageButton switchContent = ViewBindings.findChildViewById(rootView, id);
      if (switchContent == null) {
        break missingId;
      }

      // The root cast comes last, after all eight lookups, so a wrong root type is reported only
      // when every child is present.
      return new ModuleTransformerListBinding((RelativeLayout) rootView, filter, gridView,
          headerContainer, headerText, lNoProductsMsg, listView, modTransformerContent,
          switchContent);
    }
    // getResourceName turns the int id into its package:id/entry name; e.g. a missing
    // switch_content yields a message ending in id/switch_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
