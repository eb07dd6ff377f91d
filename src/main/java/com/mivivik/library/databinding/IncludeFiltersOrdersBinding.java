/*
 * Binds the orders variant of the filters layout: a RelativeLayout root with a single filter-by
 * ImageButton. It reuses the search_filter_list_item_filter_by ID that the three-control filters
 * layout also binds. inflate hands the new root to bind, which returns a binding or throws if the
 * button is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class IncludeFiltersOrdersBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton searchFilterListItemFilterBy;

    private IncludeFiltersOrdersBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton searchFilterListItemFilterBy) {
        this.rootView = rootView;
        this.searchFilterListItemFilterBy = searchFilterListItemFilterBy;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFiltersOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFiltersOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root, which bind needs, rather
        // than parent.
        View root = inflater.inflate(R.layout.include_filters_orders, parent, false);
        // True requires a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFiltersOrdersBinding bind(@NonNull View rootView) {
        // Looks up the required child view; if it is missing, it is reported by its ID.
        int id;
        missingId: {
            // Only this ID is checked, so the category and sort-by views of the fuller filters
            // layout may be absent here.
            id = R.id.search_filter_list_item_filter_by;
            ImageButton searchFilterListItemFilterBy = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterListItemFilterBy == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
            return new IncludeFiltersOrdersBinding((RelativeLayout) rootView,
                    searchFilterListItemFilterBy);
        }
        // Only one lookup exists, so the message always names the filter_by ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
