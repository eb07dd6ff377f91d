/*
 * Binds the ek_filters_item_line layout, whose single root view is the whole layout and is exposed
 * both through getRoot and as filterLine.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class EkFiltersItemLineBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Same object as the root.
     */
    @NonNull
    public final View filterLine;

    private EkFiltersItemLineBinding(@NonNull View rootView, @NonNull View filterLine) {
        this.rootView = rootView;
        this.filterLine = filterLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EkFiltersItemLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EkFiltersItemLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ek_filters_item_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EkFiltersItemLineBinding bind(@NonNull View rootView) {
        // With no children to look up, the only check is this explicit null test on the root. It
        // throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself serves as the line, so no id lookup or cast is needed, and any View type
        // is accepted.
        View filterLine = rootView;

        return new EkFiltersItemLineBinding(rootView, filterLine);
    }
}
