/*
 * Binds the module_single_frame layout, whose FrameLayout root is also exposed as
 * modSingleContent; bind does no child lookup, only a null check and a cast of the root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ModuleSingleFrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, so views added to it go straight into the root.
     */
    @NonNull
    public final FrameLayout modSingleContent;

    private ModuleSingleFrameBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout modSingleContent) {
        this.rootView = rootView;
        this.modSingleContent = modSingleContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleSingleFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleSingleFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_single_frame, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleSingleFrameBinding bind(@NonNull View rootView) {
        // Without this guard a null root would pass both casts and yield a binding of nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        FrameLayout modSingleContent = (FrameLayout) rootView;

        return new ModuleSingleFrameBinding((FrameLayout) rootView, modSingleContent);
    }
}
