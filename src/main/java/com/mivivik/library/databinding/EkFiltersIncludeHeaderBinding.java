/*
 * Binds the ek_filters_include_header layout: a RelativeLayout root holding a clear button, a back
 * image, a title text, a plain View named line and a LinearLayout named separator. The dialog page
 * binding embeds this class for its filter_header_include, but it can also inflate the layout on
 * its own. bind looks each child up in a fixed order and constructs the object only when all five
 * are present.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class EkFiltersIncludeHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button filterHeaderClear;

    @NonNull
    public final AppCompatImageView filterHeaderGoBack;

    @NonNull
    public final TextView filterHeaderTitle;

    /**
     * Typed only as View, so widget-specific methods need a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout separator;

    private EkFiltersIncludeHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull Button filterHeaderClear, @NonNull AppCompatImageView filterHeaderGoBack,
            @NonNull TextView filterHeaderTitle, @NonNull View line,
            @NonNull LinearLayout separator) {
        this.rootView = rootView;
        this.filterHeaderClear = filterHeaderClear;
        this.filterHeaderGoBack = filterHeaderGoBack;
        this.filterHeaderTitle = filterHeaderTitle;
        this.line = line;
        this.separator = separator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EkFiltersIncludeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EkFiltersIncludeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that bind gets the RelativeLayout root itself;
        // attaching is done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.ek_filters_include_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EkFiltersIncludeHeaderBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup jumps past the return to the error path. The order is clear,
        // go-back, title, line, separator.
        missingId: {
            id = R.id.filter_header_clear;
            Button filterHeaderClear = ViewBindings.findChildViewById(rootView, id);
            if (filterHeaderClear == null) {
                break missingId;
            }

            id = R.id.filter_header_go_back;
            AppCompatImageView filterHeaderGoBack = ViewBindings.findChildViewById(rootView, id);
            if (filterHeaderGoBack == null) {
                break missingId;
            }

            id = R.id.filter_header_title;
            TextView filterHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (filterHeaderTitle == null) {
                break missingId;
            }

            // The lookup is limited to views beneath this root, so views with the same id
            // elsewhere in the window are not picked up.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.separator;
            LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // The root is cast unchecked, so a root that is not a RelativeLayout raises
            // ClassCastException at this point.
            return new EkFiltersIncludeHeaderBinding((RelativeLayout) rootView, filterHeaderClear,
                    filterHeaderGoBack, filterHeaderTitle, line, separator);
        }
        // If only separator is missing, the first four lookups succeed, id is left at
        // R.id.separator, and the message ends with id/separator.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
