/*
 * Binds the module_picture layout, whose FrameLayout root is also its one exposed view,
 * moduleContent; inflate creates the tree and bind wraps the root without any child lookups.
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

public final class ModulePictureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; bind fills it with the cast root rather than with a child found by
     * id.
     */
    @NonNull
    public final FrameLayout moduleContent;

    private ModulePictureBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout moduleContent) {
        this.rootView = rootView;
        this.moduleContent = moduleContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModulePictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModulePictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_picture, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModulePictureBinding bind(@NonNull View rootView) {
        // No id lookup here would fail on a null root, and a cast of null succeeds, so without
        // this check the binding would hold nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        FrameLayout moduleContent = (FrameLayout) rootView;

        return new ModulePictureBinding((FrameLayout) rootView, moduleContent);
    }
}
