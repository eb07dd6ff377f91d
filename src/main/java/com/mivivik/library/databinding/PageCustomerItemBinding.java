/*
 * Binds the page_customer_item layout: a LinearLayout root holding three ImageViews
 * (service_assistant_mail, service_assistant_phone, service_assistant_sms) and two TextViews
 * (textView, textView4). inflate creates the tree and always finishes in bind, which resolves the
 * five ids in that order and returns a binding only when all are present. The first missing id
 * stops the search and is reported by name in a NullPointerException, so later ids are never
 * checked after a failure.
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

public final class PageCustomerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView serviceAssistantMail;

  @NonNull
  public final ImageView serviceAssistantPhone;

  @NonNull
  public final ImageView serviceAssistantSms;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  private PageCustomerItemBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageView serviceAssistantMail,
                                  @NonNull ImageView serviceAssistantPhone,
                                  @NonNull ImageView serviceAssistantSms, @NonNull TextView textView,
                                  @NonNull TextView textView4) {
    this.rootView = rootView;
    this.serviceAssistantMail = serviceAssistantMail;
    this.serviceAssistantPhone = serviceAssistantPhone;
    this.serviceAssistantSms = serviceAssistantSms;
    this.textView = textView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater. Attaching, when requested, is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.page_customer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCustomerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup. For example, if the phone and sms icons are both
      // missing, id is service_assistant_phone at the break, and only that name appears in the
      // message.
      id = R.id.service_assistant_mail;
      ImageView serviceAssistantMail = ViewBindings.findChildViewById(rootView, id);
      if (serviceAssistantMail == null) {
        break missingId;
      }

      id = R.id.service_assistant_phone;
      ImageView serviceAssistantPhone = ViewBindings.findChildViewById(rootView, id);
      if (serviceAssistantPhone == null) {
        break missingId;
      }

      id = R.id.service_assistant_sms;
      ImageView serviceAssistantSms = ViewBindings.findChildViewById(rootView, id);
      if (serviceAssistantSms == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This is the last lookup; only when it also succeeds does control reach the constructor.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The arguments follow the lookup order, and the cast requires a LinearLayout root.
      return new PageCustomerItemBinding((LinearLayout) rootView, serviceAssistantMail,
          serviceAssistantPhone, serviceAssistantSms, textView, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
