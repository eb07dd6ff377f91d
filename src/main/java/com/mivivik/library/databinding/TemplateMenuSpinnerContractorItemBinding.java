/*
 * Binds the template_menu_spinner_contractor_item layout, a LinearLayout row holding three text
 * views and an image view named qrCode. inflate builds the tree, attaches it if asked, then calls
 * bind, which gathers the four children by id into final fields. A missing child or a root that is
 * not a LinearLayout makes bind throw instead of returning a partly filled binding.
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

public final class TemplateMenuSpinnerContractorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuShopAdress;

  @NonNull
  public final TextView menuShopName;

  @NonNull
  public final TextView menuShopShort;

  @NonNull
  public final ImageView qrCode;

  private TemplateMenuSpinnerContractorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView menuShopAdress, @NonNull TextView menuShopName,
      @NonNull TextView menuShopShort, @NonNull ImageView qrCode) {
    this.rootView = rootView;
    this.menuShopAdress = menuShopAdress;
    this.menuShopName = menuShopName;
    this.menuShopShort = menuShopShort;
    this.qrCode = qrCode;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateMenuSpinnerContractorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the row gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMenuSpinnerContractorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching
    // happens below, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.template_menu_spinner_contractor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMenuSpinnerContractorItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // id is overwritten before every lookup, so when a lookup returns null the break carries out
    // that child's id, for example qr_code when only the image is absent.
    missingId: {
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

      id = R.id.menu_shop_short;
      TextView menuShopShort = ViewBindings.findChildViewById(rootView, id);
      if (menuShopShort == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      return new TemplateMenuSpinnerContractorItemBinding((LinearLayout) rootView, menuShopAdress,
          menuShopName, menuShopShort, qrCode);
    }
    // Reached only through a break; the resource name of the missing id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
