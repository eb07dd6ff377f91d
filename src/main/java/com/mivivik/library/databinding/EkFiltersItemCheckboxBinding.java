/*
 * Wraps the ek_filters_item_checkbox layout, a FrameLayout whose single required child is the
 * CheckBox filterItemCh, reachable after either inflate overload or a direct call to bind.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class EkFiltersItemCheckboxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Set once in the constructor; bind guarantees it is non-null.
     */
    @NonNull
    public final CheckBox filterItemCh;

    private EkFiltersItemCheckboxBinding(@NonNull FrameLayout rootView,
            @NonNull CheckBox filterItemCh) {
        this.rootView = rootView;
        this.filterItemCh = filterItemCh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EkFiltersItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EkFiltersItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand only when asked, so bind sees the
        // FrameLayout root. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.ek_filters_item_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EkFiltersItemCheckboxBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the exception below can only come from a missing filter_item_ch.
        missingId: {
            id = R.id.filter_item_ch;
            CheckBox filterItemCh = ViewBindings.findChildViewById(rootView, id);
            if (filterItemCh == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new EkFiltersItemCheckboxBinding((FrameLayout) rootView, filterItemCh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
