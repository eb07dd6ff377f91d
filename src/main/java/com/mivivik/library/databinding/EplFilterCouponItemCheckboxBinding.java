/*
 * Binds the epl_filter_coupon_item_checkbox layout: a RelativeLayout root with a FrameLayout
 * holder, a CheckBox, and an included line wrapped as an EplFiltersItemLineGrayBinding. Its
 * fields, ids, types and lookup order match EplFilterItemCheckboxBinding; only the inflated layout
 * resource differs.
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

public final class EplFilterCouponItemCheckboxBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout filterCheckboxHolder;

    @NonNull
    public final CheckBox filterItemCh;

    /**
     * An included layout held as its binding; its own views are reached through it.
     */
    @NonNull
    public final EplFiltersItemLineGrayBinding filterLine;

    private EplFilterCouponItemCheckboxBinding(@NonNull RelativeLayout rootView,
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
    public static EplFilterCouponItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EplFilterCouponItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the RelativeLayout root as bind's input. Attaching needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.epl_filter_coupon_item_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EplFilterCouponItemCheckboxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is holder, checkbox, line, and the first null decides which id is
            // reported.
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
            // The included binding's bind runs only once the line view is found, and it can throw
            // on its own missing children.
            EplFiltersItemLineGrayBinding binding_filterLine = EplFiltersItemLineGrayBinding.bind(filterLine);

            // The unchecked cast requires a RelativeLayout root, or ClassCastException is thrown.
            return new EplFilterCouponItemCheckboxBinding((RelativeLayout) rootView,
                    filterCheckboxHolder, filterItemCh, binding_filterLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
