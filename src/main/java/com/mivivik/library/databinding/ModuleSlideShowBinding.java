/*
 * Binds the module_slide_show layout: a FrameLayout root with one required child of type
 * SlideShowViewPager, found by id. inflate builds the tree and hands its root to bind, which
 * throws a NullPointerException naming mod_slideshow_content if that child is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.SlideShow.SlideShowViewPager;
import com.mivivik.library.R;

public final class ModuleSlideShowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SlideShowViewPager modSlideshowContent;

    private ModuleSlideShowBinding(@NonNull FrameLayout rootView,
            @NonNull SlideShowViewPager modSlideshowContent) {
        this.rootView = rootView;
        this.modSlideshowContent = modSlideshowContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleSlideShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleSlideShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_slide_show, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleSlideShowBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.mod_slideshow_content;
            // The generic lookup is typed by the variable it is assigned to, so a view with this
            // id that is not a SlideShowViewPager throws ClassCastException here instead of
            // yielding null.
            SlideShowViewPager modSlideshowContent = ViewBindings.findChildViewById(rootView, id);
            if (modSlideshowContent == null) {
                break missingId;
            }

            // The root is cast after the lookup; a non-FrameLayout root that holds the pager
            // throws ClassCastException here.
            return new ModuleSlideShowBinding((FrameLayout) rootView, modSlideshowContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
