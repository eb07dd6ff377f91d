/*
 * Binds the delivery schedule tab layout to typed fields, so callers reach its seven child views
 * without repeated id lookups. Both inflate overloads lead into bind. bind looks up each child by
 * id in a fixed order. It then either builds an instance holding all of them or throws, naming the
 * first id that was absent. Instances come only from bind through the private constructor, so
 * every public field is set and non-null once an object exists.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Holds references only and keeps no other state; the fields are final, so binding a different
 * root view needs a new instance.
 */
public final class PageDeliveryScheduleTabBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed through getRoot with its
   * RelativeLayout type rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView pageDeliveryScheduleTabDateHeader;

  @NonNull
  public final AppCompatTextView pageDeliveryScheduleTabDateSubheader;

  @NonNull
  public final LinearLayout pageDeliveryScheduleTabHeader;

  @NonNull
  public final LinearLayout pageDeliveryScheduleTabNext;

  @NonNull
  public final TextView pageDeliveryScheduleTabNoItemsInfo;

  @NonNull
  public final LinearLayout pageDeliveryScheduleTabPrev;

  @NonNull
  public final RecyclerView pageDeliveryScheduleTabRecycler;

  /**
   * Private, so bind is the only way to create an instance; it just stores the references bind
   * found.
   */
  private PageDeliveryScheduleTabBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView pageDeliveryScheduleTabDateHeader,
      @NonNull AppCompatTextView pageDeliveryScheduleTabDateSubheader,
      @NonNull LinearLayout pageDeliveryScheduleTabHeader,
      @NonNull LinearLayout pageDeliveryScheduleTabNext,
      @NonNull TextView pageDeliveryScheduleTabNoItemsInfo,
      @NonNull LinearLayout pageDeliveryScheduleTabPrev,
      @NonNull RecyclerView pageDeliveryScheduleTabRecycler) {
    this.rootView = rootView;
    this.pageDeliveryScheduleTabDateHeader = pageDeliveryScheduleTabDateHeader;
    this.pageDeliveryScheduleTabDateSubheader = pageDeliveryScheduleTabDateSubheader;
    this.pageDeliveryScheduleTabHeader = pageDeliveryScheduleTabHeader;
    this.pageDeliveryScheduleTabNext = pageDeliveryScheduleTabNext;
    this.pageDeliveryScheduleTabNoItemsInfo = pageDeliveryScheduleTabNoItemsInfo;
    this.pageDeliveryScheduleTabPrev = pageDeliveryScheduleTabPrev;
    this.pageDeliveryScheduleTabRecycler = pageDeliveryScheduleTabRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params derived from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static PageDeliveryScheduleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater can build layout params for the root from that parent.
   * attachToParent true needs a non-null parent, because the view is then added to it directly.
   */
  @NonNull
  public static PageDeliveryScheduleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below. That way bind receives
    // the layout's own root; inflate would return the parent instead if it did the attaching.
    View root = inflater.inflate(R.layout.page_delivery_schedule_tab, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a RelativeLayout containing all seven ids. A missing id ends in
   * NullPointerException, and a root of another type ends in ClassCastException at the final cast.
   */
  @NonNull
  public static PageDeliveryScheduleTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed; the only other way out is returning the binding.
    missingId: {
      // Lookups run in this order, so when several views are absent the message names the
      // earliest. For example, with both page_delivery_schedule_tab_next and
      // page_delivery_schedule_tab_recycler missing, the lookup for next fails first and the
      // recycler is never searched.
      id = R.id.page_delivery_schedule_tab_date_header;
      AppCompatTextView pageDeliveryScheduleTabDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageDeliveryScheduleTabDateHeader == null) {
        break missingId;
      }

      id = R.id.page_delivery_schedule_tab_date_subheader;
      AppCompatTextView pageDeliveryScheduleTabDateSubheader = ViewBindings.findChildViewById(rootView, id);
      if (pageDeliveryScheduleTabDateSubheader == null) {
        break missingId;
      }

      id = R.id.page_delivery_schedule_tab_header;
      LinearLayout pageDeliveryScheduleTabHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageDeliveryScheduleTabHeader == null) {
        break missingId;
      }

      id = R.id.page_delivery_schedule_tab_next;
      LinearLayout pageDeliveryScheduleTabNext = ViewBindings.findChildViewById(rootView, id);
      if (pageDeliveryScheduleTabNext == null) {
        break missingId;
      }

      id = R.id.page_delivery_schedule_tab_no_items_info;
      TextView pageDeliveryScheduleTabNoItemsInfo = ViewBindings.findChildViewById(rootView, id);
      if (pageDeliveryScheduleTabNoItemsInfo == null) {
        break missingId;
      }

      id = R.id.page_delivery_schedule_tab_prev;
      LinearLayout pageDeliveryScheduleTabPrev = ViewBindings.findChildViewById(rootView, id);
      if (pageDeliveryScheduleTabPrev == null) {
        break missingId;
      }

      id = R.id.page_delivery_schedule_tab_recycler;
      RecyclerView pageDeliveryScheduleTabRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageDeliveryScheduleTabRecycler == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout's root element
      // to be a RelativeLayout.
      return new PageDeliveryScheduleTabBinding((RelativeLayout) rootView,
          pageDeliveryScheduleTabDateHeader, pageDeliveryScheduleTabDateSubheader,
          pageDeliveryScheduleTabHeader, pageDeliveryScheduleTabNext,
          pageDeliveryScheduleTabNoItemsInfo, pageDeliveryScheduleTabPrev,
          pageDeliveryScheduleTabRecycler);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, so the
    // message ends in id/page_delivery_schedule_tab_prev rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out through inflate to whichever caller created
    // the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
