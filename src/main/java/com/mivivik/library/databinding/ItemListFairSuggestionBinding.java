/*
 * Binds the item_list_fair_suggestion layout: a RelativeLayout root, two ImageViews and a
 * TextView, each found by ID. Both inflate overloads build the tree from the layout and delegate
 * to bind. bind performs all three lookups once and yields an immutable binding, or throws naming
 * the first child it did not find.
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

public final class ItemListFairSuggestionBinding implements ViewBinding {
  /**
   * Private; getRoot returns this same RelativeLayout, the view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView modeInFind;

  @NonNull
  public final ImageView modeInStory;

  @NonNull
  public final TextView suggestion;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private ItemListFairSuggestionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView modeInFind, @NonNull ImageView modeInStory,
      @NonNull TextView suggestion) {
    this.rootView = rootView;
    this.modeInFind = modeInFind;
    this.modeInStory = modeInStory;
    this.suggestion = suggestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFairSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFairSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. A true attachToParent
    // triggers addView below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_list_fair_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFairSuggestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The checks run in the order modeInFind, modeInStory, suggestion. If both images are found
    // but the text is missing, id ends as R.id.suggestion and that name is reported.
    missingId: {
      id = R.id.modeInFind;
      ImageView modeInFind = ViewBindings.findChildViewById(rootView, id);
      if (modeInFind == null) {
        break missingId;
      }

      id = R.id.modeInStory;
      ImageView modeInStory = ViewBindings.findChildViewById(rootView, id);
      if (modeInStory == null) {
        break missingId;
      }

      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemListFairSuggestionBinding((RelativeLayout) rootView, modeInFind, modeInStory,
          suggestion);
    }
    // Converts the failed integer ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
