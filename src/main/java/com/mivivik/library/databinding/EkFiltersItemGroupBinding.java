/*
 * Binds the ek_filters_item_group layout, a ConstraintLayout root with an arrow image and a group
 * title text. The dialog page binding reuses this class for its filter_group_include. The root is
 * exposed twice, through getRoot and through the field relativeLayout, which is typed
 * ConstraintLayout.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class EkFiltersItemGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView filterArrow;

    @NonNull
    public final TextView filterGroup;

    /**
     * Refers to the same object as rootView and is never looked up by id.
     */
    @NonNull
    public final ConstraintLayout relativeLayout;

    private EkFiltersItemGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView filterArrow, @NonNull TextView filterGroup,
            @NonNull ConstraintLayout relativeLayout) {
        this.rootView = rootView;
        this.filterArrow = filterArrow;
        this.filterGroup = filterGroup;
        this.relativeLayout = relativeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EkFiltersItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EkFiltersItemGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ek_filters_item_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EkFiltersItemGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Arrow first, then title, so if both are missing the message names filter_arrow.
            id = R.id.filter_arrow;
            ImageView filterArrow = ViewBindings.findChildViewById(rootView, id);
            if (filterArrow == null) {
                break missingId;
            }

            id = R.id.filter_group;
            TextView filterGroup = ViewBindings.findChildViewById(rootView, id);
            if (filterGroup == null) {
                break missingId;
            }

            // Unlike in the footer binding, this cast comes after the lookups, so a missing child
            // is reported before a wrong root type.
            ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

            return new EkFiltersItemGroupBinding((ConstraintLayout) rootView, filterArrow,
                    filterGroup, relativeLayout);
        }
        // Reached only through a break; id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
