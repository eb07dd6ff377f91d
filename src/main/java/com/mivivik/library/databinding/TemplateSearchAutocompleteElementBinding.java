/*
 * Binds the template_search_autocomplete_element layout. inflate builds the view tree under a
 * RelativeLayout root, and bind resolves four child views by id, returning a binding whose public
 * fields point at them. A lookup that finds nothing stops binding at once and raises a
 * NullPointerException carrying that id's resource name, so callers never get a partly filled
 * instance.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateSearchAutocompleteElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View footer;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView lCategory;

  @NonNull
  public final TextView title;

  private TemplateSearchAutocompleteElementBinding(@NonNull RelativeLayout rootView,
      @NonNull View footer, @NonNull ImageView imgArrow, @NonNull TextView lCategory,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.footer = footer;
    this.imgArrow = imgArrow;
    this.lCategory = lCategory;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSearchAutocompleteElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSearchAutocompleteElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflated root, not the parent, is always what
    // bind receives.
    View root = inflater.inflate(R.layout.template_search_autocomplete_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSearchAutocompleteElementBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run footer, img_arrow, l_category, title. id is updated before each one so that
      // the error path reports the first view that is absent.
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.l_category;
      TextView lCategory = ViewBindings.findChildViewById(rootView, id);
      if (lCategory == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all lookups, so a missing view is
      // reported before a wrong root type could surface as a ClassCastException.
      return new TemplateSearchAutocompleteElementBinding((RelativeLayout) rootView, footer,
          imgArrow, lCategory, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
