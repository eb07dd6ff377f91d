/*
 * Binds the view_sales_rep layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * into nine typed child views. inflate creates the tree, and bind looks up each child by id, three
 * of them as AutoResizeTextView, then builds the object through the private constructor. The email
 * and phone entries are each bound as three separate fields: a holder, an icon and a text view.
 * The first id that cannot be found ends binding with a NullPointerException naming it.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.AutoResizeTextView;
import com.mivivik.library.R;

public final class ViewSalesRepBinding implements ViewBinding {
  /**
   * A LinearLayout here, so getRoot returns a LinearLayout and bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helpdeskType;

  @NonNull
  public final ImageView salesImage;

  /**
   * Declared as AutoResizeTextView, so the view with this id must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView salesRepEmail;

  @NonNull
  public final RelativeLayout salesRepEmailHolder;

  @NonNull
  public final ImageView salesRepEmailIcon;

  @NonNull
  public final AutoResizeTextView salesRepName;

  @NonNull
  public final AutoResizeTextView salesRepPhone;

  @NonNull
  public final RelativeLayout salesRepPhoneHolder;

  @NonNull
  public final ImageView salesRepPhoneIcon;

  /**
   * Private, so instances come only from bind, with all nine children already checked non-null.
   */
  private ViewSalesRepBinding(@NonNull LinearLayout rootView, @NonNull TextView helpdeskType,
      @NonNull ImageView salesImage, @NonNull AutoResizeTextView salesRepEmail,
      @NonNull RelativeLayout salesRepEmailHolder, @NonNull ImageView salesRepEmailIcon,
      @NonNull AutoResizeTextView salesRepName, @NonNull AutoResizeTextView salesRepPhone,
      @NonNull RelativeLayout salesRepPhoneHolder, @NonNull ImageView salesRepPhoneIcon) {
    this.rootView = rootView;
    this.helpdeskType = helpdeskType;
    this.salesImage = salesImage;
    this.salesRepEmail = salesRepEmail;
    this.salesRepEmailHolder = salesRepEmailHolder;
    this.salesRepEmailIcon = salesRepEmailIcon;
    this.salesRepName = salesRepName;
    this.salesRepPhone = salesRepPhone;
    this.salesRepPhoneHolder = salesRepPhoneHolder;
    this.salesRepPhoneIcon = salesRepPhoneIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSalesRepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSalesRepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The explicit addView below
    // attaches the view and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_sales_rep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSalesRepBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    // Nine lookups run in field order. If sales_rep_email_icon is missing, the first four succeed,
    // the fifth breaks out, and the remaining four are never searched.
    missingId: {
      id = R.id.helpdesk_type;
      TextView helpdeskType = ViewBindings.findChildViewById(rootView, id);
      if (helpdeskType == null) {
        break missingId;
      }

      id = R.id.sales_image;
      ImageView salesImage = ViewBindings.findChildViewById(rootView, id);
      if (salesImage == null) {
        break missingId;
      }

      id = R.id.sales_rep_email;
      AutoResizeTextView salesRepEmail = ViewBindings.findChildViewById(rootView, id);
      if (salesRepEmail == null) {
        break missingId;
      }

      id = R.id.sales_rep_email_holder;
      RelativeLayout salesRepEmailHolder = ViewBindings.findChildViewById(rootView, id);
      if (salesRepEmailHolder == null) {
        break missingId;
      }

      id = R.id.sales_rep_email_icon;
      ImageView salesRepEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (salesRepEmailIcon == null) {
        break missingId;
      }

      id = R.id.sales_rep_name;
      AutoResizeTextView salesRepName = ViewBindings.findChildViewById(rootView, id);
      if (salesRepName == null) {
        break missingId;
      }

      id = R.id.sales_rep_phone;
      AutoResizeTextView salesRepPhone = ViewBindings.findChildViewById(rootView, id);
      if (salesRepPhone == null) {
        break missingId;
      }

      id = R.id.sales_rep_phone_holder;
      RelativeLayout salesRepPhoneHolder = ViewBindings.findChildViewById(rootView, id);
      if (salesRepPhoneHolder == null) {
        break missingId;
      }

      id = R.id.sales_rep_phone_icon;
      ImageView salesRepPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (salesRepPhoneIcon == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type throws ClassCastException after all nine
      // children have been found.
      return new ViewSalesRepBinding((LinearLayout) rootView, helpdeskType, salesImage,
          salesRepEmail, salesRepEmailHolder, salesRepEmailIcon, salesRepName, salesRepPhone,
          salesRepPhoneHolder, salesRepPhoneIcon);
    }
    // The id becomes a package:id/entry name. A missing sales_rep_phone, for example, gives
    // "Missing required view with ID: <package>:id/sales_rep_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
