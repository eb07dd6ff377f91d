/*
 * Binds the page_complaints_search_item layout: a RelativeLayout root with a
 * complaints_search_edit_text EditText and a complaints_search_icon ImageView. Both inflate
 * overloads feed bind, which looks up the edit text first and the icon second. It returns a
 * binding with all references non-null, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageComplaintsSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText complaintsSearchEditText;

  @NonNull
  public final ImageView complaintsSearchIcon;

  private PageComplaintsSearchItemBinding(@NonNull RelativeLayout rootView,
                                          @NonNull EditText complaintsSearchEditText,
                                          @NonNull ImageView complaintsSearchIcon) {
    this.rootView = rootView;
    this.complaintsSearchEditText = complaintsSearchEditText;
    this.complaintsSearchIcon = complaintsSearchIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageComplaintsSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageComplaintsSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent without
    // adding it. The addView below adds it when asked, and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.page_complaints_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageComplaintsSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.complaints_search_edit_text;
      EditText complaintsSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (complaintsSearchEditText == null) {
        break missingId;
      }

      // id is overwritten only after the edit text is found. So a missing edit text reports
      // complaints_search_edit_text, and a missing icon reports complaints_search_icon.
      id = R.id.complaints_search_icon;
      ImageView complaintsSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (complaintsSearchIcon == null) {
        break missingId;
      }

      return new PageComplaintsSearchItemBinding((RelativeLayout) rootView,
          complaintsSearchEditText, complaintsSearchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
