/*
 * Binds the deal_top_bar_search_mode layout, whose root is a RelativeLayout, to five child views:
 * two image views, a text field and two containers. inflate loads the tree and hands the root to
 * bind. bind finds each child by id in a fixed order and builds the binding only when all are
 * present. A missing view ends in an exception naming the first absent id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DealTopBarSearchModeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView dealSearchBack;

    @NonNull
    public final ImageView dealSearchFilter;

    /**
     * Held as an EditText, so the text and input methods of that class are available on it
     * directly.
     */
    @NonNull
    public final EditText dealsQueryText;

    /**
     * Found by id beneath the root, so it is a nested RelativeLayout, not the object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout leftIconContainer;

    @NonNull
    public final LinearLayout topBarRightIconContainer;

    /**
     * Parameter order must match the call in bind; the two ImageView parameters could be swapped
     * without a compile error.
     */
    private DealTopBarSearchModeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dealSearchBack,
            @NonNull ImageView dealSearchFilter, @NonNull EditText dealsQueryText,
            @NonNull RelativeLayout leftIconContainer, @NonNull LinearLayout topBarRightIconContainer) {
        this.rootView = rootView;
        this.dealSearchBack = dealSearchBack;
        this.dealSearchFilter = dealSearchFilter;
        this.dealsQueryText = dealsQueryText;
        this.leftIconContainer = leftIconContainer;
        this.topBarRightIconContainer = topBarRightIconContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attach: the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static DealTopBarSearchModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DealTopBarSearchModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.deal_top_bar_search_mode, parent, false);
        // Requires parent non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DealTopBarSearchModeBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in 'id'.
        int id;
        // If deals_query_text is missing, the first two lookups succeed, id holds
        // R.id.deals_query_text when the break runs, and the error names that id even if later
        // views are missing too.
        missingId: {
            id = R.id.deal_search_back;
            ImageView dealSearchBack = ViewBindings.findChildViewById(rootView, id);
            if (dealSearchBack == null) {
                break missingId;
            }

            id = R.id.deal_search_filter;
            ImageView dealSearchFilter = ViewBindings.findChildViewById(rootView, id);
            if (dealSearchFilter == null) {
                break missingId;
            }

            id = R.id.deals_query_text;
            EditText dealsQueryText = ViewBindings.findChildViewById(rootView, id);
            if (dealsQueryText == null) {
                break missingId;
            }

            id = R.id.left_icon_container;
            RelativeLayout leftIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (leftIconContainer == null) {
                break missingId;
            }

            id = R.id.top_bar_right_icon_container;
            LinearLayout topBarRightIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarRightIconContainer == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root; any other root type throws
            // ClassCastException here, after all lookups.
            return new DealTopBarSearchModeBinding((RelativeLayout) rootView, dealSearchBack, dealSearchFilter,
                    dealsQueryText, leftIconContainer, topBarRightIconContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
