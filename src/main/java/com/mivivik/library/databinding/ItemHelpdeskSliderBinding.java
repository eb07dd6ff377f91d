/*
 * Binds the item_helpdesk_slider layout, whose root must be a RelativeLayout, to typed references
 * for a TabLayout, a plain View and a ViewPager. inflate builds the tree without attaching it,
 * optionally adds it to the parent, and hands the root to bind. bind resolves each child by ID and
 * fails fast on the first one that is absent.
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
import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.R;
import com.google.android.material.tabs.TabLayout;

public final class ItemHelpdeskSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout dots;

  @NonNull
  public final View line;

  @NonNull
  public final ViewPager pager;

  private ItemHelpdeskSliderBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout dots,
      @NonNull View line, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.dots = dots;
    this.line = line;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpdeskSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpdeskSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.item_helpdesk_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpdeskSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dots;
      // ViewBindings.findChildViewById searches below rootView but skips the root itself, so an ID
      // placed on the root counts as missing here.
      TabLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ItemHelpdeskSliderBinding((RelativeLayout) rootView, dots, line, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
