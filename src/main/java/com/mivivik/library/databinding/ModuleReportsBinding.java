/*
 * Binds the module_reports layout, a FrameLayout root with one required child, contentHolder,
 * found by id. inflate builds the tree and delegates to bind, which throws a NullPointerException
 * naming content_holder when that child is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleReportsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by id below the root, so it is a different view from the one getRoot returns.
     */
    @NonNull
    public final LinearLayout contentHolder;

    private ModuleReportsBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout contentHolder) {
        this.rootView = rootView;
        this.contentHolder = contentHolder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleReportsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleReportsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_reports, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleReportsBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.content_holder;
            LinearLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
            if (contentHolder == null) {
                break missingId;
            }

            // The cast comes after the lookup, so a non-FrameLayout root that holds content_holder
            // throws ClassCastException here.
            return new ModuleReportsBinding((FrameLayout) rootView, contentHolder);
        }
        // id can only be R.id.content_holder at this point, since that is the block's single
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
