/*
 * Binds the module_slide_show_nice layout: a RelativeLayout root holding a SlideShowViewPager,
 * updateBanner, and a Material TabLayout, updateBannerDots. inflate builds the tree and passes it
 * to bind, which finds the pager first and the tab layout second and throws a NullPointerException
 * naming the first id it cannot find. The binding only stores the two views and does not link the
 * tabs to the pager.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.SlideShow.SlideShowViewPager;
import com.mivivik.library.R;
import com.google.android.material.tabs.TabLayout;

public final class ModuleSlideShowNiceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SlideShowViewPager updateBanner;

    @NonNull
    public final TabLayout updateBannerDots;

    private ModuleSlideShowNiceBinding(@NonNull RelativeLayout rootView,
            @NonNull SlideShowViewPager updateBanner, @NonNull TabLayout updateBannerDots) {
        this.rootView = rootView;
        this.updateBanner = updateBanner;
        this.updateBannerDots = updateBannerDots;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleSlideShowNiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleSlideShowNiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_slide_show_nice, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleSlideShowNiceBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.update_banner;
            // The generic lookup is typed by the variable it is assigned to, so a view with this
            // id that is not a SlideShowViewPager throws ClassCastException here instead of
            // yielding null.
            SlideShowViewPager updateBanner = ViewBindings.findChildViewById(rootView, id);
            if (updateBanner == null) {
                break missingId;
            }

            id = R.id.update_banner_dots;
            // Example: if the pager is found but update_banner_dots is not, id now holds
            // R.id.update_banner_dots and the error names it.
            TabLayout updateBannerDots = ViewBindings.findChildViewById(rootView, id);
            if (updateBannerDots == null) {
                break missingId;
            }

            // Reached only when both views exist; a root that is not a RelativeLayout throws
            // ClassCastException at this cast.
            return new ModuleSlideShowNiceBinding((RelativeLayout) rootView, updateBanner,
                    updateBannerDots);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
