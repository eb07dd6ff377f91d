/*
 * Binds the view_bestseller_single layout, whose FrameLayout root holds a single
 * AppCompatImageView. inflate creates the views, and bind looks up the image by id; it returns a
 * binding holding both references or throws, naming the missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewBestsellerSingleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    private ViewBestsellerSingleBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBestsellerSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBestsellerSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A supplied parent is used only for layout params here. The addView below attaches the
        // view when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_bestseller_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBestsellerSingleBinding bind(@NonNull View rootView) {
        // Set before the lookup so the error path can report which view was not found.
        int id;
        missingId: {
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so binding any other root type throws
            // ClassCastException. The image is searched for among the root's children, never
            // matched against the root itself.
            return new ViewBestsellerSingleBinding((FrameLayout) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
