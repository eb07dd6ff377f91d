/*
 * Binds layout template_menu_contractor_item, a RelativeLayout root with four required text views,
 * to typed final fields. Either inflate overload funnels into bind. bind resolves
 * menu_shop_adress, menu_shop_name, menu_shop_number and menu_shop_short in that order and throws
 * NullPointerException naming the first one not found.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateMenuContractorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView menuShopAdress;

  @NonNull
  public final TextView menuShopName;

  @NonNull
  public final TextView menuShopNumber;

  @NonNull
  public final TextView menuShopShort;

  private TemplateMenuContractorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView menuShopAdress, @NonNull TextView menuShopName,
      @NonNull TextView menuShopNumber, @NonNull TextView menuShopShort) {
    this.rootView = rootView;
    this.menuShopAdress = menuShopAdress;
    this.menuShopName = menuShopName;
    this.menuShopNumber = menuShopNumber;
    this.menuShopShort = menuShopShort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMenuContractorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMenuContractorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only shapes the root's layout params; the explicit addView
    // below attaches it and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_menu_contractor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMenuContractorItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // Only the earliest failure is reported: if menu_shop_name and menu_shop_short are both
      // absent, the message names menu_shop_name.
      id = R.id.menu_shop_adress;
      TextView menuShopAdress = ViewBindings.findChildViewById(rootView, id);
      if (menuShopAdress == null) {
        break missingId;
      }

      id = R.id.menu_shop_name;
      TextView menuShopName = ViewBindings.findChildViewById(rootView, id);
      if (menuShopName == null) {
        break missingId;
      }

      id = R.id.menu_shop_number;
      TextView menuShopNumber = ViewBindings.findChildViewById(rootView, id);
      if (menuShopNumber == null) {
        break missingId;
      }

      id = R.id.menu_shop_short;
      TextView menuShopShort = ViewBindings.findChildViewById(rootView, id);
      if (menuShopShort == null) {
        break missingId;
      }

      // All four text views were found; the cast requires the layout root to be a RelativeLayout.
      return new TemplateMenuContractorItemBinding((RelativeLayout) rootView, menuShopAdress,
          menuShopName, menuShopNumber, menuShopShort);
    }
    // Example: if the first three lookups succeed and menu_shop_short fails, id equals
    // R.id.menu_shop_short and its full name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
