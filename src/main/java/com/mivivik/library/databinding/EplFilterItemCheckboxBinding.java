/*
 * Binds the epl_filter_item_checkbox layout, a RelativeLayout root with a FrameLayout checkbox
 * holder, a CheckBox, and an included line held as an EplFiltersItemLineGrayBinding. It mirrors
 * EplFilterCouponItemCheckboxBinding field for field and differs only in the layout it inflates.
 * bind resolves the three children in order and throws a NullPointerException naming the first
 * missing one.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class EplFilterItemCheckboxBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout filterCheckboxHolder;

    /**
     * Same id as in EkFiltersItemCheckboxBinding; each binding resolves it only within its own
     * root.
     */
    @NonNull
    public final CheckBox filterItemCh;

    @NonNull
    public final EplFiltersItemLineGrayBinding filterLine;

    private EplFilterItemCheckboxBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout filterCheckboxHolder, @NonNull CheckBox filterItemCh,
            @NonNull EplFiltersItemLineGrayBinding filterLine) {
        this.rootView = rootView;
        this.filterCheckboxHolder = filterCheckboxHolder;
        this.filterItemCh = filterItemCh;
        this.filterLine = filterLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EplFilterItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EplFilterItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the RelativeLayout root; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.epl_filter_item_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EplFilterItemCheckboxBinding bind(@NonNull View rootView) {
        int id;
        // Example: if filter_line is absent, the holder and checkbox are found. The third check
        // then breaks out with id set to R.id.filter_line, and the message ends in id/filter_line.
        missingId: {
            id = R.id.filter_checkbox_holder;
            FrameLayout filterCheckboxHolder = ViewBindings.findChildViewById(rootView, id);
            if (filterCheckboxHolder == null) {
                break missingId;
            }

            id = R.id.filter_item_ch;
            CheckBox filterItemCh = ViewBindings.findChildViewById(rootView, id);
            if (filterItemCh == null) {
                break missingId;
            }

            id = R.id.filter_line;
            View filterLine = ViewBindings.findChildViewById(rootView, id);
            if (filterLine == null) {
                break missingId;
            }
            // Runs only after the line view is found, and may throw if the included layout lacks
            // its own children.
            EplFiltersItemLineGrayBinding binding_filterLine = EplFiltersItemLineGrayBinding.bind(filterLine);

            return new EplFilterItemCheckboxBinding((RelativeLayout) rootView, filterCheckboxHolder,
                    filterItemCh, binding_filterLine);
        }
        // id keeps the value of the failed lookup, since every break leaves it unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
