/*
 * Binds the filters bar layout: a RelativeLayout root holding a category text and two ImageButtons
 * for filtering and sorting. Both inflate overloads lead to bind, which also accepts a view tree
 * inflated by other means. bind finds the three children in a fixed order and builds the binding
 * only when all are present; otherwise it throws NullPointerException with the name of the first
 * missing ID.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class IncludeFiltersBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView searchFilterListItemCategory;

    /**
     * An ImageButton under the filter_by ID; bind fails with ClassCastException if a view of
     * another class sits there.
     */
    @NonNull
    public final ImageButton searchFilterListItemFilterBy;

    @NonNull
    public final ImageButton searchFilterListItemSortBy;

    private IncludeFiltersBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView searchFilterListItemCategory,
            @NonNull ImageButton searchFilterListItemFilterBy,
            @NonNull ImageButton searchFilterListItemSortBy) {
        this.rootView = rootView;
        this.searchFilterListItemCategory = searchFilterListItemCategory;
        this.searchFilterListItemFilterBy = searchFilterListItemFilterBy;
        this.searchFilterListItemSortBy = searchFilterListItemSortBy;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the RelativeLayout root and not parent.
        View root = inflater.inflate(R.layout.include_filters, parent, false);
        // When true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFiltersBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The category text is checked first, then filter_by, then sort_by; the first null
            // stops the search.
            id = R.id.search_filter_list_item_category;
            TextView searchFilterListItemCategory = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterListItemCategory == null) {
                break missingId;
            }

            id = R.id.search_filter_list_item_filter_by;
            ImageButton searchFilterListItemFilterBy = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterListItemFilterBy == null) {
                break missingId;
            }

            id = R.id.search_filter_list_item_sort_by;
            ImageButton searchFilterListItemSortBy = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterListItemSortBy == null) {
                break missingId;
            }

            // Built only after all three lookups succeed; the cast needs a RelativeLayout root.
            return new IncludeFiltersBinding((RelativeLayout) rootView,
                    searchFilterListItemCategory, searchFilterListItemFilterBy,
                    searchFilterListItemSortBy);
        }
        // id names the lookup that failed and is expanded to its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
