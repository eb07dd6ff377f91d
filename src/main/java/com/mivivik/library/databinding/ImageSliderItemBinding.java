/*
 * Binds a one-image slider item layout: the root ConstraintLayout and its single ImageView.
 * inflate creates the tree and hands its root to bind, which finds slider_image and builds the
 * binding, or throws if it is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ImageSliderItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView sliderImage;

    private ImageSliderItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView sliderImage) {
        this.rootView = rootView;
        this.sliderImage = sliderImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the item root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the item root itself, which bind requires.
        View root = inflater.inflate(R.layout.image_slider_item, parent, false);
        // A null parent is allowed only while this flag is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSliderItemBinding bind(@NonNull View rootView) {
        // Looks up the required child view; if it is missing, it is reported by its ID.
        int id;
        missingId: {
            id = R.id.slider_image;
            ImageView sliderImage = ViewBindings.findChildViewById(rootView, id);
            if (sliderImage == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ImageSliderItemBinding((ConstraintLayout) rootView, sliderImage);
        }
        // Only slider_image can fail, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
