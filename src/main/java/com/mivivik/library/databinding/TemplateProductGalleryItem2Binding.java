/*
 * Binds the template_product_gallery_item_2 layout, a RelativeLayout root holding one ImageView
 * with id image, through the same inflate-then-bind path as the other bindings.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateProductGalleryItem2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView image;

    /**
     * Private, so a binding exists only after bind has found the image view.
     */
    private TemplateProductGalleryItem2Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateProductGalleryItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateProductGalleryItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind gets the layout root rather than parent. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.template_product_gallery_item_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateProductGalleryItem2Binding bind(@NonNull View rootView) {
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            // With a single required view, a failure always reports R.id.image.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the bound root is not a RelativeLayout.
        return new TemplateProductGalleryItem2Binding((RelativeLayout) rootView, image);
    }
}
