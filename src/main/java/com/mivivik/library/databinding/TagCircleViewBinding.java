/*
 * Binds the tag_circle_view layout, a RelativeLayout root with two required children. inflate
 * creates the tree and passes its root to bind. bind resolves both children by id and builds the
 * binding, or throws if either one is absent.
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

public final class TagCircleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View circleBackground;

  @NonNull
  public final TextView tagTxt;

  private TagCircleViewBinding(@NonNull RelativeLayout rootView, @NonNull View circleBackground,
      @NonNull TextView tagTxt) {
    this.rootView = rootView;
    this.circleBackground = circleBackground;
    this.tagTxt = tagTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagCircleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on parent
   * otherwise. Inflating with attachment off keeps root equal to the layout's own root, which bind
   * expects.
   */
  @NonNull
  public static TagCircleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_circle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagCircleViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on a miss, id holds the missing view's id.
    int id;
    // The labelled block acts as an early exit: any failed lookup breaks out to the throw below
    // with id still naming that view.
    missingId: {
      id = R.id.circle_background;
      // There is no cast, so a view of any type with this id is accepted.
      View circleBackground = ViewBindings.findChildViewById(rootView, id);
      if (circleBackground == null) {
        break missingId;
      }

      id = R.id.tag_txt;
      TextView tagTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagTxt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new TagCircleViewBinding((RelativeLayout) rootView, circleBackground, tagTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
