/*
 * Binds the item_list_suggestion layout, a ConstraintLayout root with a Guideline and two
 * TextViews. bind looks up the three children in order and throws a NullPointerException naming
 * the first one it cannot find. The root itself is also kept as a second field, so two fields
 * refer to the same view.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemListSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline itemListSuggestionGuide;

  @NonNull
  public final TextView suggestion;

  @NonNull
  public final TextView suggestionCategory;

  /**
   * Points to the same object as rootView; it is the root itself, not a child.
   */
  @NonNull
  public final ConstraintLayout suggestionRoot;

  private ItemListSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline itemListSuggestionGuide, @NonNull TextView suggestion,
      @NonNull TextView suggestionCategory, @NonNull ConstraintLayout suggestionRoot) {
    this.rootView = rootView;
    this.itemListSuggestionGuide = itemListSuggestionGuide;
    this.suggestion = suggestion;
    this.suggestionCategory = suggestionCategory;
    this.suggestionRoot = suggestionRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the root bind expects; attaching, if asked
    // for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_list_suggestion_guide;
      // A Guideline is a View, so it is found and null-checked the same way as the text views.
      Guideline itemListSuggestionGuide = ViewBindings.findChildViewById(rootView, id);
      if (itemListSuggestionGuide == null) {
        break missingId;
      }

      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      id = R.id.suggestion_category;
      TextView suggestionCategory = ViewBindings.findChildViewById(rootView, id);
      if (suggestionCategory == null) {
        break missingId;
      }

      // Taken by casting rootView rather than by a lookup, so it has no id check. A root that is
      // not a ConstraintLayout throws a ClassCastException here, after all three children were
      // found.
      ConstraintLayout suggestionRoot = (ConstraintLayout) rootView;

      // The root is passed twice, once as rootView and once as suggestionRoot.
      return new ItemListSuggestionBinding((ConstraintLayout) rootView, itemListSuggestionGuide,
          suggestion, suggestionCategory, suggestionRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
