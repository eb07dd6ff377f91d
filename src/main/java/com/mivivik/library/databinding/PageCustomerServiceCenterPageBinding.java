/*
 * Holds typed references to the views of the customer service center page, a layout whose root is
 * a LinearLayout. Both inflate overloads build the view tree from
 * R.layout.page_customer_service_center_page and pass its root to bind. bind looks up fifteen
 * required descendants by id and hands them, with the root, to the private constructor. Every
 * field is final and set once, so a caller gets either a binding with each reference filled or an
 * exception from bind.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.R;

/**
 * Objects come only from bind, because the constructor is private and both inflate overloads end
 * in bind; binding one root twice gives two objects that share the same view instances.
 */
public final class PageCustomerServiceCenterPageBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it typed as LinearLayout, narrower than the View the
   * ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout pageCustomerChat;

  @NonNull
  public final RelativeLayout pageCustomerCircleChatWrapper;

  @NonNull
  public final RelativeLayout pageCustomerCircleComplaintsWrapper;

  @NonNull
  public final ImageView pageCustomerCircleImageChat;

  @NonNull
  public final ImageView pageCustomerCircleImageChatInside;

  @NonNull
  public final ImageView pageCustomerCircleImageComplaints;

  @NonNull
  public final ImageView pageCustomerCircleImageComplaintsInside;

  @NonNull
  public final ImageView pageCustomerCircleImageWrite;

  @NonNull
  public final ImageView pageCustomerCircleImageWriteInside;

  @NonNull
  public final RelativeLayout pageCustomerCircleWriteWrapper;

  @NonNull
  public final RelativeLayout pageCustomerComplaints;

  @NonNull
  public final RelativeLayout pageCustomerEmail;

  /**
   * Typed as the project's own TopBar view; a view of another class under
   * R.id.page_customer_top_bar makes the assignment in bind throw ClassCastException instead of
   * being reported as missing.
   */
  @NonNull
  public final TopBar pageCustomerTopBar;

  @NonNull
  public final ImageView serviceHelplineMail;

  @NonNull
  public final ImageView serviceHelplinePhone;

  private PageCustomerServiceCenterPageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout pageCustomerChat,
      @NonNull RelativeLayout pageCustomerCircleChatWrapper,
      @NonNull RelativeLayout pageCustomerCircleComplaintsWrapper,
      @NonNull ImageView pageCustomerCircleImageChat,
      @NonNull ImageView pageCustomerCircleImageChatInside,
      @NonNull ImageView pageCustomerCircleImageComplaints,
      @NonNull ImageView pageCustomerCircleImageComplaintsInside,
      @NonNull ImageView pageCustomerCircleImageWrite,
      @NonNull ImageView pageCustomerCircleImageWriteInside,
      @NonNull RelativeLayout pageCustomerCircleWriteWrapper,
      @NonNull RelativeLayout pageCustomerComplaints,
      @NonNull RelativeLayout pageCustomerEmail,
      @NonNull TopBar pageCustomerTopBar,
      @NonNull ImageView serviceHelplineMail,
      @NonNull ImageView serviceHelplinePhone) {
    this.rootView = rootView;
    this.pageCustomerChat = pageCustomerChat;
    this.pageCustomerCircleChatWrapper = pageCustomerCircleChatWrapper;
    this.pageCustomerCircleComplaintsWrapper = pageCustomerCircleComplaintsWrapper;
    this.pageCustomerCircleImageChat = pageCustomerCircleImageChat;
    this.pageCustomerCircleImageChatInside = pageCustomerCircleImageChatInside;
    this.pageCustomerCircleImageComplaints = pageCustomerCircleImageComplaints;
    this.pageCustomerCircleImageComplaintsInside = pageCustomerCircleImageComplaintsInside;
    this.pageCustomerCircleImageWrite = pageCustomerCircleImageWrite;
    this.pageCustomerCircleImageWriteInside = pageCustomerCircleImageWriteInside;
    this.pageCustomerCircleWriteWrapper = pageCustomerCircleWriteWrapper;
    this.pageCustomerComplaints = pageCustomerComplaints;
    this.pageCustomerEmail = pageCustomerEmail;
    this.pageCustomerTopBar = pageCustomerTopBar;
    this.serviceHelplineMail = serviceHelplineMail;
    this.serviceHelplinePhone = serviceHelplinePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static PageCustomerServiceCenterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCustomerServiceCenterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns the
    // parent instead of the layout's root, and bind would then be handed the wrong view; the
    // parent still serves to build layout params for the root.
    View root = inflater.inflate(R.layout.page_customer_service_center_page, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception comes after the root
    // is already in parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all fifteen ids, not only one produced by inflate, but the
   * root itself must be a LinearLayout for the cast before the constructor call to succeed.
   */
  @NonNull
  public static PageCustomerServiceCenterPageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run in this fixed order and stop at the first failure, so later ids are never looked
    // up; if both page_customer_email and service_helpline_phone are absent, the error names only
    // page_customer_email.
    missingId: {
      id = R.id.page_customer_chat;
      // findChildViewById searches the views under rootView and returns the match as whatever type
      // the variable has, so a view with this id but another class fails with ClassCastException
      // here, not with the missing-view error.
      RelativeLayout pageCustomerChat = ViewBindings.findChildViewById(rootView, id);
      if (pageCustomerChat == null) {
        break missingId;
      }

      id = R.id.page_customer_circle_chat_wrapper;
      RelativeLayout pageCustomerCircleChatWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pageCustomerCircleChatWrapper == null) {
        break missingId;
      }

      id = R.id.page_customer_circle_complaints_wrapper;
      RelativeLayout pageCustomerCircleComplaintsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pageCustomerCircleComplaintsWrapper == null) {
        break missingId;
      }

      id = R.id.page_customer_circle_image_chat;
      ImageView pageCustomerCircleImageChat = ViewBindings.findChildViewById(rootView, id);
      if (pageCustomerCircleImageChat == null) {
        break missingId;
      }

      id = R.id.page_customer_circle_image_chat_inside;
      ImageView pageCustomerCircleImageChatInside = ViewBindings.findChildViewById(rootView, id);
      if (pageCustomerCircleImageChatInside == null) {
        break missingId;
      }

      id = R.id.page_customer_circle_image_complaints;
      ImageView pageCustomerCircleImageComplaints = ViewBindings.findChildViewById(rootView, id);
      if (pageCustomerCircleImageComplaints == null) {
        break missingId;
      }

      id = R.id.page_customer_circle_image_complaints_inside;
      ImageView pageCustomerCircleImageComplaintsInside = ViewBindings.findChildViewById(rootView, id);
      if (pageCustomerCircleImageComplaintsInside == null) {
        break missingId;
      }

      id = R.id.page_customer_circle_image_write;
      ImageView pageCustomerCircleImageWrite = ViewBindings.findChildViewById(rootView, id);
      if (pageCustomerCircleImageWrite == null) {
        break missingId;
      }

      id = R.id.page_customer_circle_image_write_inside;
      ImageView pageCustomerCircleImageWriteInside = ViewBindings.findChildViewById(rootView, id);
      if (pageCustomerCircleImageWriteInside == null) {
        break missingId;
      }

      id = R.id.page_customer_circle_write_wrapper;
      RelativeLayout pageCustomerCircleWriteWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pageCustomerCircleWriteWrapper == null) {
        break missingId;
      }

      id = R.id.page_customer_complaints;
      RelativeLayout pageCustomerComplaints = ViewBindings.findChildViewById(rootView, id);
      if (pageCustomerComplaints == null) {
        break missingId;
      }

      id = R.id.page_customer_email;
      RelativeLayout pageCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (pageCustomerEmail == null) {
        break missingId;
      }

      id = R.id.page_customer_top_bar;
      TopBar pageCustomerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageCustomerTopBar == null) {
        break missingId;
      }

      id = R.id.service_helpline_mail;
      ImageView serviceHelplineMail = ViewBindings.findChildViewById(rootView, id);
      if (serviceHelplineMail == null) {
        break missingId;
      }

      id = R.id.service_helpline_phone;
      ImageView serviceHelplinePhone = ViewBindings.findChildViewById(rootView, id);
      if (serviceHelplinePhone == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views.
      return new PageCustomerServiceCenterPageBinding((LinearLayout) rootView, pageCustomerChat,
          pageCustomerCircleChatWrapper, pageCustomerCircleComplaintsWrapper,
          pageCustomerCircleImageChat, pageCustomerCircleImageChatInside,
          pageCustomerCircleImageComplaints, pageCustomerCircleImageComplaintsInside,
          pageCustomerCircleImageWrite, pageCustomerCircleImageWriteInside,
          pageCustomerCircleWriteWrapper, pageCustomerComplaints, pageCustomerEmail,
          pageCustomerTopBar, serviceHelplineMail, serviceHelplinePhone);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, giving a
    // message such as Missing required view with ID: <package>:id/page_customer_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
