/*
 * Binds the ek_filters_include_footer layout, whose RelativeLayout root is also exposed as
 * filterFooter alongside three buttons. bind resolves the buttons by id and fails with a
 * NullPointerException naming the first one it cannot find. Both inflate overloads funnel into
 * bind, and the dialog page binding uses this class for its filter_footer_include.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class EkFiltersIncludeFooterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as the root; it comes from casting the root, not from an id lookup.
     */
    @NonNull
    public final RelativeLayout filterFooter;

    @NonNull
    public final Button filterFooterClear;

    @NonNull
    public final Button filterFooterClose;

    @NonNull
    public final Button filterFooterShow;

    private EkFiltersIncludeFooterBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout filterFooter, @NonNull Button filterFooterClear,
            @NonNull Button filterFooterClose, @NonNull Button filterFooterShow) {
        this.rootView = rootView;
        this.filterFooter = filterFooter;
        this.filterFooterClear = filterFooterClear;
        this.filterFooterClose = filterFooterClose;
        this.filterFooterShow = filterFooterShow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EkFiltersIncludeFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EkFiltersIncludeFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards keeps the inflated RelativeLayout, not the
        // parent, as the view handed to bind. A null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.ek_filters_include_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EkFiltersIncludeFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type fails with
            // ClassCastException before any missing-id check.
            RelativeLayout filterFooter = (RelativeLayout) rootView;

            // The buttons are looked up in the order clear, close, show. When several are absent,
            // the exception reports the earliest in that order.
            id = R.id.filter_footer_clear;
            Button filterFooterClear = ViewBindings.findChildViewById(rootView, id);
            if (filterFooterClear == null) {
                break missingId;
            }

            id = R.id.filter_footer_close;
            Button filterFooterClose = ViewBindings.findChildViewById(rootView, id);
            if (filterFooterClose == null) {
                break missingId;
            }

            id = R.id.filter_footer_show;
            Button filterFooterShow = ViewBindings.findChildViewById(rootView, id);
            if (filterFooterShow == null) {
                break missingId;
            }

            return new EkFiltersIncludeFooterBinding((RelativeLayout) rootView, filterFooter,
                    filterFooterClear, filterFooterClose, filterFooterShow);
        }
        // id still holds the value whose lookup returned null, so the message names that button's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
