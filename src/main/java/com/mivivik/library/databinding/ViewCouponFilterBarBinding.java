/*
 * Binds the view_coupon_filter_bar layout, a LinearLayout holding an included filters bar and a
 * RecyclerView. bind first finds the include's root by id and wraps it in its own
 * IncludeFiltersBinding, so callers reach the bar's children through filtersBar. It then finds the
 * recycler; the first missing id ends binding with a NullPointerException that names it.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewCouponFilterBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeFiltersBinding filtersBar;

    @NonNull
    public final RecyclerView itemsRecycler;

    private ViewCouponFilterBarBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeFiltersBinding filtersBar, @NonNull RecyclerView itemsRecycler) {
        this.rootView = rootView;
        this.filtersBar = filtersBar;
        this.itemsRecycler = itemsRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCouponFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCouponFilterBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_coupon_filter_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCouponFilterBarBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id and is reported if that view is missing.
        int id;
        missingId: {
            id = R.id.filters_bar;
            // Found as a plain View because its typed children are resolved by
            // IncludeFiltersBinding.bind in the next step rather than here.
            View filtersBar = ViewBindings.findChildViewById(rootView, id);
            if (filtersBar == null) {
                break missingId;
            }
            // This runs before items_recycler is looked up. Any exception from the nested bind
            // therefore leaves this method before the recycler is checked, and id is not used for
            // any message.
            IncludeFiltersBinding binding_filtersBar = IncludeFiltersBinding.bind(filtersBar);

            id = R.id.items_recycler;
            RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (itemsRecycler == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout. The filtersBar field stores the wrapped nested
            // binding, not the raw filters view.
            return new ViewCouponFilterBarBinding((LinearLayout) rootView, binding_filtersBar,
                    itemsRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
